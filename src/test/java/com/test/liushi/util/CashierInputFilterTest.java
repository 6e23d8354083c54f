/*
 * Checks CashierInputFilter by putting it on a SpannableStringBuilder and replacing a range. Each
 * case reads as: text before, range, input, resulting text.
 */
package com.test.liushi.util;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** CashierInputFilter: an amount of digits and one dot, two decimals at most, no leading zero. */
@RunWith(RobolectricTestRunner.class)
public class CashierInputFilterTest {

    @Test
    public void twoDecimalsAndOneDotAtMost() {
        assertEquals("12.34", edit("12.3", 4, 4, "4"));
        // Typing 5 after 12.34 would make a third decimal, so the input is refused and the text
        // stays the same.
        assertEquals("12.34", edit("12.34", 5, 5, "5"));
        // A second dot is refused.
        assertEquals("12.3", edit("12.3", 4, 4, "."));
        // A dot after the 1 of 1234 would give 1.234, which has three decimals, so it is refused.
        assertEquals("1234", edit("1234", 1, 1, "."));
        assertEquals("912.34", edit("12.34", 0, 0, "9"));
        // A paste that would leave three decimals is refused whole, not cut down to two.
        assertEquals("", edit("", 0, 0, "12.345"));
        assertEquals("7.5", edit("", 0, 0, "7.5"));
        assertEquals("5", edit("12.34", 0, 5, "5"));
        // Deleting the dot is allowed even though it joins the digits into 123.
        assertEquals("123", edit("1.23", 1, 2, ""));
    }

    @Test
    public void leadingDotBecomesZeroAndLeadingZerosAndOtherCharactersAreRefused() {
        assertEquals("0.", edit("", 0, 0, "."));
        // A dot typed before 5 also gets a 0 put in front, giving 0.5.
        assertEquals("0.5", edit("5", 0, 0, "."));
        assertEquals("0.5", edit("0.", 2, 2, "5"));
        assertEquals("0", edit("0", 1, 1, "0"));
        // A zero put before 5 would be a leading zero, so it is refused.
        assertEquals("5", edit("5", 0, 0, "0"));
        assertEquals("12", edit("12", 2, 2, "a"));
        assertEquals("12", edit("12", 0, 0, "-"));
    }

    /** The text after replacing [start, end) of the field's text with the typed or pasted input. */
    private static String edit(String text, int start, int end, String input) {
        SpannableStringBuilder field = new SpannableStringBuilder(text);
        field.setFilters(new InputFilter[]{new CashierInputFilter()});
        return field.replace(start, end, input).toString();
    }
}
