/*
 * Stores and reads string values in one private SharedPreferences file, caches the host package
 * name in a static field, and checks whether a string holds real content. The AIDL client uses the
 * package name as the key under which the app id is kept.
 */
package com.pelvania.c2u;

import android.content.Context;
import android.content.SharedPreferences;

public class CacheUtils {

    static final String CACHE_NAME = "com.hudee.afmobi.cache";

    public static String packageName ="";
    public static String AIDL_SERVICE_ACTION = "com.pelvania.c2u.aidlService";

    public static void putCache(Context mContext, String key, String value) {
        SharedPreferences settings = mContext.getSharedPreferences(
                CACHE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // commit() writes synchronously, so a getCache that follows sees the new value.
        editor.commit();
    }

    public static String getCache(Context mContext, String key){
        SharedPreferences settings = mContext.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
        // A missing key yields an empty string rather than null.
        return settings.getString(key, "");
    }
    public static String getAppPackage(Context mContext){
        // The name is computed once; later calls return the cached value even when given another
        // Context.
        if (packageName.length() == 0) {
            packageName = mContext.getPackageName();
        }
        return packageName;
    }

    public static boolean isValid(String value){
        // For example null, "   " and " NULL " are all rejected, while "abc" passes.
        if (value != null && !"".equalsIgnoreCase(value.trim()) && !"null".equalsIgnoreCase(value.trim())){
            return true;
        }
        return false;
    }
}
