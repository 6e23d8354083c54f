/*
 * Checks the bank-card add screen on its own: its title and the hint of the number field show, and
 * after a card number is typed, the button neither finishes the screen nor starts another one.
 */
package com.test.liushi.jobs;

import android.widget.EditText;

import com.test.liushi.AppTestCase;
import com.test.liushi.R;
import com.test.liushi.ui.activity.BankCardAddActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 22: the bank-card screen opens with its number field; its button does nothing yet. */
public class BankCardAddTest extends AppTestCase {

    @Test
    public void opensWithItsField() {
        BankCardAddActivity add = start(BankCardAddActivity.class);
        assertTrue(texts(add).contains("添加银行卡"));
        EditText number = add.findViewById(R.id.bank_card_add_et_number);
        assertEquals("请输入银行卡号", number.getHint().toString());
        type(add, R.id.bank_card_add_et_number, "6222020200112233445");
        click(add, R.id.bank_card_add_tv_goto);
        // Together these two checks show the click had no visible effect; either a finish or a
        // navigation would fail one of them.
        assertFalse(add.isFinishing());
        assertNull(shadowOf(add).getNextStartedActivity());
    }
}
