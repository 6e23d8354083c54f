/*
 * Static wrappers over JPushInterface, using the application Context from MyApp.
 */
package com.test.liushi.util;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.test.liushi.base.MyApp;

/**
 * 极光推送：恢复推送服务、设置别名
 */
public class JPushSetAlias {
    private static int sequence;

    /**
     * 推送服务已停止时恢复
     */
    public static void JPushInterfaceState() {
        Context context = MyApp.getAppContext();
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.resumePush(context);
        }
    }

    /**
     * 以司机 id 作为别名
     */
    public static void setAlias(String alias) {
        // The pre-increment gives each call a new sequence number, which JPush returns with the
        // result so calls can be told apart.
        JPushInterface.setAlias(MyApp.getAppContext(), ++sequence, alias);
    }
}
