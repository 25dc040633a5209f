/*
 * Static wrappers over three private SharedPreferences files: the main file, a permanent file and
 * a privacy file. Getters either take a default from the caller or fix one: null for strings, -1
 * for longs, and false for permanent and privacy booleans. The last three getters read fixed keys
 * from the main file through the application singleton.
 */
package com.fenvonia.librarycommon.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvonia.extra.LCApplication;

/**
 * 本地存储。
 * 登录信息等存在 "LearnClan" 中，退出登录时清空；
 * 历史账号等长期保存的数据存在永久文件中；隐私协议的同意状态单独保存。
 */
public class PreferencesUtils {

    /** 与 ReLoginUtil 读取的文件同名 */
    public static final String PREFERENCE_NAME = "LearnClan";
    public static final String PERMANENT_PREFERENCE_NAME = "LearnClanPermanent";
    public static final String PRIVACY_PREFERENCE_NAME = "LearnClanPrivacy";

    private static SharedPreferences preferences(Context context) {
        // MODE_PRIVATE keeps each file readable only by this app.
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences permanent(Context context) {
        return context.getSharedPreferences(PERMANENT_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences privacy(Context context) {
        return context.getSharedPreferences(PRIVACY_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit() writes on the calling thread and blocks until the write is done; the returned
        // boolean is the write result.
        return preferences(context).edit().putString(key, value).commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static boolean putInt(Context context, String key, int value) {
        return preferences(context).edit().putInt(key, value).commit();
    }

    /**
     * 没有时返回 -1
     */
    public static long getLong(Context context, String key) {
        // -1 doubles as the marker for an absent key, so a stored -1 cannot be told apart from a
        // missing key.
        return preferences(context).getLong(key, -1);
    }

    public static boolean putLong(Context context, String key, long value) {
        return preferences(context).edit().putLong(key, value).commit();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return preferences(context).edit().putBoolean(key, value).commit();
    }

    public static void clearPreferences(Context context) {
        // Clears every key in the main file only; the permanent and privacy files are untouched,
        // and the commit result is dropped.
        preferences(context).edit().clear().commit();
    }

    public static void clearPreferencesByKey(Context context, String key) {
        // Removing a key that does not exist is harmless and still commits.
        preferences(context).edit().remove(key).commit();
    }

    public static String getPermanentString(Context context, String key) {
        return permanent(context).getString(key, null);
    }

    public static boolean putPermanentString(Context context, String key, String value) {
        return permanent(context).edit().putString(key, value).commit();
    }

    /**
     * 没有时返回 -1
     */
    public static long getPermanentLong(Context context, String key) {
        return permanent(context).getLong(key, -1);
    }

    public static boolean putPermanentLong(Context context, String key, long value) {
        return permanent(context).edit().putLong(key, value).commit();
    }

    public static boolean getPermanentBoolean(Context context, String key) {
        // A missing key reads as false here, with no default supplied by the caller.
        return permanent(context).getBoolean(key, false);
    }

    public static boolean putPermanentBoolean(Context context, String key, boolean value) {
        return permanent(context).edit().putBoolean(key, value).commit();
    }

    public static void clearParmanentPreferencesByKey(Context context, String key) {
        // Removes one key from the permanent file; the main file is unaffected.
        permanent(context).edit().remove(key).commit();
    }

    public static boolean getPrivacyPolicyBoolean(Context context, String key) {
        // Privacy consent lives in its own file, so clearing the main file leaves the stored
        // consent as it was.
        return privacy(context).getBoolean(key, false);
    }

    public static boolean putPrivacyPolicyBoolean(Context context, String key, boolean value) {
        return privacy(context).edit().putBoolean(key, value).commit();
    }

    /**
     * 登录用户信息（json），没有登录过时为 null
     */
    public static String getUserInfo() {
        // All three fixed-key getters read the main file, so after clearPreferences they return
        // null.
        return getString(LCApplication.getInstance(), "USERINFO");
    }

    /**
     * 保存的登录名（Base64）
     */
    public static String getLoginId() {
        return getString(LCApplication.getInstance(), "LOGINID");
    }

    /**
     * 保存的密码（Base64）
     */
    public static String getPassword() {
        return getString(LCApplication.getInstance(), "PASSWORD");
    }
}
