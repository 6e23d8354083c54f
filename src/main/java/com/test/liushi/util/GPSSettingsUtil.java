/*
 * checkGPSIsOpen reports whether the GPS provider is enabled and treats a missing LocationManager
 * as off. ShowAlertDialog asks the user to open the location settings screen; on return, the
 * activity's onActivityResult receives the given request code.
 */
package com.test.liushi.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * GPS 开关检查和去设置页打开 GPS 的提示
 */
public class GPSSettingsUtil {

    /**
     * 从定位设置页返回时 onActivityResult 的请求码
     */
    public static int GPS_REQUEST_CODE = 10;

    public static boolean checkGPSIsOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static void ShowAlertDialog(Activity activity) {
        // Uses the default code 10, so callers of this overload should match GPS_REQUEST_CODE in
        // onActivityResult.
        ShowAlertDialog(activity, GPS_REQUEST_CODE);
    }

    /**
     * 提示打开 GPS，确定后进入定位设置页，返回时以 requestCode 回到 onActivityResult
     */
    public static void ShowAlertDialog(Activity activity, int requestCode) {
        // Not cancelable, so the back key does not close it; only the two buttons do. The negative
        // button, with a null listener, just dismisses.
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("请打开GPS定位，以便获取准确的位置信息")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
                    }
                })
                .setCancelable(false)
                .show();
    }
}
