package com.test.liushi.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import com.test.liushi.AppTestCase;
import com.test.liushi.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** WithdrawActivity's amount: capped at the balance while typed; none or zero asks for one, sending nothing. */
public class WithdrawActivityTest extends AppTestCase {

    @Test
    public void amountIsCappedAtTheBalanceAndMustBeAboveZero() {
        WithdrawActivity withdraw = start(WithdrawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class).putExtra("money", "50.00"));
        EditText money = withdraw.findViewById(R.id.withdraw_et_money);
        keys(money, "50.00");
        assertEquals("50.00", money.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        money.getText().clear();
        keys(money, "50.01");
        assertEquals("50.00", money.getText().toString());
        waitForToast("提现金额不能超过50.00元");

        for (String amount : new String[]{"", "0.00"}) {
            ShadowToast.reset();
            money.getText().clear();
            keys(money, amount);
            click(withdraw, R.id.withdraw_tv_confirm);
            waitForToast("请输入提现金额");
            assertNull("no request, so no loading dialog", ShadowDialog.getLatestDialog());
        }
    }

    private void keys(EditText field, String text) {
        for (char c : text.toCharArray()) field.getText().append(c);
        idle();
    }
}
