/*
 * Android calls filter for each edit. It builds the text that would result and returns null to
 * accept the edit, "" to reject it, or a changed replacement.
 */
package com.test.liushi.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入过滤：只允许数字和一个小数点，最多两位小数，不允许 "00" 这样的前导零，
 * 开头输入 "." 自动补成 "0."
 */
public class CashierInputFilter implements InputFilter {

    private static final int DECIMAL_DIGITS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String input = source.subSequence(start, end).toString();
        // 删除总是允许
        if (input.isEmpty()) return null;
        // A chunk containing any other character, such as a pasted "1a", is rejected as a whole.
        if (!input.matches("[0-9.]+")) return "";
        if (dstart == 0 && input.startsWith(".")) {
            input = "0" + input;
        }
        // Checks the text as it would be after the edit, so replacing a selection is judged by its
        // result.
        String result = dest.subSequence(0, dstart) + input + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot != result.lastIndexOf('.')) return "";
        // With dest "12.34" and "5" typed at the end, the result "12.345" has 3 digits after the
        // dot and is rejected.
        if (dot >= 0 && result.length() - dot - 1 > DECIMAL_DIGITS) return "";
        if (result.length() > 1 && result.charAt(0) == '0' && result.charAt(1) != '.') return "";
        // The altered input is returned only when it differs from the source: "." typed into empty
        // text becomes "0.".
        return input.equals(source.subSequence(start, end).toString()) ? null : input;
    }
}
