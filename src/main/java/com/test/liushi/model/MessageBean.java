/*
 * Holds one message's title, content and createAt text; MessageAdapter shows all three, passing
 * each through StringUtil.getString, and createAt goes to the time column as given.
 */
package com.test.liushi.model;

/**
 * 消息
 */
public class MessageBean {
    private String title;
    private String content;
    private String createAt;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateAt() {
        return createAt;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }
}
