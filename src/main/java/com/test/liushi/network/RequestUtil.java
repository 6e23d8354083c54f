/*
 * Wraps OkGo HTTP calls (GET, form POST, JSON-body POST, multipart POST and DELETE) so each one
 * runs the same preflight and reports through a RequestCallBack. A request first checks
 * connectivity, then checks that the URL is non-empty, and only then is built, tagged with the
 * calling activity and executed asynchronously. Transport failures go to error() with the
 * response's HTTP code. Successful bodies pass through parseResponse, which unwraps the server's
 * code/message/data envelope and may start a login redirect on 401 or 403. The static isGoLogin
 * flag is shared by every request so that redirect fires once, and getSite alone skips the
 * preflight and parses a different response shape.
 */
package com.test.liushi.network;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.test.liushi.R;
import com.test.liushi.base.MyApp;
import com.test.liushi.util.JSONTools;
import com.test.liushi.util.NetworkUtil;
import com.test.liushi.util.SpHelper;
import com.test.liushi.util.StringUtil;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RequestUtil {
    /**
     * Local error codes given to RequestCallBack when a request cannot be sent or its body cannot
     * be used: in the shown code ERR_NETWORK comes from the connectivity checks, ERR_ADDRESS from
     * checkUrl and getSite, and ERR_SERVER from an empty success body.
     */
    private static final int ERR_NETWORK = 902;
    private static final int ERR_TIMEOUT = 903;
    private static final int ERR_ADDRESS = 901;
    private static final int ERR_SERVER = 904;
    private static final int ERR_CONNECT = 905;
    /**
     * Envelope code that parseResponse treats as success; both parseResponse and getSite also pass
     * it to response() as the success code.
     */
    public static final int CODE_SUCCESS = 200;
    public static final int CODE_NO_DATA = 2;
    /**
     * Set when parseResponse starts a login redirect after a 401 or 403 and cleared on the next
     * 200 reply, so a burst of failing requests opens the login flow only once; it is static and
     * public, so every caller shares one value.
     */
    public static boolean isGoLogin;

    /**
     * POST请求
     *
     * @param url      URL地址
     * @param params   请求参数
     * @param mCallback 回调接口
     */
    static void post(final Activity activity,
                     final String url,
                     final Map<String, String> params,
                     final RequestCallBack mCallback) {
        // Delegates with a null file list; the five-argument overload does all the work.
        post(activity, url, params, null, mCallback);
    }

    /**
     * GET请求
     *
     * @param activity activity
     * @param url 请求地址
     * @param params 传参
     * @param mCallback RequestCallBack
     */
    static void get(final Activity activity,
                    String url,
                    final Map<String, String> params,
                    final RequestCallBack mCallback) {
        // Preflight shared by every request method except getSite: with no connected network,
        // ERR_NETWORK is reported at once and no request is built or tagged.
        if (!NetworkUtil.isNetworkConnected(activity)) {
            mCallback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net));
            return;
        }
        // For mobile and Wi-Fi connections a type-specific check also runs and reports its own
        // message; any other connection type falls through the switch and the request goes ahead.
        int networkType = NetworkUtil.getConnectedType(activity);
        switch (networkType) {
            case ConnectivityManager.TYPE_MOBILE:
                if (!NetworkUtil.isMobileConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
                break;
            case ConnectivityManager.TYPE_WIFI:
                if (!NetworkUtil.isWifiConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
                break;
        }
        // checkUrl has already reported an empty or null URL as ERR_ADDRESS, so the method only
        // needs to stop here.
        if (!checkUrl(url, mCallback)) return;
        // params must be non-null here, because toString() is called on it for logging.
        LogUtils.i("传参"+params.toString());
        // Plain GET with params as query parameters and no token headers, unlike getHead; the
        // activity tag lets all requests of one screen be cancelled together by that tag.
        GetRequest<String> request = OkGo.<String>get(url)
                .tag(activity)
                .params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("请求结果"+response.body());
                // An HTTP success still goes through parseResponse, because the server reports
                // business failures in the code field of the body and not in the HTTP status.
                parseResponse(activity, mCallback, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.i("错误结果"+response.body());
                // With no body, a generic localized message is sent with whatever code the
                // response carries; otherwise the body text is passed through
                // StringUtil.getStringHttp.
                if (response.body() == null){
                    mCallback.error(response.code(), activity.getString(R.string.load_error));
                    return;
                }
                mCallback.error(response.code(), StringUtil.getStringHttp(response.body()));
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    /**
     * POST请求
     *
     * @param activity 上下文
     * @param url      URL地址
     * @param params   请求参数
     * @param files    图片文件数组
     * @param mCallback 回调接口
     */
    static void post(final Activity activity,
                     final String url,
                     final Map<String, String> params,
                     final List<File> files,
                     final RequestCallBack mCallback) {
        // Same connectivity and URL preflight as get.
        if (!NetworkUtil.isNetworkConnected(activity)) {
            mCallback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net));
            return;
        }
        int networkType = NetworkUtil.getConnectedType(activity);
        switch (networkType) {
            case ConnectivityManager.TYPE_MOBILE:
                if (!NetworkUtil.isMobileConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
                break;
            case ConnectivityManager.TYPE_WIFI:
                if (!NetworkUtil.isWifiConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
                break;
        }
        if (!checkUrl(url, mCallback)) return;
        LogUtils.i("传参"+params.toString());
        // Form POST with the token headers from SpHelper; any files are attached as parts that all
        // share the single field name "file".
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(activity)
                .params(params)
                .headers(SpHelper.getTokenHeaders())
                .addFileParams("file",files);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("请求结果"+response.body());
                parseResponse(activity, mCallback, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.i("错误结果"+response.body());
                if (response.body() == null){
                    mCallback.error(response.code(), activity.getString(R.string.load_error));
                    return;
                }
                mCallback.error(response.code(), StringUtil.getStringHttp(response.body()));
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    /**
     * GET请求
     *
     * @param activity activity
     * @param url 请求地址
     * @param mCallback RequestCallBack
     */
    static void getHead(final Activity activity,
                        String url,
                        final RequestCallBack mCallback) {
        // Delegates with null params, which is why the four-argument overload guards its log line
        // against null.
        getHead(activity, url, null, mCallback);
    }

    /**
     * GET请求
     *
     * @param activity activity
     * @param url 请求地址
     * @param params 传参
     * @param mCallback RequestCallBack
     */
    static void getHead(final Activity activity,
                        String url,
                        final Map<String, String> params,
                        final RequestCallBack mCallback) {
        if (!NetworkUtil.isNetworkConnected(activity)) {
            mCallback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net));
            return;
        }
        int networkType = NetworkUtil.getConnectedType(activity);
        switch (networkType) {
            case ConnectivityManager.TYPE_MOBILE:
                if (!NetworkUtil.isMobileConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
                break;
            case ConnectivityManager.TYPE_WIFI:
                if (!NetworkUtil.isWifiConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
                break;
        }
        if (!checkUrl(url, mCallback)) return;
        // params may be null here (see the three-argument overload), so it is logged only when
        // present.
        if(params != null){
            LogUtils.i("传参"+params.toString());
        }
        // Same GET as get(), but with the token headers from SpHelper attached.
        GetRequest<String> request = OkGo.<String>get(url)
                .tag(activity)
                .headers(SpHelper.getTokenHeaders())
                .params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("请求结果"+response.body());
                parseResponse(activity, mCallback, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.i("错误结果"+response.body());
                if (response.body() == null){
                    mCallback.error(response.code(), activity.getString(R.string.load_error));
                    return;
                }
                mCallback.error(response.code(), StringUtil.getStringHttp(response.body()));
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    /**
     * POST请求
     *
     * @param url      URL地址
     * @param params   请求参数
     * @param mCallback 回调接口
     */
    static void postBody(final Activity activity,
                         final String url,
                         final Map<String, String> params,
                         final RequestCallBack mCallback) {
        // Delegates with a null file list.
        postBody(activity, url, params, null, mCallback);
    }

    /**
     * POST请求
     *
     * @param activity 上下文
     * @param url      URL地址
     * @param params   请求参数
     * @param files    图片文件数组
     * @param mCallback 回调接口
     */
    static void postBody(final Activity activity,
                         final String url,
                         final Map<String, String> params,
                         final List<File> files,
                         final RequestCallBack mCallback) {
        // Same connectivity and URL preflight as get.
        if (!NetworkUtil.isNetworkConnected(activity)) {
            mCallback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net));
            return;
        }
        int networkType = NetworkUtil.getConnectedType(activity);
        switch (networkType) {
            case ConnectivityManager.TYPE_MOBILE:
                if (!NetworkUtil.isMobileConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
                break;
            case ConnectivityManager.TYPE_WIFI:
                if (!NetworkUtil.isWifiConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
                break;
        }
        if (!checkUrl(url, mCallback)) return;
        LogUtils.i("传参"+params.toString());
        // params is serialized to JSON and sent as the request body instead of as form fields; for
        // example a map holding id=5 becomes the body text {"id":"5"}. The token headers and any
        // "file" parts are added after the body is set.
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(activity)
                //参数以JSON形式放入请求体
                .upJson(JSON.toJSONString(params))
                .headers(SpHelper.getTokenHeaders())
                .addFileParams("file",files);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("请求结果"+response.body());
                parseResponse(activity, mCallback, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.i("错误结果"+response.body());
                // Unlike get and post, a body-less error first falls back to response.message()
                // when it is non-null, and uses the generic load_error string only when both are
                // null.
                if (response.body() == null){
                    if (response.message() == null){
                        mCallback.error(response.code(), activity.getString(R.string.load_error));
                        return;
                    }else {
                        mCallback.error(response.code(), response.message());
                        return;
                    }
                }
                mCallback.error(response.code(), StringUtil.getStringHttp(response.body()));
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    /**
     * POST请求
     *
     * @param activity 上下文
     * @param url      URL地址
     * @param params   请求参数
     * @param files    图片文件数组
     * @param mCallback 回调接口
     */
    static void postBodyImage(final Activity activity,
                         final String url,
                         final Map<String, String> params,
                         final List<File> files,
                         final RequestCallBack mCallback) {
        // Same connectivity and URL preflight as get.
        if (!NetworkUtil.isNetworkConnected(activity)) {
            mCallback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net));
            return;
        }
        int networkType = NetworkUtil.getConnectedType(activity);
        switch (networkType) {
            case ConnectivityManager.TYPE_MOBILE:
                if (!NetworkUtil.isMobileConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
                break;
            case ConnectivityManager.TYPE_WIFI:
                if (!NetworkUtil.isWifiConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
                break;
        }
        if (!checkUrl(url, mCallback)) return;
        LogUtils.i("传参"+params.toString());
        // Builds the same form POST with token headers and "file" parts as the five-argument post;
        // only the error handling differs, adding the message() fallback.
        PostRequest<String> request = OkGo.<String>post(url)
                .tag(activity)
                .params(params)
                .headers(SpHelper.getTokenHeaders())
                .addFileParams("file",files);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("请求结果"+response.body());
                parseResponse(activity, mCallback, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.i("错误结果"+response.body());
                if (response.body() == null){
                    if (response.message() == null){
                        mCallback.error(response.code(), activity.getString(R.string.load_error));
                        return;
                    }else {
                        mCallback.error(response.code(), response.message());
                        return;
                    }
                }
                mCallback.error(response.code(), StringUtil.getStringHttp(response.body()));
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    /**
     * DELETE请求
     *
     * @param url      URL地址
     * @param params   请求参数
     * @param mCallback 回调接口
     */
    static void deleteBody(final Activity activity,
                         final String url,
                         final Map<String, String> params,
                         final RequestCallBack mCallback) {
        // Delegates with a null file list.
        deleteBody(activity, url, params, null, mCallback);
    }

    /**
     * DELETE请求
     *
     * @param activity 上下文
     * @param url      URL地址
     * @param params   请求参数
     * @param files    图片文件数组
     * @param mCallback 回调接口
     */
    static void deleteBody(final Activity activity,
                         final String url,
                         final Map<String, String> params,
                         final List<File> files,
                         final RequestCallBack mCallback) {
        // Same connectivity and URL preflight as get.
        if (!NetworkUtil.isNetworkConnected(activity)) {
            mCallback.noNetwork(ERR_NETWORK, activity.getString(R.string.not_net));
            return;
        }
        int networkType = NetworkUtil.getConnectedType(activity);
        switch (networkType) {
            case ConnectivityManager.TYPE_MOBILE:
                if (!NetworkUtil.isMobileConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前移动网络不可用，请稍后再试");
                    return;
                }
                break;
            case ConnectivityManager.TYPE_WIFI:
                if (!NetworkUtil.isWifiConnected(activity)) {
                    mCallback.noNetwork(ERR_NETWORK, "当前WIFI网络不可用，请稍后再试");
                    return;
                }
                break;
        }
        if (!checkUrl(url, mCallback)) return;
        LogUtils.i("传参"+params.toString());
        // DELETE with form params, token headers and optional "file" parts, built the same way as
        // post.
        DeleteRequest<String> request = OkGo.<String>delete(url)
                .tag(activity)
                .params(params)
                .headers(SpHelper.getTokenHeaders())
                .addFileParams("file",files);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("请求结果"+response.body());
                parseResponse(activity, mCallback, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.i("错误结果"+response.body());
                // Same fallback order as postBody (body, then message(), then load_error), with
                // one return covering both body-less branches.
                if (response.body() == null){
                    if (response.message() == null){
                        mCallback.error(response.code(), activity.getString(R.string.load_error));
                    }else {
                        mCallback.error(response.code(), response.message());
                    }
                    return;
                }
                mCallback.error(response.code(), StringUtil.getStringHttp(response.body()));
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }



    /**
     * 请求成功,解析JSON
     */
    private static void parseResponse(Activity activity, RequestCallBack mCallback, String response) {
        // With no callback there is no one to notify, so the response is dropped.
        if (mCallback != null){
            // An empty body on an HTTP success is reported as ERR_SERVER (904) and is not parsed.
            if (StringUtil.isEmpty(response)) {
                mCallback.error(ERR_SERVER, "The server is busy. Please try again later");
                return;
            }
            // The body is read as an envelope with code, message, data and error fields; data is
            // read as a string and is what the callback receives, and error defaults to false when
            // absent.
            JSONObject json = JSONTools.parseJSON(response);
            int code = JSONTools.getInt(json, "code");
            String msg = JSONTools.getString(json, "message");
            String data = JSONTools.getString(json, "data");
            boolean error = JSONTools.getBoolean(json, "error", false);
            // Only code 200 counts as success; for example {"code":200,"data":"ok"} calls
            // response(200, "ok"). A success also clears isGoLogin, so a later 401 or 403 can
            // redirect again.
            if (CODE_SUCCESS == code) {
                //请求成功
                LogUtils.i("请求结果成功");
                mCallback.response(CODE_SUCCESS, data);
                if (isGoLogin){
                    isGoLogin = false;
                }
            } else {
                LogUtils.i("请求结果失败");
                // 401 and 403 are treated as an expired login. The redirect runs only when none is
                // already pending and the envelope's error flag is false, so several failing
                // requests call finishLoginLoseEfficacy once.
                if(code == 401
                        || code == 403){
                    //登录失效，避免重复跳转登录
                    if (!isGoLogin && !error){
                        isGoLogin = true;
                        MyApp.getInstance().finishLoginLoseEfficacy(activity);
                    }
                }
                // The caller still gets error() after a redirect. The message is data when
                // non-empty and message otherwise; for example
                // {"code":500,"message":"busy","data":""} gives error(500, getStringHttp("busy")).
                mCallback.error(code, StringUtil.getStringHttp(StringUtil.isEmpty(data) ? msg : data));
            }
        }
    }

    /**
     * 获取地址
     *
     * @param activity activity
     * @param url      请求地址
     * @param params   传参
     * @param mCallback 回调接口
     */
    static void getSite(final Activity activity,
                        String url,
                        final Map<String, String> params,
                        final RequestCallBack mCallback) {
        // Unlike the other request methods, no connectivity or URL check runs and no token headers
        // are sent; params must be non-null for this log line.
        LogUtils.i("传参"+params.toString());
        GetRequest<String> request = OkGo.<String>get(url)
                .tag(activity)
                .params(params);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.i("请求结果"+response.body());
                // An empty success body is reported as ERR_SERVER, as in parseResponse.
                if (TextUtils.isEmpty(response.body())) {
                    mCallback.error(ERR_SERVER, "The server is busy. Please try again later");
                    return;
                }
                try {
                    JSONObject jo = JSONTools.parseJSON(response.body());
                    Log.e("onSuccess: JSONObject",jo.toString());
                    // This reply has a different shape from parseResponse's envelope: success is
                    // an infocode of 10000, and the result is the location field of the first
                    // element of geocodes.
                    int code = JSONTools.getInt (jo, "infocode");
                    if (10000 == code) {
                        LogUtils.i("请求结果成功");
                        // An empty or missing geocodes array throws here, and the catch below
                        // turns that into error(ERR_ADDRESS, …) instead of a crash.
                        JSONObject jsonObject = jo.getJSONArray("geocodes").getJSONObject(0);
                        Log.e("onSuccess: ",jsonObject.getString("location")+"=============");
                        // The location text is passed through StringUtil.getString and delivered
                        // with CODE_SUCCESS, so callers handle it like any other success.
                        mCallback.response(CODE_SUCCESS, StringUtil.getString(jsonObject.getString("location")));
                    } else {
                        // Any other infocode is reported as ERR_ADDRESS (901), the same code used
                        // for an empty URL.
                        LogUtils.i("请求结果失败");
                        //请求失败
                        mCallback.error(ERR_ADDRESS, "获取位置错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    //请求失败
                    mCallback.error(ERR_ADDRESS, "获取位置异常");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.i("错误结果"+response.body());
                if (response.body() == null){
                    mCallback.error(response.code(), activity.getString(R.string.load_error));
                    return;
                }
                mCallback.error(response.code(), StringUtil.getStringHttp(response.body()));
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }
        });
    }

    /**
     * 判断地址
     *
     * @param url URL地址
     * @param mCallback 回调接口
     * @return true为地址正确
     */
    private static boolean checkUrl(String url, RequestCallBack mCallback) {
        // Only null or empty URLs fail, and the callback hears about them through ERR_ADDRESS only
        // when it is non-null.
        if (TextUtils.isEmpty(url)) {
            if (mCallback != null) {
                mCallback.error(ERR_ADDRESS, "地址错误，请检查后重试");
            }
            return false;
        } else {
            return true;
        }
    }
}
