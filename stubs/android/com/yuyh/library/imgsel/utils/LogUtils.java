// Stand-in for ImageSelector's LogUtils (com.yuyh.library.imgsel.utils): info logging.
package com.yuyh.library.imgsel.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
