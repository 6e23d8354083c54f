/*
 * Drives the Alipay-account screens end to end against the test backend. Settings opens the
 * account list, whose entry opens the binding form in edit mode, where the account is deleted. A
 * withdrawal with no account then goes through the bind prompt, the binding form and the SMS-code
 * screen. One ActivityController keeps the account list alive for the whole test: it is paused
 * while other screens are in front and resumed to check what it reloads. The order delete,
 * withdraw, bind matters, because the no-account prompt is only expected once the account is gone.
 */
package com.test.liushi.jobs;


import com.test.liushi.AppTestCase;
import com.test.liushi.R;
import com.test.liushi.ui.activity.BankCardActivity;
import com.test.liushi.ui.activity.BindingZFBActivity;
import com.test.liushi.ui.activity.BindingZFBCodeActivity;
import com.test.liushi.ui.activity.SettingActivity;
import com.test.liushi.ui.activity.WalletActivity;
import com.test.liushi.ui.activity.WithdrawActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 16: Settings' account screen shows the bound Alipay account, which can be deleted; then a
 * withdrawal asks to bind one (job 15's prompt), bound with the SMS code, and the open Withdraw
 * screen says so.
 */
public class AlipayAccountTest extends AppTestCase {

    @Test
    public void deleteTheAccountThenBindOneFromTheWithdrawPrompt() throws Exception {
        loginAs(CERTIFIED);
        SettingActivity settings = start(SettingActivity.class);
        click(settings, R.id.setting_tv_money);
        // BankCardActivity is built from the intent Settings started rather than through start(),
        // so the test keeps its controller and can pause and resume the same instance later.
        ActivityController<BankCardActivity> card = Robolectric.buildActivity(BankCardActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup();
        waitFor(() -> texts(card.get()).contains("王建国 | 138****0001 | 已绑定"));

        click(card.get(), R.id.bank_card_shadow);
        // Pausing here puts the list in the background as the edit form opens; the resume after
        // the delete is where the list is expected to reload and show the unbound state.
        card.pause();
        BindingZFBActivity edit = next(card.get(), BindingZFBActivity.class);
        assertEquals("王建国", text(edit, R.id.binding_zfb_et_name));
        assertEquals("13800000001", text(edit, R.id.binding_zfb_et_phone));
        // Edit mode shows the pre-filled fields and a delete button; the form opened from the
        // withdraw prompt later must not have that button.
        clickText(edit.getWindow().getDecorView(), "删除");
        assertEquals("删除绑定账户 | 您确定要删除此支付宝绑定账户吗？ | 取消 | 确定", dialogText());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_universal_confirm));
        waitForToast("删除成功");
        assertTrue(edit.isFinishing());
        card.resume();
        waitFor(() -> texts(card.get()).contains("支付宝 | 未绑定"));
        card.pause();

        WalletActivity wallet = start(WalletActivity.class);
        // The balance is awaited first so the wallet's load has finished before the withdraw
        // button is clicked.
        waitFor(() -> text(wallet, R.id.wallet_tv_may).startsWith("1286.50"));
        click(wallet, R.id.wallet_tv_button);
        WithdrawActivity withdraw = next(wallet, WithdrawActivity.class);
        type(withdraw, R.id.withdraw_et_money, "100");
        click(withdraw, R.id.withdraw_tv_confirm);
        waitFor(() -> dialogText().equals("未绑定账户 | 您还没有绑定支付宝账户，请先绑定 | 取消 | 去绑定"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_universal_confirm));

        BindingZFBActivity bind = next(withdraw, BindingZFBActivity.class);
        assertNull(find(bind.getWindow().getDecorView(), "删除"));
        type(bind, R.id.binding_zfb_et_name, "李四");
        type(bind, R.id.binding_zfb_et_phone, "13900000009");
        click(bind, R.id.binding_zfb_tv_get_code);
        BindingZFBCodeActivity code = next(bind, BindingZFBCodeActivity.class);
        waitForToast("发送成功");
        assertTrue(texts(code).contains("验证码已发送您的手机 13900000009"));
        // The code typed is whatever the backend last sent to the new phone, so the test does not
        // depend on how codes are made.
        type(code, R.id.ver_code_input_edit, backend.lastSmsCode("13900000009"));
        click(code, R.id.binding_zfb_code_tv_affirm);
        waitForToast("添加成功");
        // On success both the code screen and the form finish, and the confirmation dialog is left
        // over the Withdraw screen that is still open.
        assertTrue(code.isFinishing() && bind.isFinishing());
        assertEquals("绑定成功 | 已绑定支付宝账户：13900000009 | 我知道了", dialogText());

        // Resuming the same list a second time checks that it reloads the new account, with the
        // phone masked to its first three and last four digits.
        card.resume();
        waitFor(() -> texts(card.get()).contains("李四 | 139****0009 | 已绑定"));
    }
}
