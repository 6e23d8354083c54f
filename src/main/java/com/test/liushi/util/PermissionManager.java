/*
 * Runs Android runtime permission requests through one shared instance. A caller chains
 * get(activity), requestPermissions(...), requestCodes(...) and then request(callback). The
 * activity must forward its onRequestPermissionsResult here, where denied permissions lead to
 * dialogs and a full grant calls back granted(). The permission and tip arrays are static and
 * requestPermissions overwrites them, so the last arrays set stay in effect for every later
 * caller. The tips are read by the same index as the permissions.
 */
package com.test.liushi.util;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.test.liushi.R;

public class PermissionManager {
    /**
     * 权限字符数组
     */
    public static String[] permissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE
    };
    /**
     * 权限描述数组
     */
    public static String[] permissionTips = new String[]{
            "允许程序读取定位权限",
            "允许程序读取定位权限",
            "允许程序进行录音权限，用于紧急报警",
            "允许程序访问文件",
            "允许程序修改文件",
            "允许程序访问电话，用于紧急报警或司乘联系"
    };
    /**
     * 地图权限字符数组
     */
    public static String[] mapPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * 地图权限描述数组
     */
    public static String[] mapPermissionTips = new String[]{
            "允许程序读取定位权限",
            "允许程序读取定位权限",
    };
    /**
     * 权限字符数组
     */
    public static String[] fileAudioPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO
    };
    /**
     * 权限描述数组
     */
    public static String[] fileAudioPermissionTips = new String[]{
            "允许程序访问文件",
            "允许程序进行录音"
    };
    /**
     * 拨打电话权限标识
     */
    public static String[] CALL_PHONE_PERMISSION = new String[]{Manifest.permission.CALL_PHONE};
    /**
     * 拨打电话权限描述
     */
    public static String[] CALL_PHONE_TITLE = new String[]{"允许程序访问电话，用于紧急报警或司乘联系"};
    //发起请求的Activity
    private Activity mActivity;
    //所需请求权限码
    private int mRequestCode = -1;

    //权限请求回调函数
    private RequestPermissionCallBack mRequestPermissionCallBack;

    /**
     * The shared instance holds the last activity, request code and callback. cancel() drops it so
     * the next getInstance builds a new one, while the static arrays keep their values.
     */
    private static PermissionManager ourInstance;

    /**
     * 获取示例 懒汉单例模式 同步锁
     *
     * @return
     */
    public static PermissionManager getInstance() {
        // A new instance is created only when none exists yet or after cancel() has cleared it.
        if (ourInstance == null) {
            //同步锁
            synchronized (PermissionManager.class) {
                ourInstance = new PermissionManager();
            }
        }
        return ourInstance;
    }

    private PermissionManager() {

    }

    /**
     * 获取权限检查管理类对象
     *
     * @param activity
     * @return
     */
    public PermissionManager get(Activity activity) {
        // The activity reference is kept until another get() call or cancel(); request() checks
        // permissions against it.
        this.mActivity = activity;
        return this;
    }

    public void cancel() {
        if (ourInstance != null) {
            ourInstance = null;
        }
    }

    /**
     * 判断是否6.0以上系统
     *
     * @return
     */
    private boolean isM() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return true;
        }
        return false;
    }

    /**
     * 请求权限 自定义请求权限对象
     *
     * @return
     */
    public PermissionManager requestPermissions(String[] permissions, String[] permissionTips) {
        // These assignments replace the static arrays for everyone. That includes the count shown
        // by showDeniedDialog, which reads PermissionManager.permissionTips.length.
        this.permissions = permissions;
        this.permissionTips = permissionTips;
        return this;
    }

    /**
     * 设置权限请求码
     *
     * @return
     */
    public PermissionManager requestCodes(int requestCodes) {
        this.mRequestCode = requestCodes;
        return this;
    }

    /**
     * 权限请求函数
     *
     * @return
     */
    public void request(RequestPermissionCallBack requestPermissionCallBack) {
        // When no code was set, the exception is only created, caught and logged, and the request
        // goes ahead with -1 as its code.
        if (mRequestCode == -1) {
            try {
                throw new NullPointerException("requestCode is null");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //设置权限请求回调函数
        this.mRequestPermissionCallBack = requestPermissionCallBack;
        //是否6.0以上系统
        if (isM()) {
            //是否所有请求的权限已获取 标识
            boolean mIsAllPerMission = true;
            //构建权限描述内容
            StringBuilder permissionBuilder = new StringBuilder();
            // Builds a numbered list of every tip, not only the missing ones. For example, tips
            // {"A","B"} give "1、A\n\n2、B\n\n".
            for (int i = 0; i < permissionTips.length; i++) {
                permissionBuilder.append(i + 1).append("、").append(permissionTips[i]).append("\n\n");
            }
            //遍历请求的所需权限列表
            for (String permission : permissions) {
                //返回指定权限的授予状态：0为已授予，-1为未授予
                int grantState = ContextCompat.checkSelfPermission(mActivity, permission);
                if (grantState != PackageManager.PERMISSION_GRANTED) {
                    mIsAllPerMission = false;
                    // The rationale check is true when the user has denied this permission before
                    // without blocking further prompts. In that case an explanation dialog comes
                    // first and the system request follows on confirm. Otherwise the system
                    // request is made directly.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission)) {//允许弹出提示
                        new AlertDialog.Builder(mActivity)
                                .setMessage("系统需要以下权限：\n\n" + permissionBuilder + "\n请授权,否则将影响系统部分功能的正常使用。")
                                .setPositiveButton("确定", (di, which) -> {
                                    di.dismiss();
                                    // The whole array is requested, including permissions already
                                    // held, and the system reports those as granted.
                                    ActivityCompat.requestPermissions(mActivity, permissions, mRequestCode);
                                })
                                .show();
                    }else{
                        ActivityCompat.requestPermissions(mActivity, permissions, mRequestCode);
                    }
                    // The loop stops at the first missing permission, because that one system
                    // request already covers the whole array.
                    break;
                }
            }
            //检测到之前所有的权限已经获取
            if (mIsAllPerMission) {
                // granted() is called here only when nothing was missing. Otherwise the outcome
                // arrives later through onRequestPermissionsResult.
                mRequestPermissionCallBack.granted();
            }
        } else {
            // Below API 23, permissions are granted at install time, so noM() is reported instead
            // of a check.
            mRequestPermissionCallBack.noM();
        }
    }

    /**
     * 处理权限请求结果，对未授予的权限弹出相应的提示框
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        //构建权限描述内容 -- 依然存在权利的相应的索引
        StringBuilder tip = new StringBuilder();
        // Results carrying another request code are ignored, so an activity can forward all of its
        // results here.
        if (requestCode != mRequestCode) return;
        if (grantResults != null && grantResults.length > 0) {//验证权限是否合法
            boolean showRequestDialog = false;
            boolean showTO_AppDetailSettings = false;
            boolean isAllGranted = true;
            for (int i = 0; i < grantResults.length; i++) {
                // Each permission's current state is checked rather than grantResults[i]. The loop
                // bound comes from grantResults, and the tip comes from the static permissionTips
                // at the same index.
                if (!isPermissionGranted(activity, permissions[i])) {//是否通过权限
                    // After a denial, a false rationale means the system will no longer show its
                    // prompt. That case is marked for showShouldShowRequestDialog, and the other
                    // case for showDeniedDialog. With a mix of both, both dialogs appear, each
                    // listing every denied tip.
                    if (!isShouldShowRequestPermissionRationale(activity, permissions[i])) {
                        tip.append("\t\t").append(permissionTips[i]).append("\n\n");
                        showRequestDialog = true;
                    } else {
                        tip.append("\t\t").append(permissionTips[i]).append("\n\n");
                        showTO_AppDetailSettings = true;
                    }
                    isAllGranted = false;
                }
            }
            if (showRequestDialog) {
                showShouldShowRequestDialog(activity, tip);
            }
            if (showTO_AppDetailSettings) {
                showDeniedDialog(activity, tip);
            }
            //检测到之前所有的权限已经获取
            if (isAllGranted) {
                // Reached only when every returned result is granted now; any denial leaves the
                // outcome to the dialogs' buttons.
                mRequestPermissionCallBack.granted();
            }
        }
    }

    /**
     * 展示拒绝的权限提示
     *
     * @param activity
     * @param permissionTips
     */
    public void showDeniedDialog(Activity activity, StringBuilder permissionTips) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setMessage("使用本应用须打开:\n\n" + permissionTips + "\n" + "等"+PermissionManager.permissionTips.length+"项权限")
                .setPositiveButton("转至\"设置\"", (di, which) -> {
                    di.dismiss();
                    //带你跳到应用详情界面
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // A "package" URI with this app's name makes the details settings screen open
                    // on this app's own page.
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                    // The requesting activity is finished right after settings opens, and no
                    // callback is invoked on this path.
                    activity.finish();
                })
                .setNegativeButton("取消", (di, which) -> {
                    di.dismiss();
                    mRequestPermissionCallBack.denied();
                })
                .setCancelable(false)//点击上下左右中返回键都无法取消
                .setOnCancelListener((di) -> { //注册取消事件
                    // Because the dialog is not cancelable, back and outside touches never reach
                    // this listener; it runs only when the dialog is cancelled from code.
                    di.dismiss();
                    mRequestPermissionCallBack.denied();
                })
                .show();
        //按钮文字使用主题强调色
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(activity.getString(R.color.colorAccent)));
        // getButton returns the buttons only after show() has created them, which is why the
        // colors are set at this point.
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(activity.getString(R.color.colorAccent)));
    }

    /**
     * 展示拒绝的权限提示
     *
     * @param activity
     * @param permissionTips
     */
    private void showShouldShowRequestDialog(Activity activity, StringBuilder permissionTips) {
        // Reached for permissions whose rationale flag is now false. It offers the same choice as
        // showDeniedDialog: open this app's settings page and finish the activity, or cancel and
        // report denied().
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setMessage("系统获取相关权限失败:\n\n" + permissionTips + "\n" + "授权失败将导致部分功能无法正常使用，需要到设置页面手动授权")
                .setPositiveButton("去授权", (di, which) -> {
                    di.dismiss();
                    //带你跳到应用详情界面
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                    intent.setData(uri);
                    activity.startActivity(intent);
                    activity.finish();
                })
                .setNegativeButton("取消", (di, which) -> {
                    di.dismiss();
                    mRequestPermissionCallBack.denied();
                })
                .setCancelable(false)//点击上下左右中返回键都无法取消
                .setOnCancelListener((di) -> { //注册取消事件
                    di.dismiss();
                    mRequestPermissionCallBack.denied();
                })
                .show();
        //按钮文字使用主题强调色
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(activity.getString(R.color.colorAccent)));
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(activity.getString(R.color.colorAccent)));
    }

    private void showPermissionDialog(Activity activity, String str, DialogInterface.OnClickListener onClickListener) {
        new AlertDialog.Builder(activity)
                .setTitle("权限请求")
                .setMessage("\n" + str)
                .setCancelable(false)
                .setPositiveButton("确定", onClickListener)
                .create().show();
    }

    /**
     * 用于检测是否具备某项权限
     *
     * @param permission 权限
     * @return
     */
    private boolean isPermissionGranted(Activity activity, String permission) {
        // True only when checkSelfPermission reports PERMISSION_GRANTED for this activity.
        return ContextCompat.checkSelfPermission(activity, permission) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 判断是否应向用户说明申请该权限的理由
     *
     * @param permission 权限
     * @return 是否应显示申请理由
     */
    private boolean isShouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * 权限请求回调接口
     */
    public interface RequestPermissionCallBack {
        /**
         * 全部通过
         */
        void granted();

        /**
         * 有拒绝授权操作
         */
        void denied();

        /**
         * 版本无需适配
         */
        void noM();
    }
}
