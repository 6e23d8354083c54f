/*
 * Gathers the server addresses the app uses as string constants. Most endpoints are
 * package-private values built by appending a path to the private BASE_URL, so only classes in
 * this network package, such as MyRequest, can read them before handing them to RequestUtil. The
 * websocket, update-check and update-page addresses are public so other packages can use them.
 * long_url is the one field that is not final, so code elsewhere can reassign it, and it ends with
 * a uid query key, so a user id is appended to it when a connection is opened.
 */
package com.test.liushi.network;

/**
 * Every member is static, so there is nothing to create an instance for. The class declares no
 * constructor and holds no per-object state.
 */
public class Constants {
    /**
     * Each package-private endpoint below is this value followed by its own path, so changing it
     * moves all of them together. long_url, DETECTION_VERSIONS and UpData_Apk are written out in
     * full and do not follow it.
     */
    private static final String BASE_URL = "https://transit-api.example";

    /**
     * websocket  外网
     */
    public static String long_url = "ws://203.0.113.10:9189/ws?uid=";

    /**
     * 检测更新 外网
     */
    public static final String DETECTION_VERSIONS = "http://transit-api.example";

    /**
     * 图片验证码
     */
    final static String IMAGE_CODE_URL = BASE_URL + "/captcha";

    /**
     * 登录注册页
     */
    final static String REGISTER_CODE_URL = BASE_URL + "/register";

    /**
     * 短信验证码
     */
    final static String SMS_URl = BASE_URL + "/register/sms";

    /**
     * 登录请求链接
     */
    final static String LOGIN_URL = BASE_URL + "/login";

    /**
     * 获取个人数据~
     */
    final static String USER_INFO = BASE_URL + "/driver/getDriver";

    /**
     * 个人信息编辑
     */
    final static String USER_INFO_AMEND = BASE_URL + "/user/update";

    /**
     * 找回密码
     */
    final static String USER_FIND_PASSWORD = BASE_URL + "/password/reset";

    /**
     * 更改密码
     */
    final static String AMEND_PASS_WORD = BASE_URL + "/password/edit";

    /**
     * 图片上传
     */
    final static String UPLOAD_PHOTO = BASE_URL + "/driver/upPhone";

    /**
     * 提交认证信息
     */
    final static String REAL_NAME = BASE_URL + "/driver/submitData";

    /**
     * 获取城市列表
     */
    final static String QUERY_ALL_CITY = BASE_URL + "/driver/company/getCompanyCity";

    /**
     * 修改司机收车状态
     */
    final static String MODIFY_OUT_CAR = BASE_URL + "/driver/updateState";

    /**
     * 我的订单
     */
    final static String ORDER_LIST = BASE_URL + "/driver/distributeOrder/getDistributeOrderList";

    /**
     * 持续发单
     */
    final static String HOME_UNDERWAY_ORDER = BASE_URL + "/driver/distributeOrder/getDistributeOrder";

    /**
     * 地图定位
     */
    final static String PASSENGER_LOCATION = BASE_URL + "/driver/order/getOrderByState1AndDriver";

    /**
     * 乘客接单
     */
    final static String PASSENGER_GET_CAR = BASE_URL + "/driver/order/updateOrderState";

    /**
     * 订单详情
     */
    final static String ORDER_LIST_DETAIL = BASE_URL + "/driver/order/getOrderListByDistributeOrderId";

    /**
     * 退出登录
     */
    final static String OUT_LOGIN = BASE_URL + "/logout";

    /**
     * * 消息列表
     */
    final static String MESSAGE_LIST = BASE_URL + "/driver/newsClient/getByPage";

    /**
     * * 判断信息是否 通过认证
     */
    final static String DRIVER_INFO_SUCCEED = BASE_URL + "/driver/getVertifyMessage";

    /**
     * * 接受/拒绝 订单
     */
    final static String DRIVER_HOME_ORDER = BASE_URL + "/driver/distributeOrder/updateDistributState";

    /**
     * * 我的账户状态
     */
    final static String DRIVER_MONEY_STATUS = BASE_URL + "/Capital/cashData";

    /**
     * * 查询流水记录 和 提现记录
     */
    final static String DRIVER_QUERY_MONEY_RECORD = BASE_URL + "/Capital/getPayNum";
    /**
     * Has no comment of its own and shares the one above with DRIVER_QUERY_MONEY_RECORD.
     * MyRequest.driverQueryRecord picks this one when isWithdrawRecord is true and the other when
     * it is false, sending the same paging keys to either.
     */
    final static String DRIVER_QUERY_WITHDRAW_RECORD = BASE_URL + "/Capital/getCashOut";

    /**
     * * 申请提现
     */
    final static String DRIVER_WITHDRAW_MONEY = BASE_URL + "/Capital/applyCashOut";

    /**
     * * 查询单笔提现的 订单状态
     */
    final static String DRIVER_WITHDRAW_RESULT = BASE_URL + "/Capital/selectOneCashOut";

    /**
     * * 图片上传 POST
     */
    final static String DRIVER_UP_IMAGES = BASE_URL + "/images/upload";

    /**
     * * 支付宝账户列表
     */
    final static String DRIVER_AMOUNT = BASE_URL + "/Capital/getCardList";

    /**
     * * 绑定支付宝验证码
     */
    final static String DRIVER_BINDING_ZFB_CODE = BASE_URL + "/driver/card/sendMess";

    /**
     * * 添加支付宝账户
     */
    final static String DRIVER_AMOUNT_ADD = BASE_URL + "/driver/card/save";

    /**
     * * 删除支付宝账户
     */
    final static String DRIVER_BINDING_DELETE = BASE_URL + "/driver/card/deleteById";

    /**
     * * App 更新版本最新 版本更新
     */
    public static final String UpData_Apk = "http://updates.example:8888/app/downch.html";

}
