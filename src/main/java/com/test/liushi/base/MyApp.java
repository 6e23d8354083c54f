/*
 * Sets up the toast, HTTP and push libraries once at process start and keeps a list of open
 * activities, so the app can close one class of screen, or all of them, in a single call. The
 * logout paths build on this: they clear the stored token, finish every listed activity and start
 * LoginActivity in a fresh task. The list is only changed through addActivity and finishActivity.
 */
package com.test.liushi.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.test.liushi.ui.activity.LoginActivity;
import com.test.liushi.util.SpHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：初始化第三方库，并保存已打开页面的栈，用于批量关闭页面和重新登录
 */
public class MyApp extends Application {

    /**
     * Assigned in onCreate; before then getInstance returns null and getAppContext throws.
     */
    private static MyApp instance;
    private final List<Activity> activityList = new ArrayList<>();

    public static MyApp getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ToastUtils.init(this);
        OkGo.getInstance().init(this);
        JPushInterface.init(this);
    }

    /**
     * BaseActivity.onCreate 入栈
     */
    public void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * 出栈；BaseActivity.onDestroy 也会调用，此时页面已在关闭，只移除
     */
    public void finishActivity(Activity activity) {
        activityList.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /**
     * 关闭栈中该类的所有页面
     */
    public void finishActivity(Class<?> cls) {
        // Iterates a copy because finishActivity removes from activityList; removing while looping
        // over the live list would throw ConcurrentModificationException. Only the exact class
        // matches, not its subclasses.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    /**
     * 关闭所有页面
     */
    private void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activityList)) {
            finishActivity(activity);
        }
    }

    /**
     * 退出登录：清除token，关闭所有页面，打开登录页
     */
    public void finishLogin(Activity activity) {
        SpHelper.clear(SpHelper.TOKEN);
        finishAllActivity();
        Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TASK needs NEW_TASK alongside it; together they start LoginActivity as the root of
        // a new, emptied task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * 登录失效（401/403）：同退出登录，并提示
     */
    public void finishLoginLoseEfficacy(Activity activity) {
        finishLogin(activity);
        ToastUtils.show("登录已失效，请重新登录");
    }
}
