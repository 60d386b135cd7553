package com.pelvania.c2u.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelvania.c2u.PushApplication;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class NetworkUtil {

	public static final String SERVER_HOST = "203.0.113.10";
	public static final String SERVER_IP = "203.0.113.10";
	public static final int SERVER_PORT = 8080;
	public static final String PROXY_IP = "10.0.0.172";
	public static final int HTTP_PORT = 80;
	private static final String TAG = "NetWorkUtil";

	public static boolean isNetworkConnected() {
		NetworkInfo nwInfo = getActiveNetworkInfo2();
		if (nwInfo != null && nwInfo.isConnected()) {
			return true;
		}
		return false;
	}

	/**
	 * Resolves the server_ip preference (SERVER_IP until one is set) and caches the address in
	 * preferences. If lookup fails it falls back to the last cached
	 * address, and it returns null if that lookup fails too.
	 */
	public static InetAddress resolveServerAddress() {

		InetAddress addr = null;

		try {
			addr = InetAddress.getByName(PreferenceUtil.getServerIp());
			final String ip = addr.getHostAddress();

			if (!PreferenceUtil.getServerIp().equals(ip)) {
				PreferenceUtil.setServerIp(ip);
			}
		} catch (final UnknownHostException e) {
			Logger.error(TAG, "UnknownHost error-> " + e.toString());
			try {
				return InetAddress.getByName(PreferenceUtil.getServerIp());
			} catch (UnknownHostException e1) {
			}
		}
		return addr;
	}

	/**
	 * Returns null when no network is active. PushApplication.appContext must be set.
	 */
	public static NetworkInfo getActiveNetworkInfo2() {
		ConnectivityManager mgr = (ConnectivityManager) PushApplication.appContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		return mgr.getActiveNetworkInfo();
	}
}
