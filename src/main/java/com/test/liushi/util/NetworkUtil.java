/*
 * Reads ConnectivityManager on every call. The first two public methods look at the active
 * network; the last two look up the mobile or Wi-Fi network by type, whether or not it is the
 * active one. A missing service is treated as no network.
 */
package com.test.liushi.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtil {

    private static NetworkInfo getActiveInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    private static NetworkInfo getInfo(Context context, int type) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getNetworkInfo(type);
    }

    /**
     * 是否有可用网络
     */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前网络类型（ConnectivityManager.TYPE_*），无网络返回 -1
     */
    public static int getConnectedType(Context context) {
        NetworkInfo info = getActiveInfo(context);
        // Uses isAvailable rather than isConnected, so a network that is available but still
        // connecting already reports its type; with no active network the result is -1.
        return info != null && info.isAvailable() ? info.getType() : -1;
    }

    public static boolean isMobileConnected(Context context) {
        // Looks up the mobile network by type, so the answer does not depend on which network is
        // active.
        NetworkInfo info = getInfo(context, ConnectivityManager.TYPE_MOBILE);
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getInfo(context, ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }
}
