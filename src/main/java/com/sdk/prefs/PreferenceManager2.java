/*
 * Keeps one PreferenceStore-backed manager per storage name in a static map and exposes string get
 * and put on it; getString yields null for a missing key.
 */
package com.sdk.prefs;

import android.content.Context;

import java.util.HashMap;

/**
 * Preference管理类
 */
public class PreferenceManager2 {

    private PreferenceStore store;

    public PreferenceManager2(String name, Context context) {
        store = new PreferenceStore(name, context);
    }

    /**
     * Keyed by storage name; only the Context passed with the first request for a name is used to
     * build its store.
     */
    private static HashMap<String, PreferenceManager2> instances = new HashMap<String, PreferenceManager2>();

    public static PreferenceManager2 getInstance(String name, Context context) {
        if (!instances.containsKey(name)) {
            instances.put(name, new PreferenceManager2(name, context));
        }
        return instances.get(name);
    }

    /**
     * 获取字符串
     */
    public String getString(String key) {
        return store.getString(key, null);
    }

    /**
     * 设置字符
     */
    public void putString(String key, String value) {
        store.putString(key, value);
    }
}
