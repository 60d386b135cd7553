/*
 * Reads and writes settings in one private SharedPreferences file: heartbeat interval, device id
 * and key, server address, last version and several maps of app entries. Every accessor goes
 * through PushApplication.appContext; when it is null, getters return a fixed default (null for id
 * and key), setters skip the write, and all but the heartbeat accessors log an error. Maps are
 * stored as JSON object strings: saveMap serialises them and loadMap parses them back into a new
 * HashMap.
 */
package com.pelvania.c2u.util;

import android.content.Context;

import com.pelvania.c2u.PushApplication;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PreferenceUtil {

	static final String TAG = "PreferenceUtil";

	public static final String KEY_HEART_BEAT_INTERVAL = "heart_beat_interval";
	public static final String KEY_DEVICE_ID = "device_id";
	public static final String KEY_DEVICE_KEY = "device_key";
	public static final String KEY_REGISTERED_APPS = "registered_apps";
	public static final String KEY_SUBSCRIBED_APPS = "subscribed_apps";
	public static final String KEY_UNBIND_APPS = "unbind_apps";
	public static final String KEY_SERVER_IP = "server_ip";
	public static final String KEY_LAST_VERSION = "last_version";
	public static final String KEY_MESSAGE_STATUS = "message_status";

	private static final String PREFS_NAME = "global";
	private static final String DEFAULT_VERSION = "1";

	public static int getHeartBeatInterval() {
		// 187 is returned both when nothing is saved and when there is no context.
		if (null != PushApplication.appContext)
			return PushApplication.appContext.getSharedPreferences(PREFS_NAME,
					Context.MODE_PRIVATE).getInt(KEY_HEART_BEAT_INTERVAL,
					187);
		return 187;
	}

	public static void setHeartBeatInterval(int n) {
		// commit writes to storage synchronously on the calling thread before returning.
		if (null != PushApplication.appContext)
			PushApplication.appContext.getSharedPreferences(PREFS_NAME,
					Context.MODE_PRIVATE).edit()
					.putInt(KEY_HEART_BEAT_INTERVAL, n).commit();
	}

	public static String getDeviceId() {

		// Null comes back both without a context and when no id was saved, so callers cannot tell
		// these cases apart.
		String id = null;

		if (PushApplication.appContext == null) {
			android.util.Log.e("xr", "PreferenceUtil.getDeviceId() PushEngine.context == null");
		} else {
			id = PushApplication.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_DEVICE_ID, null);
		}

		return id;
	}

	public static void setDeviceId(String id) {

		if (PushApplication.appContext == null) {
			android.util.Log.e("xr", "PreferenceUtil.setDeviceId() PushEngine.context == null");
		} else {
			PushApplication.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
									.edit().putString(KEY_DEVICE_ID, id).commit();
		}
	}

	public static String getDeviceKey() {

		String key = null;

		if (PushApplication.appContext == null) {
			android.util.Log.e("xr", "PreferenceUtil.getDeviceKey() PushEngine.context == null");
		} else {
			key = PushApplication.appContext.getSharedPreferences(
					PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_DEVICE_KEY,
					null);
		}
		return key;
	}

	public static void setDeviceKey(String key) {

		if (PushApplication.appContext == null) {
			android.util.Log.e("xr", "PreferenceUtil.setDeviceKey() PushEngine.context == null");
		} else {
			PushApplication.appContext.getSharedPreferences(
					PREFS_NAME, Context.MODE_PRIVATE).edit()
					.putString(KEY_DEVICE_KEY, key).commit();
		}
	}

	public static String getServerIp() {

		String ip = null;

		if (PushApplication.appContext == null) {
			android.util.Log.e("xr", "PreferenceUtil.getServerIP() PushEngine.context == null");
			// Falls back to NetworkUtil.SERVER_IP, which is also the default when nothing is
			// saved; NetworkUtil.resolveServerAddress resolves this value and saves the resolved
			// address back through setServerIp.
			ip = NetworkUtil.SERVER_IP;
		} else {
			ip = PushApplication.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_SERVER_IP, NetworkUtil.SERVER_IP);
		}

		return ip;
	}

	public static void setServerIp(String serverIp) {

		if (PushApplication.appContext == null) {
			android.util.Log.e("xr", "PreferenceUtil.saveServerIP() PushEngine.context == null");
		} else {
			PushApplication.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_SERVER_IP, serverIp).commit();
		}
	}

	public static String getLastVersion() {

		String version = null;

		if (PushApplication.appContext == null) {
			android.util.Log.e("xr", "PreferenceUtil.getLastVersion() PushEngine.context == null");
			// "1" is returned without a context or when no version was saved.
			version = DEFAULT_VERSION;
		} else {
			version = PushApplication.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_LAST_VERSION, DEFAULT_VERSION);
		}
		return version;
	}

	public static void setLastVersion(String version) {

		if (PushApplication.appContext == null) {
			android.util.Log.e("xr", "PreferenceUtil() PushEngine.context == null");
		} else {
			PushApplication.appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_LAST_VERSION, version).commit();
		}
	}

	public static void saveRegisteredApps(Map<String, String> apps) {
		saveMap(KEY_REGISTERED_APPS, apps);
	}

	public static void saveUnbindApps(Map<String, String> apps) {
		saveMap(KEY_UNBIND_APPS, apps);
	}

	public static Map<String, String> loadUnbindApps() {
		return loadMap(KEY_UNBIND_APPS);
	}

	public static void saveSubscribedApps(Map<String, String> topics) {
		saveMap(KEY_SUBSCRIBED_APPS, topics);
	}

	public static Map<String, String> loadRegisteredApps() {
		return loadMap(KEY_REGISTERED_APPS);
	}

	public static Map<String, String> loadSubscribedApps() {
		return loadMap(KEY_SUBSCRIBED_APPS);
	}

	private static void saveMap(String key, Map<String, String> map) {

		if (PushApplication.appContext == null) {
			android.util.Log.e("xr", "PreferenceUtil.saveMap() PushEngine.context == null");
		} else {
			// Each map entry becomes a string member of one JSON object, e.g. a map of a to b is
			// saved as {"a":"b"}.
			JSONObject json = new JSONObject(map);
			String str = json.toString();
			Logger.debug(TAG, "saved " + key + ":" + str);
			PushApplication.appContext
					.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
					.edit().putString(key, str).commit();
		}
	}

	private static Map<String, String> loadMap(String key) {

		Map<String, String> map = null;

		if (PushApplication.appContext == null) {
			android.util.Log.e("xr", "PreferenceUtil.loadMap() PushEngine.context == null");
			// A new empty map is returned even without a context, so the loaders never return
			// null.
			map = new HashMap<String, String>(8);
		} else {
			// The "{}" default makes a key that was never saved load as an empty map.
			String str = PushApplication.appContext
					.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
					.getString(key, "{}");
			map = new HashMap<String, String>(8);
			try {
				// Malformed JSON prints the stack trace and returns the entries read before the
				// error, possibly none; getString turns non-string values into their string form.
				JSONObject json = new JSONObject(str);
				Iterator<String> it = json.keys();
				while (it.hasNext()) {
					String k = it.next();
					map.put(k, json.getString(k));
				}
			} catch (JSONException ex) {
				ex.printStackTrace();
			}
			Logger.debug(TAG, "load " + key + " as " + map);
		}

		return map;
	}

}
