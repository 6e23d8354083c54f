/*
 * Drives login, registration and password reset through their screens. The test backend is used
 * both to read values the app never shows as text, the picture code and the SMS code, and to check
 * what was stored. Each helper fills a form, clicks, and waits for one expected toast, so every
 * call makes and verifies one attempt. logIn is reused after registration and after the reset to
 * prove the new credentials work. The picture refresh and the SMS countdowns are driven by
 * advancing the clock rather than by waiting in real time.
 */
package com.test.liushi.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.test.liushi.AppTestCase;
import com.test.liushi.R;
import com.test.liushi.ui.activity.ForgetInputPasswordActivity;
import com.test.liushi.ui.activity.ForgetInputPhoneActivity;
import com.test.liushi.ui.activity.LoginActivity;
import com.test.liushi.ui.activity.MainActivity;
import com.test.liushi.ui.activity.ProtocolActivity;
import com.test.liushi.ui.activity.RegisterActivity;
import com.test.liushi.ui.activity.RegisterDataActivity;
import com.test.liushi.ui.activity.RegisterPhoneCodeActivity;
import com.test.liushi.util.SpHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 2-4: log in, register a new account, reset a forgotten password. */
public class LoginTest extends AppTestCase {
    /**
     * Used only by the registration test, so the record driver() finds for it is the one that test
     * created.
     */
    private static final String NEW_PHONE = "13912345678";

    /** Job 2: each wrong entry ends in its toast; the right one saves the token and opens the main screen. */
    @Test
    public void logInSavesTokenAndOpensMain() {
        LoginActivity login = start(LoginActivity.class);
        // The failing attempts run first, so the empty-token check after them shows that no
        // failure stored anything.
        logIn(login, "", PASSWORD, "手机号为空或格式错误，请重新输入");
        // Ten digits are refused for their length; the attempts after it use a valid phone, so the
        // password checks are reached.
        logIn(login, "2380000000", PASSWORD, "手机号为空或格式错误，请重新输入");
        logIn(login, CERTIFIED, "", "请输入密码");
        logIn(login, CERTIFIED, "wrong1", "手机号或密码错误");
        assertEquals("", SpHelper.getToken());

        logIn(login, CERTIFIED, PASSWORD, "登录成功");
        // Only emptiness is checked; the token's value comes from the backend.
        assertFalse(SpHelper.getToken().isEmpty());
        assertTrue(login.isFinishing());
        MainActivity main = next(login, MainActivity.class);
        // the stand-in's current order on Home, the driver on Mine
        TextView mineName = main.findViewById(R.id.mine_tv_name);
        // Home and Mine load independently, so both are awaited in one condition; the name reads
        // as the nickname in brackets followed by the phone.
        waitFor(() -> texts(main).contains("南京南站") && mineName.getText().toString().equals("(王建国)" + CERTIFIED));
    }

