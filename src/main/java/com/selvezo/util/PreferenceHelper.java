package com.selvezo.util;

import android.content.Context;

/**
 * Named string settings, such as push_key, in the app's preferences.
 */
public class PreferenceHelper {

	public static void setPreference(Context context, String key, String value) {
		PreferenceStore.prefs(context).edit().putString(key, value).commit();
	}

	public static String getPreference(Context context, String key) {
		return PreferenceStore.prefs(context).getString(key, null);
	}
}
