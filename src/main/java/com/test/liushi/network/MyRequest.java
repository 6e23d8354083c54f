/*
 * Turns each server operation into one static call. Each call builds a fresh string-to-string map,
 * fills in the keys that endpoint expects, and hands the map, an endpoint from Constants, the
 * calling Activity and the caller's RequestCallBack to one RequestUtil method: postBody, get,
 * getHead, deleteBody, or post with files. Results reach the caller only through that callback.
 * Every method is void, and no state is kept beyond the static constants. The two image uploads
 * first compress the picture with Luban and send it only after compression succeeds, and a
 * compression failure is reported through the same callback's error method.
 */
package com.test.liushi.network;

import android.app.Activity;
import android.util.Log;

import com.test.liushi.util.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 本地请求网络类
 */

public class MyRequest {
    /**
     * Fixed page length sent with each paged query here (orders, messages and money records), so
     * callers only move the page number. For example, page 3 goes out as page "3" with size "10".
     */
    public static final int pageSize = 10;
    public static final int selectPageSize = 30;

    /**
     * 登录接口
     */
    public static void userLogin(final Activity activity, String mobile,
                                 String password, RequestCallBack back) {
        // Both values are put without any check, so null or empty input still becomes a map entry.
        // Any validation has to happen before this call.
        Map<String, String> mMap = new HashMap<>();
        mMap.put("mobile", mobile);
        mMap.put("password", password);
        RequestUtil.postBody(activity, Constants.LOGIN_URL, mMap, back);
    }

    /**
     * 图片验证码
     */
    public static void getImageCode(final Activity activity, String key,
                                    RequestCallBack back) {
        // This is the only call in the class that uses RequestUtil.get; the other reads use
        // getHead. The caller's key is its single parameter.
        Map<String, String> mMap = new HashMap<>();
        mMap.put("key", key);
        RequestUtil.get(activity, Constants.IMAGE_CODE_URL, mMap, back);
    }

    /**
     * 短信验证码
     */
    public static void sendMessage(final Activity activity, String mobile, RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("mobile", mobile);
        RequestUtil.postBody(activity, Constants.SMS_URl, mMap, back);
    }

    /**
     * 注册
     */
    public static void sendRegister(final Activity activity, String mobile, String userName,
                                    String valiCode, String password, RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("mobile", mobile);
        // userName is optional. When StringUtil.isEmpty reports it empty, the key is left out of
        // the map entirely rather than sent blank, while the other three keys are always sent.
        if (!StringUtil.isEmpty(userName))
            mMap.put("userName", userName);
        mMap.put("valiCode", valiCode);
        mMap.put("password", password);
        RequestUtil.postBody(activity, Constants.REGISTER_CODE_URL, mMap, back);
    }

    /**
     * 忘记密码接口
     */
    public static void findPassWord(final Activity activity, String mobile,
                                    String valiCode, String password, RequestCallBack back) {
        // Sends the same keys as registration except userName, all put unconditionally.
        Map<String, String> mMap = new HashMap<>();
        mMap.put("mobile", mobile);
        mMap.put("valiCode", valiCode);
        mMap.put("password", password);
        RequestUtil.postBody(activity, Constants.USER_FIND_PASSWORD, mMap, back);
    }

    /**
     * 用户信息 查询
     */
    public static void userInfo(final Activity activity, RequestCallBack back) {
        // An empty map is still passed, so RequestUtil always gets a parameter map. Every
        // parameterless call in this class follows the same pattern.
        Map<String, String> mMap = new HashMap<>();
        RequestUtil.postBody(activity, Constants.USER_INFO, mMap, back);
    }

    /**
     * 用户信息 修改
     */
    public static void userInfoAmend(final Activity activity, int amendType,
                                     String data, RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        // amendType picks the single key to send: 1010 sends data as nickName, and 1000 sends it
        // as avatar. Any other value matches no case, so an empty map is posted and data is not
        // included.
        switch (amendType) {
            case 1010:
                mMap.put("nickName", data);
                break;
            case 1000:
                mMap.put("avatar", data);
                break;
        }
        RequestUtil.postBody(activity, Constants.USER_INFO_AMEND, mMap, back);
    }

    /**
     * 修改密码
     */
    public static void editPassword(final Activity activity, String oldPassword,
                                    String password, RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("oldPassword", oldPassword);
        mMap.put("password", password);
        RequestUtil.postBody(activity, Constants.AMEND_PASS_WORD, mMap, back);
    }

    /**
     * 上传图片
     */
    public static void upDataImage(final Activity activity, final String type, String photoPath,
                                   final RequestCallBack mCallBack) {
        // Compression runs first, and the upload is nested in onSuccess, so nothing is sent until
        // a file comes back. ignoreBy(1024) leaves pictures of 1024 KB or less uncompressed and
        // passes them on as they are.
        Luban.with(activity).load(photoPath).ignoreBy(1024)
                .setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
                Log.d("ImageCompress", "使用鲁班IO模式压缩,开始压缩");
            }