    /** Job 3: Login → protocol → phone → picture code and SMS (with resend) → data → registered, back on Login. */
    @Test
    public void registerThenLogIn() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_tv_register);
        ProtocolActivity protocol = next(login, ProtocolActivity.class);
        click(protocol, R.id.protocol_tv_agree);
        RegisterActivity register = next(protocol, RegisterActivity.class);
        // A ten-digit number is refused here as on Login, before the valid one moves on.
        type(register, R.id.register_et_phone, "1391234567");
        clickForToast(register.findViewById(R.id.register_tv_next), "手机号为空或格式错误，请重新输入");
        type(register, R.id.register_et_phone, NEW_PHONE);
        click(register, R.id.register_tv_next);

        RegisterPhoneCodeActivity code = next(register, RegisterPhoneCodeActivity.class);
        assertTrue(texts(code).contains("验证码已发送您的手机 " + NEW_PHONE));
        // the picture can be refreshed once its 30 s countdown has run out
        View picture = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_register_code_iv_image);
        waitFor(() -> picture.getVisibility() == View.VISIBLE && backend.captchaCode(NEW_PHONE) != null);
        String firstPicture = backend.captchaCode(NEW_PHONE);
        // 31 s runs past the 30 s countdown, so the click asks for a new picture; the wait ends
        // only when the backend holds a different code.
        advance(31_000);
        click(picture);
        waitFor(() -> !firstPicture.equals(backend.captchaCode(NEW_PHONE)));
        sendSms(code, NEW_PHONE);
        TextView resend = code.findViewById(R.id.register_phone_code_down);
        // Right after a send, the resend button shows 60s and is disabled. 61 s later it offers a
        // resend, and using it restarts the countdown at 60s.
        assertEquals("60s", resend.getText().toString());
        assertFalse(resend.isEnabled());
        advance(61_000);
        assertEquals("重新发送", resend.getText().toString());
        clickForToast(resend, "发送成功");
        assertEquals("60s", resend.getText().toString());
        enterSmsCode(code, NEW_PHONE);

        RegisterDataActivity data = next(code, RegisterDataActivity.class);
        type(data, R.id.register_data_et_username, "新司机");
        // abc is refused for its format and abc123 accepted. A mismatched pair is refused next,
        // and only the matching pair registers. The username typed above stays in place for every
        // attempt.
        fillPasswords(data, "abc", "abc", "密码格式错误，请重新输入");
        fillPasswords(data, "abc123", "abc124", "两次密码不一致，请重新输入");
        fillPasswords(data, "abc123", "abc123", "注册成功");
        // Success closes the whole chain opened from Login but leaves Login itself open, where the
        // new account then logs in.
        assertTrue(data.isFinishing() && code.isFinishing() && register.isFinishing() && protocol.isFinishing());
        assertFalse(login.isFinishing());
        assertEquals("新司机", driver(NEW_PHONE).get("nickName").getAsString());

        logIn(login, NEW_PHONE, "abc123", "登录成功");
        next(login, MainActivity.class);
    }

    /** Job 4: the SMS reset on ForgetInputPhone lets the new password log in; ForgetInputPassword resets too. */
    @Test
    public void forgottenPasswordIsReset() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.login_tv_forget_password);
        ForgetInputPhoneActivity forget = next(login, ForgetInputPhoneActivity.class);
        // With no phone typed, the code button refuses; with a valid phone it sends and turns into
        // the disabled countdown.
        clickForToast(forget.findViewById(R.id.forget_input_phone_tv_code), "请输入正确的手机号");
        type(forget, R.id.forget_input_phone_et_phone, CERTIFIED);
        clickForToast(forget.findViewById(R.id.forget_input_phone_tv_code), "发送成功");
        TextView countdown = forget.findViewById(R.id.forget_input_phone_tv_code);
        assertEquals("60s", countdown.getText().toString());
        assertFalse(countdown.isEnabled());
        type(forget, R.id.forget_input_phone_et_code, backend.lastSmsCode(CERTIFIED));
        type(forget, R.id.forget_input_phone_et_password, "new123");
        type(forget, R.id.forget_input_phone_et_password_affirm, "new124");
        clickForToast(forget.findViewById(R.id.forget_input_phone_tv_next), "两次密码输入不一致");
        type(forget, R.id.forget_input_phone_et_password_affirm, "new123");
        clickForToast(forget.findViewById(R.id.forget_input_phone_tv_next), "重置密码成功");
        assertTrue(forget.isFinishing());
        // The old password now fails and the new one works, showing the reset reached the backend.
        logIn(login, CERTIFIED, PASSWORD, "手机号或密码错误");
        logIn(login, CERTIFIED, "new123", "登录成功");
        next(login, MainActivity.class);

        // the code screen's reset entrance leads to ForgetInputPassword with phone and code as extras
        RegisterPhoneCodeActivity code = start(RegisterPhoneCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterPhoneCodeActivity.class)
                        .putExtra("phone", CERTIFIED).putExtra("entrance", true));
        // The entrance extra makes this screen go on to the reset screen after the code, not to
        // the registration data screen.
        sendSms(code, CERTIFIED);
        enterSmsCode(code, CERTIFIED);
        ForgetInputPasswordActivity reset = next(code, ForgetInputPasswordActivity.class);
        type(reset, R.id.forget_input_password_et_password, "pass99");
        clickForToast(reset.findViewById(R.id.forget_input_password_tv_finish), "重置密码成功");
        assertTrue(reset.isFinishing() && code.isFinishing());
        // The stored password is compared as the exact text typed.
        assertEquals("pass99", driver(CERTIFIED).get("password").getAsString());
    }

    /**
     * Both fields are set on every call, empty strings included, so each attempt does not depend
     * on the one before.
     */
    private void logIn(LoginActivity login, String phone, String password, String toast) {
        type(login, R.id.login_et_username, phone);
        type(login, R.id.login_et_password, password);
        clickForToast(login.findViewById(R.id.login_tv_login_button), toast);
    }

    private void fillPasswords(RegisterDataActivity data, String password, String again, String toast) {
        type(data, R.id.register_data_et_password, password);
        type(data, R.id.register_data_et_password_affirm, again);
        View affirm = data.findViewById(R.id.register_data_tv_affirm);
        // The affirm button must be enabled once both passwords are typed; otherwise the click
        // would do nothing and the toast wait would fail.
        assertTrue(affirm.isEnabled());
        clickForToast(affirm, toast);
    }

    /** Answers the picture-code dialog: a short entry is refused, the 4 drawn characters send the SMS. */
    private void sendSms(RegisterPhoneCodeActivity code, String phone) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View image = dialog.findViewById(R.id.dialog_register_code_iv_image);
        // The image and the backend's code are awaited together, because the picture arrives
        // asynchronously and no code exists to type before it does.
        waitFor(() -> image.getVisibility() == View.VISIBLE && backend.captchaCode(phone) != null);
        TextView entry = dialog.findViewById(R.id.dialog_register_code_et_code);
        // Two characters are too few for the four drawn ones, so this first send is refused and
        // the dialog stays.
        entry.setText("AB");
        clickForToast(dialog.findViewById(R.id.dialog_register_code_tv_send), "请输入正确的验证码");
        entry.setText(backend.captchaCode(phone));
        clickForToast(dialog.findViewById(R.id.dialog_register_code_tv_send), "发送成功");
        // After the accepted code the dialog must have closed.
        assertFalse(dialog.isShowing());
    }

    /** Types the SMS code into the VerCodeInputView's boxes and goes on. */
    private void enterSmsCode(RegisterPhoneCodeActivity code, String phone) {
        String sms = backend.lastSmsCode(phone);
        type(code, R.id.ver_code_input_edit, sms);
        // substring(3) is the fourth character onward. For a four-digit code 1234 that is 4, the
        // digit the fourth box should show, which proves the code was spread across the boxes.
        assertEquals(sms.substring(3), ((TextView) code.findViewById(R.id.ver_code_tv_4)).getText().toString());
        click(code, R.id.register_phone_code_tv_next);
    }

    /**
     * Matches on mobile as text and fails the test when no driver has that phone, instead of
     * returning null.
     */
    private JsonObject driver(String phone) {
        for (JsonElement d : backend.state().getAsJsonArray("drivers")) {
            if (d.getAsJsonObject().get("mobile").getAsString().equals(phone)) return d.getAsJsonObject();
        }
        throw new AssertionError("no driver " + phone);
    }
}
