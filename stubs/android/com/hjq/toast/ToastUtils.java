// Stand-in for ToastUtils (com.hjq.toast): shows an android.widget.Toast from any thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a plain short system Toast, without the library's own styling.
 */
public class ToastUtils {
    private static Application application;
    private static Handler handler;

    public static void init(Application app) {
        application = app;
        handler = new Handler(Looper.getMainLooper());
    }

    public static void show(final CharSequence text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> show(text));
            return;
        }
        Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
    }
}
