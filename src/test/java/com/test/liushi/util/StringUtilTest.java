/*
 * Checks StringUtil's phone and password rules, its emptiness test for record texts, and its
 * distance text in metres or kilometres. Each refused value is passed as the assertion message, so
 * a failure names the value that failed.
 */
package com.test.liushi.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The phone and password rules of login, registration and the password screens; the "records" emptiness
 * the message and wallet lists ask for their empty view; the map's distance text.
 */
public class StringUtilTest {

    @Test
    public void phoneIsOneAndTenMoreDigits() {
        assertTrue(StringUtil.isPhoneNo("13800000001"));
        assertTrue(StringUtil.isPhoneNo("19912345678"));
        // Lengths 10 and 12, a first digit other than 1, a letter and a leading space are each
        // refused.
        for (String bad : new String[]{null, "", "1380000000", "138000000012", "23800000001", "1380000000a", " 13800000001"}) {
            assertFalse(bad, StringUtil.isPhoneNo(bad));
        }
    }

    @Test
    public void passwordIsSixToSixteenLettersOrDigits() {
        assertTrue(StringUtil.isPassword(null, "abc123"));
        assertTrue(StringUtil.isPassword(null, "ABCdef1234567890"));
        // Five or seventeen characters, a space, a hyphen and non-Latin letters each fail.
        for (String bad : new String[]{null, "", "abc12", "abcdef12345678901", "abc 123", "abc-123", "密码abc123"}) {
            assertFalse(bad, StringUtil.isPassword(null, bad));
        }
    }

    @Test
    public void noRecordsTextsAreEmpty() {
        assertTrue(StringUtil.isEmpty(null));
        assertTrue(StringUtil.isEmpty(" "));
        // The literal text "null" and an empty JSON array count as empty, but "0" does not.
        assertTrue(StringUtil.isEmpty("null"));
        assertTrue(StringUtil.isEmpty("[]"));
        assertFalse(StringUtil.isEmpty("[{\"id\":\"301\"}]"));
        assertFalse(StringUtil.isEmpty("0"));
    }

    @Test
    public void metresBelowOneKilometreElseKilometres() {
        assertEquals("0米", StringUtil.formatTimeChineseM("0.0"));
        // 999.9 gives 999米, so the metres are cut off, not rounded up to 1000.
        assertEquals("999米", StringUtil.formatTimeChineseM("999.9"));
        assertEquals("1.0公里", StringUtil.formatTimeChineseM("1000.0"));
        // 12345.6 gives 12.3公里: from 1000 up, the value is shown in kilometres with one decimal.
        assertEquals("12.3公里", StringUtil.formatTimeChineseM("12345.6"));
        // Input that can't be parsed, or null, gives an empty string.
        assertEquals("", StringUtil.formatTimeChineseM("NaN米"));
        assertEquals("", StringUtil.formatTimeChineseM(null));
    }
}
