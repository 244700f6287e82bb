/*
 * Reads and writes app settings in one private SharedPreferences file, through a lazily created,
 * synchronized singleton. Each call looks the preferences up again through the application
 * instance, so none may run before AppHealthApplication.onCreate has stored it. Writes use apply,
 * which updates the in-memory values at once and saves to disk in the background.
 */
package com.sellara.retrofithttp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tw.sylazo.AppHealthApplication;

/**
 * 应用设置，保存在SharedPreferences中
 */
public class SPUtils {
    private static final String NAME = "app_settings";
    private static SPUtils mUtils;

    private SPUtils() {
    }

    public static synchronized SPUtils getInstance() {
        if (mUtils == null) {
            mUtils = new SPUtils();
        }
        return mUtils;
    }

    private SharedPreferences sp() {
        return AppHealthApplication.mInstance.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key gives an empty string.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /**
     * A missing key gives 0, and unlike the other getters this one takes no default.
     */
    public int getInt(String key) {
        return sp().getInt(key, 0);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
