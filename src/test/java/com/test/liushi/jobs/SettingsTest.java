/*
 * Runs the certified driver through the settings screen: cache size, account safety, a password
 * change and a logout. The cache figure is checked against a file written before the screen opens.
 * The phone change is checked up to the code screen's validation. The password change must clear
 * the token, finish the whole settings stack and land on a login screen. Logging in again with the
 * new password and then logging out from Mine's settings checks that logout also clears the token
 * and finishes the main screen.
 */
package com.test.liushi.jobs;

import android.view.ViewGroup;
import android.widget.TextView;

import com.test.liushi.AppTestCase;
import com.test.liushi.R;
import com.test.liushi.ui.activity.AccountSafetyActivity;
import com.test.liushi.ui.activity.LoginActivity;
import com.test.liushi.ui.activity.MainActivity;
import com.test.liushi.ui.activity.ModifyPasswordActivity;
import com.test.liushi.ui.activity.ModifyPhoneActivity;
import com.test.liushi.ui.activity.ModifyPhoneCodeActivity;
import com.test.liushi.ui.activity.SettingActivity;
import com.test.liushi.util.SpHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 17: cache, version, account safety, a password change that asks for a new login, and logout. */
public class SettingsTest extends AppTestCase {

    @Test
    public void cacheVersionSafetyPasswordAndLogout() throws Exception {
        loginAs(CERTIFIED);
        // A 2048-byte file goes into the cache directory: 2048 / 1024 shows as "2.0KB", and after
        // clearing the screen shows "0.0KB".
        Files.write(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg").toPath(), new byte[2048]);
        SettingActivity setting = start(SettingActivity.class);
        TextView cache = setting.findViewById(R.id.setting_tv_clear);
        assertEquals("2.0KB", cache.getText().toString());
        assertEquals("1.0.0", ((TextView) setting.findViewById(R.id.setting_tv_update)).getText().toString());
        click(setting, R.id.setting_lin_clear);
        assertTrue(dialogText().contains("您确定要清理缓存吗？"));
        clickForToast(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_universal_confirm), "清理完成");
        assertEquals("0.0KB", cache.getText().toString());

        click(setting, R.id.setting_tv_safety);
        AccountSafetyActivity safety = next(setting, AccountSafetyActivity.class);
        click(safety, R.id.account_safety_lin_phone);
        ModifyPhoneActivity phone = next(safety, ModifyPhoneActivity.class);
        // An empty field and then ten digits are each refused with their own toast. Only eleven
        // digits move on to the code screen, with the number in the "phone" extra.
        clickForToast(phone.findViewById(R.id.modify_phone_tv_affirm), "请输入手机号");
        type(phone, R.id.modify_phone_et_phone, "1391111222");
        clickForToast(phone.findViewById(R.id.modify_phone_tv_affirm), "请输入正确的手机号");
        type(phone, R.id.modify_phone_et_phone, "13911112222");
        click(phone, R.id.modify_phone_tv_affirm);
        ModifyPhoneCodeActivity phoneCode = next(phone, ModifyPhoneCodeActivity.class);
        assertEquals("13911112222", phoneCode.getIntent().getStringExtra("phone"));
        clickForToast(phoneCode.findViewById(R.id.modify_phone_code_tv_affirm), "请输入验证码");
        type(phoneCode, R.id.ver_code_input_edit, "2468");
        // With a code entered, the expected toast is the code "2468" itself.
        clickForToast(phoneCode.findViewById(R.id.modify_phone_code_tv_affirm), "2468");

        click(safety, R.id.account_safety_lin_password);
        ModifyPasswordActivity password = next(safety, ModifyPasswordActivity.class);
        // The order of tries matters. "abc" fails the format check before the old password is
        // compared. "wrong9" passes the format check but not the old-password check. Only the
        // third try, with PASSWORD, changes the password.
        changePassword(password, PASSWORD, "abc", "密码格式错误，请重新输入");
        changePassword(password, "wrong9", "xyz789", "原密码错误");
        changePassword(password, PASSWORD, "xyz789", "修改密码成功");
        // A successful change clears the saved token to "" and finishes every screen opened from
        // settings.
        assertEquals("", SpHelper.getToken());
        assertTrue(setting.isFinishing() && safety.isFinishing() && phone.isFinishing()
                && phoneCode.isFinishing() && password.isFinishing());

        LoginActivity login = next(password, LoginActivity.class);
        // The login screen keeps the phone number, so only the new password has to be typed.
        assertEquals(CERTIFIED, ((TextView) login.findViewById(R.id.login_et_username)).getText().toString());
        type(login, R.id.login_et_password, "xyz789");
        clickForToast(login.findViewById(R.id.login_tv_login_button), "登录成功");
        MainActivity main = next(login, MainActivity.class);
        clickText((ViewGroup) ((ViewGroup) main.findViewById(R.id.navigationBar)).getChildAt(1), "我的");
        click(main, R.id.mine_tv_setting);
        SettingActivity again = next(main, SettingActivity.class);
        click(again, R.id.setting_tv_quit);
        assertTrue(dialogText().contains("您确定要退出登录吗？"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_universal_confirm));
        waitFor(again::isFinishing);
        // Logout finishes both the settings screen and the main screen beneath it, clears the
        // token and opens login.
        assertTrue(main.isFinishing());
        assertEquals("", SpHelper.getToken());
        next(again, LoginActivity.class);
    }

    /**
     * Fills the old and new password fields and presses confirm, expecting the given toast. The
     * same screen is reused across tries.
     */
    private void changePassword(ModifyPasswordActivity screen, String old, String now, String toast) {
        type(screen, R.id.modify_password_et_worn, old);
        type(screen, R.id.modify_password_et_new, now);
        clickForToast(screen.findViewById(R.id.modify_password_tv_affirm), toast);
    }
}
