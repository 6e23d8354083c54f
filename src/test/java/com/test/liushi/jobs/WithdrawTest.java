/*
 * Makes a withdrawal from the certified driver's wallet. It checks the amount field's input rules,
 * the confirm dialog, the result screen and the backend's wallet afterwards. The field is fed one
 * character at a time, so its filtering reacts as it would to typing. Empty and zero amounts are
 * refused before any request or dialog, while a valid amount goes through the dialog to the result
 * screen.
 */
package com.test.liushi.jobs;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.test.liushi.AppTestCase;
import com.test.liushi.R;
import com.test.liushi.ui.activity.WalletActivity;
import com.test.liushi.ui.activity.WithdrawActivity;
import com.test.liushi.ui.activity.WithdrawResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 15: from the wallet, an amount of two decimals at most and no more than the balance, "all",
 * Alipay, confirm, the confirm dialog, /applyCashOut and the result. (No bound account: AlipayAccountTest.)
 */
public class WithdrawTest extends AppTestCase {

    @Test
    public void withdrawToTheBoundAlipayAccount() throws Exception {
        loginAs(CERTIFIED);
        WalletActivity wallet = start(WalletActivity.class);
        waitFor(() -> ((TextView) wallet.findViewById(R.id.wallet_tv_may)).getText().toString().startsWith("1286.50"));
        click(wallet, R.id.wallet_tv_button);
        WithdrawActivity withdraw = next(wallet, WithdrawActivity.class);
        assertTrue(texts(withdraw).contains("当前钱包余额1286.50元， | 全部提现"));
        RadioButton alipay = withdraw.findViewById(R.id.adapter_withdraw_radio_btn);
        assertEquals("支付宝", alipay.getText().toString());
        assertTrue(alipay.isChecked());

        EditText money = withdraw.findViewById(R.id.withdraw_et_money);
        keys(money, "12.345");
        // A third decimal is dropped, so "12.345" keeps only "12.34".
        assertEquals("12.34", money.getText().toString());
        money.getText().clear();
        keys(money, "2000");
        // An amount above the balance is cut back to the balance, 1286.50, with a toast naming the
        // limit.
        assertEquals("1286.50", money.getText().toString());
        waitForToast("提现金额不能超过1286.50元");
        money.getText().clear();
        click(withdraw, R.id.withdraw_tv_all);
        assertEquals("1286.50", money.getText().toString());

        // Both an empty field and "0.00" count as no amount, giving a toast and nothing else.
        for (String none : new String[]{"", "0.00"}) {
            money.getText().clear();
            keys(money, none);
            clickForToast(withdraw.findViewById(R.id.withdraw_tv_confirm), "请输入提现金额");
            assertEquals("no request, no dialog", "", dialogText());
        }
        money.getText().clear();
        keys(money, "100.5");
        click(withdraw, R.id.withdraw_tv_confirm);
        // "100.5" is accepted with one decimal and appears as 100.50 on the result screen.
        waitFor(() -> dialogText().equals("确认提现 | 提现到支付宝账户：13800000001 | 取消 | 确认提现"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_universal_confirm));
        waitFor(() -> shadowOf(withdraw).peekNextStartedActivity() != null);
        WithdrawResultActivity result = next(withdraw, WithdrawResultActivity.class);
        waitFor(() -> texts(result).contains("100.50元提现申请已提交"));
        assertTrue(texts(result).contains("支付宝提现中"));

        JsonObject wallet1 = backend.state().getAsJsonArray("drivers").get(0).getAsJsonObject().getAsJsonObject("wallet");
        // Worked numbers: 1286.50 - 100.50 = 1186.00 still withdrawable, and the pending 200.00 +
        // 100.50 = 300.50. setScale(2) lets both be compared as two-decimal strings.
        assertEquals("1186.00", wallet1.get("canCashAmount").getAsBigDecimal().setScale(2).toPlainString());
        assertEquals("300.50", wallet1.get("cashingAmount").getAsBigDecimal().setScale(2).toPlainString());
    }

    /** Keystrokes, one character at a time, as the soft keyboard sends them. */
    private void keys(EditText field, String text) {
        // Appending each char separately runs any text watcher on every keystroke. idle then lets
        // posted work, such as toasts, run.
        for (char c : text.toCharArray()) field.getText().append(c);
        idle();
    }
}
