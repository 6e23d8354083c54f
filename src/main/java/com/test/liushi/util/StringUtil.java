/*
 * Static string helpers for empty checks, null-to-empty conversion, money and distance formatting,
 * phone and password checks, and turning network error text into prompts for the user.
 */
package com.test.liushi.util;

import android.content.Context;

import java.util.Locale;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * null、空白、"null" 和 "[]"（空列表）都算空
     */
    public static boolean isEmpty(String str) {
        if (str == null) return true;
        // Trimmed first, so "  null " and "   " both count as empty.
        String s = str.trim();
        return s.length() == 0 || "null".equalsIgnoreCase(s) || "[]".equals(s);
    }

    /**
     * null 返回 ""
     */
    public static String getString(String str) {
        return str == null ? "" : str;
    }

    /**
     * 金额保留两位小数，如 50.00；null 返回 "0.00"
     */
    public static String getString(Double money) {
        // Locale.US keeps the decimal point a dot; 50d gives "50.00".
        return String.format(Locale.US, "%.2f", money == null ? 0d : money);
    }

    /**
     * 把网络异常文本转成提示语
     */
    public static String getStringHttp(String str) {
        if (isEmpty(str)) return "请求失败，请稍后再试";
        // The lowercased copy is used only for matching; input that matches nothing comes back
        // unchanged.
        String s = str.toLowerCase(Locale.US);
        if (s.contains("timeout") || s.contains("timed out")) {
            return "网络连接超时，请稍后再试";
        }
        if (s.contains("connectexception") || s.contains("unknownhost") || s.contains("failed to connect")) {
            return "网络连接失败，请检查网络";
        }
        return str;
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isPhoneNo(String phone) {
        // matches() needs the whole string to fit, so only "1" followed by exactly ten digits
        // passes, 11 characters with nothing around them.
        return phone != null && phone.matches("1\\d{10}");
    }

    /**
     * 密码：6-16 位字母或数字（提示由调用者给出）
     */
    public static boolean isPassword(Context context, String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,16}");
    }

    /**
     * 手机号中间 4 位打码：138****1234；非 11 位原样返回
     */
    public static String formatPhoneNo(String phone) {
        if (phone == null || phone.length() != 11) return getString(phone);
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 米数转距离文字：不足 1 公里为 "850米"，否则 "1.2公里"
     */
    public static String formatTimeChineseM(String metres) {
        double m;
        try {
            // A null or non-numeric argument throws here and yields "".
            m = Double.parseDouble(metres);
        } catch (Exception e) {
            return "";
        }
        if (m < 1000) {
            // The cast truncates, so 850.9 gives "850米"; 1234 goes on to give "1.2公里".
            return (int) m + "米";
        }
        return String.format(Locale.US, "%.1f公里", m / 1000);
    }
}
