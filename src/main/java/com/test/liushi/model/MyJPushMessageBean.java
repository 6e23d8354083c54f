/*
 * Holds a custom push message as a type code and content text; being Serializable, it can be put
 * into an Intent extra or Bundle.
 */
package com.test.liushi.model;

import java.io.Serializable;

/**
 * 极光推送自定义消息：type 1 刷新首页，3 订单取消
 */
public class MyJPushMessageBean implements Serializable {
    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
