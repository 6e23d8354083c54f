/*
 * Static queries against PackageManager and ActivityManager: the installed version name, whether a
 * process with a given name is running, and whether a given activity is the root or top of a
 * running task. Each method reads system state at call time through the Context it is given, and
 * nothing is cached.
 */
package com.test.liushi.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 应用进程、任务和版本信息
 */
public class AppUtils {

    /**
     * 版本名
     */
    public static String getAppVersionName(Context context) throws PackageManager.NameNotFoundException {
        // Unlike AppVersion.getAppVersionName, this passes NameNotFoundException on to the caller
        // instead of mapping it to a default.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * 名为 packageName 的进程是否在运行
     */
    public static boolean isProessRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            // Compares whole process names. The app's default process, which is named after its
            // package, matches; a secondary process with a suffix such as ":remote" does not.
            if (info.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 本应用正在运行的任务里是否有 activity 这个界面
     */
    @SuppressWarnings("deprecation")
    public static boolean isExsitMianActivity(Context context, Class<?> activity) {
        Intent intent = new Intent(context, activity);
        // resolveActivity returns null when the class is not declared as an activity, which ends
        // the check early with false.
        ComponentName cmpName = intent.resolveActivity(context.getPackageManager());
        if (cmpName == null) return false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        // 只返回本应用自己的任务
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(10);
        if (tasks == null) return false;
        for (ActivityManager.RunningTaskInfo task : tasks) {
            // Only each task's root and top activity are compared, so an activity in the middle of
            // a task's stack is not found.
            if (cmpName.equals(task.baseActivity) || cmpName.equals(task.topActivity)) {
                return true;
            }
        }
        return false;
    }
}
