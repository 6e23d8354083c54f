/*
 * Persists app and user settings in SharedPreferences. Every value is stored as a string run
 * through EncryptUtil.desEncoder, with a key derived from KEY, and is decoded on read. Typed
 * setters convert ints, booleans and doubles with String.valueOf, and their getters parse the
 * decoded text back, so all types share one string path. Most accessors use the default file
 * PREFS_NAME. Named keys cover the token, profile fields, driver state and a JSON-serialized
 * UserInfoBean, and getTokenHeaders turns the stored token into a request header.
 */
package com.test.liushi.util;

import android.app.Activity;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpHeaders;
import com.test.liushi.base.MyApp;
import com.test.liushi.model.UserInfoBean;

/**
 * 本地存储助手
 */
public class SpHelper {
	
	private static final String KEY = "BEN";
	public static final String PREFS_NAME = "prefs_name";

	/**
	 * Both directions derive the DES key from md5Digest(KEY), so values written before a change to
	 * KEY will not decode to what was stored.
	 */
	private static String encoderStr(String str) {
		return EncryptUtil.desEncoder(str, EncryptUtil.md5Digest(KEY));
	}

	private static String decoderStr(String str) {
		return EncryptUtil.desDecoder(str, EncryptUtil.md5Digest(KEY));
	}

	/**
	 * 存储字符串
	 *
	 * @param prefsName
	 *            sp文件名
	 * @param key
	 *            key
	 * @param value
	 *            所要存储的值
	 */
	public static void setString(String prefsName, String key, String value) {
		SharedPreferences settings = MyApp.getAppContext().getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		value = encoderStr(value);
		editor.putString(key, value);
		// apply() updates the in-memory map at once and writes to disk asynchronously, so a read
		// that follows immediately already sees the new value.
		editor.apply();
	}

	/**
	 * 存储字符串
	 *
	 * @param key
	 *            key
	 * @param value
	 *            待存储的值
	 */
	public static void setString(String key, String value) {
		setString(PREFS_NAME, key, value);
	}

	public static String getString(String prefsName, String key, String defaultValue) {
		SharedPreferences settings = MyApp.getAppContext().getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
		String value = settings.getString(key, defaultValue);
		// An absent key yields defaultValue, which is returned without decoding, while any stored
		// value is decoded. A null defaultValue throws here.
		if (!defaultValue.equals(value)) {
			value = decoderStr(value);
		}
		return value;
	}

	/**
	 * 从默认的sp文件中取出值
	 *
	 * @param key
	 *            key
	 * @param defaultValue
	 *            默认值
	 * @return 默认sp文件中key对应的值
	 */
	public static String getString(String key, String defaultValue) {
		return getString(PREFS_NAME, key, defaultValue);
	}

	public static String getString(String key) {
		// Missing keys come back as the empty default passed here.
		return getString(PREFS_NAME, key, "");
	}


	public static void setInt(String prefsName, String key, int value) {
		setString(prefsName, key, String.valueOf(value));
	}

	public static void setInt(String key, int value) {
		setInt(PREFS_NAME, key, value);
	}

	public static int getInt(String prefsName, String key, int defaultValue) {
		// With nothing stored, getInt("k", 0) reads the default "0", skips decoding and returns 0.
		// A stored value that does not decode to digits throws NumberFormatException.
		return Integer.parseInt(SpHelper.getString(prefsName, key, String.valueOf(defaultValue)));
	}

	public static int getInt(String key, int defaultValue) {
		return getInt(PREFS_NAME, key, defaultValue);
	}

	public static void setBoolean(String prefsName, String key, boolean value) {
		setString(prefsName, key, String.valueOf(value));
	}

	public static void setBoolean(String key, boolean value) {
		setBoolean(PREFS_NAME, key, value);
	}

	public static boolean getBoolean(String prefsName, String key, boolean defaultValue) {
		// Boolean.parseBoolean never throws: anything other than "true" (ignoring case) becomes
		// false.
		return Boolean.parseBoolean(SpHelper.getString(prefsName, key, String.valueOf(defaultValue)));
	}

	public static boolean getBoolean(String key, boolean defaultValue) {
		return getBoolean(PREFS_NAME, key, defaultValue);
	}

	public static void setDouble(String prefsName, String key, double value) {
		setString(prefsName, key, String.valueOf(value));
	}

	public static void setDouble(String key, double value) {
		setDouble(PREFS_NAME, key, value);
	}

