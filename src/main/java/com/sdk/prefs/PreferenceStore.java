package com.sdk.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 持久化数据统一管理
 */
public class PreferenceStore {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    public PreferenceStore(String storageName, Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(storageName, Context.MODE_PRIVATE);
        // One editor is kept and reused for every write to this storage file.
        editor = prefs.edit();
    }

    /**
     * 设置字符型键值
     * @param key 键名
     * @param value 键值
     */
    public void putString(String key, String value) {
        editor.putString(key, value);
        // commit() writes synchronously on the calling thread, so the value is stored before this
        // method returns.
        editor.commit();
    }

    /**
     * 获取字符型键值(返回默认值)
     * @param key 键名
     * @param defaultValue 返回的默认值
     * @return 键值
     */
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * 根据键名删除相应键及值
     * @param key 键名
     */
    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }
}
