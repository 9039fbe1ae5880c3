/*
 * Stores key-value pairs in the app context's private "fy_preference" SharedPreferences file,
 * fetching the prefs again on every call.
 */
package cn.galvevex.feiyuexuetang.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.galvevex.feiyuexuetang.AppContext;

/**
 * 轻量级数据保存工具类
 */
public final class PrefsUtil {
    public static SharedPreferences getPrefs() {
        return AppContext.getContext().getSharedPreferences("fy_preference", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getPrefs().getString(key, null);
    }

    public static void putString(String key, String value) {
        // commit() writes synchronously on the calling thread, and its success result is
        // discarded.
        getEditor().putString(key, value).commit();
    }

    public static void putBoolean(String key, boolean flag) {
        getEditor().putBoolean(key, flag).commit();
    }

    private static SharedPreferences.Editor getEditor() {
        return getPrefs().edit();
    }

    public static boolean getBoolean(String key) {
        // A key that was never stored reads as true, not false.
        return getPrefs().getBoolean(key, true);
    }
}