            @Override
            public void onSuccess(File file) {
                Log.d("ImageCompress", "使用鲁班IO模式压缩,压缩成功");
                // RequestUtil.post takes a list of files, so the single result is wrapped in a
                // one-element list. type travels alongside it in the map, captured from the final
                // parameter.
                List<File> mFileList = new ArrayList<>();
                mFileList.add(file);
                Map<String, String> mMap = new HashMap<>();
                mMap.put("type", type);
                RequestUtil.post(activity, Constants.UPLOAD_PHOTO, mMap, mFileList, mCallBack);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("ImageCompress", "使用鲁班IO模式压缩,压缩过程出现问题" + e.getMessage());
                // A compression failure reaches the caller through error with what set to 1000 and
                // a fixed message, even though no request was made. The code 1000 comes from this
                // method, not from the server.
                mCallBack.error(1000, "图片异常，请重试");
            }
        }).launch();
    }

    /**
     * 司机真实信息 提交
     */
    public static void upDriverAllData(final Activity activity, String realName,
                                       String companyId, RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        // The caller's realName is sent under the key name.
        mMap.put("name", realName);
        mMap.put("companyId", companyId);
        RequestUtil.postBody(activity, Constants.REAL_NAME, mMap, back);
    }

    /**
     * 查询 所有城市
     */
    public static void queryAllCity(final Activity activity, RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        // Like the order, message and location reads below, this read goes through getHead.
        RequestUtil.getHead(activity, Constants.QUERY_ALL_CITY, mMap, back);
    }

    /**
     * 修改车辆收车状态
     */
    public static void modifyOutCarStatus(final Activity activity, String type,
                                          RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("type", type);
        RequestUtil.postBody(activity, Constants.MODIFY_OUT_CAR, mMap, back);
    }

    /**
     * 我的订单列表       可分页
     */
    public static void mineOrderLists(final Activity activity,
                                      int page, RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        // page comes from the caller, while size is always pageSize, and both are turned into
        // strings before being sent.
        mMap.put("page", String.valueOf(page));
        mMap.put("size", String.valueOf(pageSize));
        RequestUtil.getHead(activity, Constants.ORDER_LIST, mMap, back);
    }

    /**
     * 查看当前订单详情
     */
    public static void mineOrderListsDetail(final Activity activity,
                                            String orderId, RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        // The caller's orderId is sent under the key distributeOrderId. passengerLocation sends
        // the same key to a different endpoint.
        mMap.put("distributeOrderId", orderId);
        RequestUtil.getHead(activity, Constants.ORDER_LIST_DETAIL, mMap, back);
    }

    /**
     * 这是首页持续发单下的订单信息
     */
    public static void homeUnderwayOrder(final Activity activity, RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        RequestUtil.getHead(activity, Constants.HOME_UNDERWAY_ORDER, mMap, back);
    }

    /**
     * 乘客位置
     */
    public static void passengerLocation(final Activity activity,
                                         String orderId, RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("distributeOrderId", orderId);
        RequestUtil.getHead(activity, Constants.PASSENGER_LOCATION, mMap, back);
    }

    /**
     * 乘客接送 修改 orderId : 订单ID   state : 5
     */
    public static void passengerGetCar(final Activity activity,
                                       String orderId, String distributeId, RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("orderId", orderId);
        mMap.put("distributeId", distributeId);
        // state is fixed at "5" on every call, so this method can only move an order to that one
        // state. orderId and distributeId are sent as given.
        mMap.put("state", "5");
        RequestUtil.postBody(activity, Constants.PASSENGER_GET_CAR, mMap, back);
    }

    /**
     * 退出登录
     */
    public static void outLogin(final Activity activity, RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        // Logout is one of two calls that use deleteBody, the other being driverZFBAmountDelete.
        // It sends an empty map.
        RequestUtil.deleteBody(activity, Constants.OUT_LOGIN, mMap, back);
    }


    /**
     * 消息列表
     */
    public static void messageLists(final Activity activity,
                                    final int page, RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        // type is fixed at "1" next to the paging pair, so only that message type is ever
        // requested from here.
        mMap.put("type", "1");
        mMap.put("page", String.valueOf(page));
        mMap.put("size", String.valueOf(pageSize));
        RequestUtil.getHead(activity, Constants.MESSAGE_LIST, mMap, back);
    }


    /**
     * 判断信息是否 通过认证
     */
    public static void driverInfoSucceed(final Activity activity,
                                         RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        RequestUtil.postBody(activity, Constants.DRIVER_INFO_SUCCEED, mMap, back);
    }


    /**
     * 接受/拒绝 订单
     */
    public static void driverHomeOrder(final Activity activity, String id, boolean isSelect,
                                       RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("id", id);
        // 1：接受    2：拒绝
        if (isSelect)
            mMap.put("state", "1");
        else
            mMap.put("state", "2");
        RequestUtil.postBody(activity, Constants.DRIVER_HOME_ORDER, mMap, back);
    }


    /**
     * 我的账户状态
     */
    public static void driverMoneyStatus(final Activity activity,
                                         RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        RequestUtil.postBody(activity, Constants.DRIVER_MONEY_STATUS, mMap, back);
    }

    /**
     * 查询 流水记录 和 提现记录
     */
    public static void driverQueryRecord(final Activity activity, final int pageNum,
                                         boolean isWithdrawRecord, RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        // The paging keys here are pageNum and pageSize, not page and size as in the order and
        // message lists. The same map goes to either endpoint, and isWithdrawRecord alone decides
        // which one.
        mMap.put("pageNum", String.valueOf(pageNum));
        mMap.put("pageSize", String.valueOf(pageSize));
        if (isWithdrawRecord)
            RequestUtil.postBody(activity, Constants.DRIVER_QUERY_WITHDRAW_RECORD, mMap, back);
        else
            RequestUtil.postBody(activity, Constants.DRIVER_QUERY_MONEY_RECORD, mMap, back);
    }

    /**
     * 申请提现
     */
    public static void driverWithdrawMoney(final Activity activity,
                                           String accountId, String amount,
                                           RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("accountId", accountId);
        // amount is passed on as the caller's string with no parsing or range check, so a value
        // such as "12.50" is sent exactly as typed.
        mMap.put("amount", amount);
        RequestUtil.postBody(activity, Constants.DRIVER_WITHDRAW_MONEY, mMap, back);
    }

    /**
     * 查询单笔提现的 订单状态
     */
    public static void driverWithdrawResult(final Activity activity,
                                            String orderId, RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        // The caller's orderId is sent under the key cashOutId.
        mMap.put("cashOutId", orderId);
        RequestUtil.postBody(activity, Constants.DRIVER_WITHDRAW_RESULT, mMap, back);
    }

    /**
     * 图片上传
     */
    public static void upImageData(final Activity activity, String photoPath,
                                   final RequestCallBack mCallBack) {
        // Follows the same compress-then-upload order as upDataImage, but targets the image upload
        // endpoint with an empty map and no type. Its failure path also reports 1000 through
        // error.
        Luban.with(activity).load(photoPath).ignoreBy(1024)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        Log.d("ImageCompress", "使用鲁班IO模式压缩,开始压缩");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.d("ImageCompress", "使用鲁班IO模式压缩,压缩成功");
                        List<File> mFileList = new ArrayList<>();
                        mFileList.add(file);
                        Map<String, String> mMap = new HashMap<>();
                        RequestUtil.post(activity, Constants.DRIVER_UP_IMAGES, mMap, mFileList, mCallBack);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ImageCompress", "使用鲁班IO模式压缩,压缩过程出现问题" + e.getMessage());
                        mCallBack.error(1000, "图片异常，请重试");
                    }
                }).launch();
    }

    /**
     * 支付宝账户列表
     */
    public static void driverZFBAmount(final Activity activity, RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        // type is fixed at "2", the same value driverZFBAmountAdd sends.
        mMap.put("type", "2");
        RequestUtil.postBody(activity, Constants.DRIVER_AMOUNT, mMap, back);
    }

    /**
     * 绑定支付宝 点击获取验证码
     */
    public static void driverBindingZFB(final Activity activity, String mPhone,
                                        RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("phone", mPhone);
        RequestUtil.postBody(activity, Constants.DRIVER_BINDING_ZFB_CODE, mMap, back);
    }

    /**
     * 绑定支付宝账号
     */
    public static void driverZFBAmountAdd(final Activity activity,
                                          String cardNumber, String name, String code,
                                          String cardId, RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        mMap.put("cardNumber", cardNumber);
        mMap.put("type", "2");
        mMap.put("name", name);
        mMap.put("code", code);
        // cardId is optional. When StringUtil.isEmpty reports it empty, it is left out, and
        // otherwise it is sent along with the other four keys.
        if (!StringUtil.isEmpty(cardId))
            mMap.put("cardId", cardId);
        RequestUtil.postBody(activity, Constants.DRIVER_AMOUNT_ADD, mMap, back);
    }

    /**
     * 支付宝账号删除
     */
    public static void driverZFBAmountDelete(final Activity activity,
                                             String cardId, RequestCallBack back) {
        Map<String, String> mMap = new HashMap<>();
        // The caller's cardId is sent under the key id through deleteBody.
        mMap.put("id", cardId);
        RequestUtil.deleteBody(activity, Constants.DRIVER_BINDING_DELETE, mMap, back);
    }

}
