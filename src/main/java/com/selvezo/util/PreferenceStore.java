/*
 * Reads and writes boolean flags in one private preferences file, which PreferenceHelper's string
 * settings share through the package-private prefs method.
 */
package com.selvezo.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's first-run and cover flags.
 */
public class PreferenceStore {
	private static final String NAME = "cpcnet";

	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	/**
	 * Each write is committed synchronously, so a read right after it sees the new value.
	 */
	private static void put(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	/**
	 * An unset flag reads as false, so this stays false until setFirstLoad(true) has been stored.
	 */
	public static boolean isFirstLoad(Context context) {
		return prefs(context).getBoolean("firstLoad", false);
	}

	public static void setFirstLoad(Context context, boolean value) {
		put(context, "firstLoad", value);
	}

	public static boolean isSecLoad(Context context) {
		return prefs(context).getBoolean("secLoad", false);
	}

	public static void setSecLoad(Context context, boolean value) {
		put(context, "secLoad", value);
	}

	public static void setMyBg(Context context, boolean value) {
		put(context, "myBg", value);
	}

	public static void setIntroduce(Context context, boolean value) {
		put(context, "introduce", value);
	}

	/** Clears every stored user setting. */
	public static void clear11(Context context) {
		// Because the file is shared, this also removes every string PreferenceHelper stored.
		prefs(context).edit().clear().commit();
	}
}