	public static double getDouble(String prefsName, String key, double defaultValue) {
		// Double.parseDouble throws NumberFormatException when the decoded text is not a number.
		return Double.parseDouble(SpHelper.getString(prefsName, key, String.valueOf(defaultValue)));
	}

	public static double getDouble(String key, double defaultValue) {
		return Double.parseDouble(SpHelper.getString(PREFS_NAME, key, String.valueOf(defaultValue)));
	}

	/**
	 * 清空所有数据
	 */
	public static void clearAll() {
		// Only the default file is cleared, so values written under another prefsName remain.
		SharedPreferences settings = MyApp.getAppContext().getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.clear();
		editor.apply();
	}

	public static void clear(String key) {
		SharedPreferences settings = MyApp.getAppContext().getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		// Removes the key from the default file only.
		editor.remove(key);
		editor.apply();
	}

	// token
	public static final String TOKEN = "token";
	public static String getToken() {
		return getString(TOKEN);
	}
	// 昵称
	public static final String NICKNAME = "nickname";
	// 头像
	public static final String HEAD_PHOTO = "headPhoto";
	// 手机号
	public static final String PHONE = "phone";
	// 密码
	public static final String PASSWORD = "password";

	public static String getNickname() {
		return getString(NICKNAME);
	}

	public static String getHeadPhoto() {
		return getString(HEAD_PHOTO);
	}

	public static String getPhone() {
		return getString(PHONE);
	}

	public static String getPassword() {
		return getString(PASSWORD);
	}

	public static void setToken(String token) {
		setString(TOKEN, token);
	}

	public static void setNickname(String username) {
		setString(NICKNAME, username);
	}

	public static void setHeadPhoto(String headPhoto) {
		setString(HEAD_PHOTO, headPhoto);
	}

	public static void setPhone(String phone) {
		setString(PHONE, phone);
	}

	public static void setPassword(String password) {
		setString(PASSWORD, password);
	}

	public static final String USER_INFO = "user_info";
	public static void setUserInfo(UserInfoBean userInfoBean) {
		try {
			// Errors during Gson serialization are printed and swallowed, and the previously
			// stored info is left unchanged.
			setString(USER_INFO, new Gson().toJson(userInfoBean));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static UserInfoBean getUserInfo() {
		// An empty stored string yields a fresh UserInfoBean rather than null. Otherwise the JSON
		// written by Gson is parsed with fastjson.
		if (StringUtil.isEmpty(getString(USER_INFO))) {
			return new UserInfoBean();
		} else {
			return JSON.parseObject(getString(USER_INFO), UserInfoBean.class);
		}
	}

	public static void saveUserInfo(int type, String message) {
		UserInfoBean info;
		if (StringUtil.isEmpty(SpHelper.getString(SpHelper.USER_INFO))) {
			info = new UserInfoBean();
		} else {
			info = getUserInfo();
		}
		// Only type 1010 changes a field (the nickname), and any other type saves the existing
		// info again unchanged.
		switch (type) {
			// 昵称
			case 1010:
				info.setNickName(message);
				break;
		}
		setUserInfo(info);
	}

	public static final String CAR_OUT_STATUS = "car_out_status";
	public static void setCarOutStatus(int status) {
		setInt(CAR_OUT_STATUS, status);
	}
	public static int getCarOutStatus() {
		// Returns 0 when nothing has been stored.
		return getInt(CAR_OUT_STATUS, 0);
	}


	public static final String DRIVER_STATE = "driver_state";
	public static void setDriverState(int type) {
		setInt(DRIVER_STATE, type);
	}
	public static int getDriverState() {
		return getInt(DRIVER_STATE, 0);
	}

	public static final String DRIVER_ID = "driver_id";
	public static void setDriverId(String driverId) {
		setString(DRIVER_ID, driverId);
	}

	public static String getDriverId() {
		return getString(DRIVER_ID);
	}

	/**
	 * 添加token到请求头
	 */
	public static HttpHeaders getTokenHeaders() {
		HttpHeaders headers = new HttpHeaders();
		// With no stored token the method returns null instead of empty headers, so callers must
		// handle null.
		if (StringUtil.isEmpty(getToken())) {
			return null;
		}
		// The decoded token is sent as the Authorization header value with no prefix added.
		headers.put(getTokenKey(), getToken());
		return headers;
	}

	/**
	 * token的key
	 */
	public static String getTokenKey() {
		return "Authorization";
	}
}
