/*
 * Null-tolerant readers over org.json: a null object or a missing key yields 0, "" or the given
 * default.
 */
package com.test.liushi.util;

import org.json.JSONObject;

/**
 * org.json 读取工具，取不到时返回默认值而不抛异常
 */
public class JSONTools {

    /**
     * 解析失败返回空对象
     */
    public static JSONObject parseJSON(String json) {
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static int getInt(JSONObject json, String key) {
        // optInt also converts numeric strings, so "12" reads as 12.
        return json == null ? 0 : json.optInt(key, 0);
    }

    /**
     * 字符串原样返回，对象和数组返回 JSON 文本，缺失或 null 返回 ""
     */
    public static String getString(JSONObject json, String key) {
        // isNull is true for an absent key and for JSON null, so neither becomes the text "null".
        if (json == null || json.isNull(key)) return "";
        return String.valueOf(json.opt(key));
    }

    public static boolean getBoolean(JSONObject json, String key, boolean def) {
        return json == null ? def : json.optBoolean(key, def);
    }
}
