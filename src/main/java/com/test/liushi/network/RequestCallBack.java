package com.test.liushi.network;

/**
 * 网络请求回调类
 */

public interface RequestCallBack {
    /**
     * @param what    请求状态码
     * @param message 请求回调Json
     */

    void response(int what, String message);


    /**
     * @param what    发生错误时的错误状态码
     * @param message 错误信息
     */
    void error(int what, String message);


    /**
     * @param what    发生错误时的错误状态码
     * @param message 错误信息
     */
    void noNetwork(int what, String message);

}
