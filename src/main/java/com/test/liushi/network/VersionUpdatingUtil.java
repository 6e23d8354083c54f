/*
 * Asks an update server whether a newer build of the app exists and, if so, fills an UpdateAppBean
 * so UpdateAppManager can offer the update and fetch the APK. Both entry points build the same
 * manager: a POST through OkGoUpdateHttpUtil with the parameters from getParams, themed with the
 * accent color, and a parseJson callback that turns the server reply into the bean. The bean is
 * marked as an update only when the server's build number is greater than the installed version
 * code. postShowLoad also closes the caller's loading dialog and shows toasts for up-to-date,
 * malformed-reply and failure cases.
 */
package com.test.liushi.network;

import android.graphics.Color;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.util.AppVersion;
import com.test.liushi.util.StringUtil;
import com.test.liushi.widget.LoadingDialog;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionUpdatingUtil {

    //获取参数
    public static Map<String, String> getParams() {
        // Fixed parameters sent with every update check; a new map is built on each call.
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("userAgent", "1");
        return params;
    }

    /**
     * 向后台请求最新版本信息，有新版本时弹出更新提示
     */
    public static void post(final AppCompatActivity activity) {
        // The manager is built and checked in one chain, so each call sends a fresh request and
        // keeps nothing between calls.
        new UpdateAppManager
                .Builder()
                //必须设置，当前Activity
                .setActivity(activity)
                //必须设置，更新地址
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl("https://app-update.example")
                //以下为可选
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                    }
                })
                .setPost(true)
                .setParams(getParams())
                .setThemeColor(Color.parseColor(activity.getString(R.color.colorAccent)))
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateAppBean) {

                    }
                })
                .build()
                .checkNewApp(new UpdateCallback() {
                    // Runs on the server reply; the returned bean drives the manager, and a bean
                    // that never gets setUpdate("Yes") carries no update.
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        Log.e("版本更新: ",json);
                        Log.e("parseJson: ", AppVersion.getAppVersionCode(activity));
                        Log.e("parseJson: ",AppVersion.getAppVersionName(activity));
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // Fields are read from datas. A missing datas or isMust throws
                            // JSONException, which is caught below and returns the empty bean, so
                            // no update is offered; build uses optInt and becomes 0 when absent.
                            JSONObject user = jsonObject.getJSONObject("datas");
                            int build = user.optInt("build");
                            int isMust = user.getInt("isMust");

                            // Example: server build 12 against installed version code "11" gives
                            // 12 > 11 and an update; build 11 gives none.
                            if (build > Integer.parseInt(AppVersion.getAppVersionCode(activity))) {//服务器返回为build，所以此处大于则进行更新
                                //从服务器获取此次更新版本号
                                String version = user.optString("version");
                                //从服务器中获取新版本的下载url
                                String apkurl = user.optString("apkurl");
                                boolean constraint = false;
                                // An isMust of 1 makes the update forced through setConstraint;
                                // any other value leaves it optional.
                                if (isMust == 1) {
                                    constraint = true;//此为强制更新 用户不更新则不能使用app
                                }
                                updateAppBean
                                        .setUpdate("Yes")
                                        .setNewVersion(version)
                                        .setApkFileUrl(StringUtil.getString(apkurl))
                                        .setUpdateDefDialogTitle(String.format("是否升级到%s版本？", version))
                                        .setUpdateLog(jsonObject.optString("功能优化"))
                                        .setConstraint(constraint);

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        return updateAppBean;
                    }

                });
    }

    /**
     * 检查版本更新，并提示检查结果
     */
    public static void postShowLoad(final BaseActivity activity, LoadingDialog dialog) {
        // The dialog is only dismissed here, in parseJson and in the exception handler, so the
        // caller shows it before calling.
        new UpdateAppManager
                .Builder()
                //必须设置，当前Activity
                .setActivity(activity)
                //必须设置，更新地址
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setUpdateUrl("https://app-update.example")
                //以下为可选
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        e.printStackTrace();
                        // On failure the loading dialog is closed and the exception text is shown
                        // through getStringHttp.
                        dialog.dismiss();
                        activity.showToast(StringUtil.getStringHttp(e.getMessage()));
                    }
                })
                .setPost(true)
                .setParams(getParams())
                .setThemeColor(Color.parseColor(activity.getString(R.color.colorAccent)))
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateAppBean) {

                    }
                })
                .build()
                .checkNewApp(new UpdateCallback() {
                    @Override
                    protected UpdateAppBean parseJson(String json) {
                        // Dismissed first, so the dialog closes whichever branch below runs.
                        dialog.dismiss();
                        Log.e("版本更新: ", json);
                        Log.e("parseJson: ", AppVersion.getAppVersionCode(activity));
                        Log.e("parseJson: ", AppVersion.getAppVersionName(activity));
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            JSONObject user = jsonObject.getJSONObject("datas");
                            int build = user.optInt("build");
                            int isMust = user.getInt("isMust");
                            if (build > Integer.parseInt(AppVersion.getAppVersionCode(activity))) {//服务器返回为build，所以此处大于则进行更新
                                //从服务器获取此次更新版本号
                                String version = user.optString("version");
                                //从服务器中获取新版本的下载url
                                String apkurl = user.optString("apkurl");
                                boolean constraint = false;
                                if (isMust == 1) {
                                    constraint = true;//此为强制更新 用户不更新则不能使用app
                                }
                                updateAppBean
                                        .setUpdate("Yes")
                                        .setNewVersion(version)
                                        .setApkFileUrl(StringUtil.getString(apkurl))
                                        .setUpdateDefDialogTitle(String.format("是否升级到%s版本？", version))
                                        .setUpdateLog(jsonObject.optString("功能优化"))
                                        .setConstraint(constraint);
                            } else {
                                // Only this variant tells the user when no newer build exists.
                                activity.showToast( "已是最新版本了~");
                            }
                        } catch (JSONException e) {
                            // A malformed reply shows a generic toast and returns the empty bean,
                            // so no update dialog follows.
                            activity.showToast( "未知错误~");
                            e.printStackTrace();
                        }
                        return updateAppBean;
                    }

                });
    }
}
