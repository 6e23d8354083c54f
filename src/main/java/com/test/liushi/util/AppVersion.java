/*
 * Reads the display size from the Context's resources and version data from this package's
 * PackageInfo. The version getters catch NameNotFoundException, print it and return a fixed
 * fallback instead of throwing.
 */
package com.test.liushi.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 屏幕尺寸和本应用的版本信息
 */
public class AppVersion {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    private static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /**
     * 版本号（数字文本），取不到时为 "0"
     */
    public static String getAppVersionCode(Context context) {
        try {
            // versionCode is an int, so a code of 12 comes back as the text "12".
            return String.valueOf(getPackageInfo(context).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "0";
        }
    }

    /**
     * 版本名，取不到时为 ""
     */
    public static String getAppVersionName(Context context) {
        try {
            return StringUtil.getString(getPackageInfo(context).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
