/*
 * Formats the current time as year-month-day hour:minute, building a fresh SimpleDateFormat on
 * each call.
 */
package com.test.liushi.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtil {

    /**
     * 当前时间，如 2020-05-01 12:30
     */
    public static String getNewDataDD() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
