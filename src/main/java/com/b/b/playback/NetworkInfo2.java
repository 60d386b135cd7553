package com.b.b.playback;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * The device's hardware id and the network it plays over.
 */
class NetworkInfo2 {
	private final Context context;

	NetworkInfo2(Context context) {
		this.context = context;
	}

	/** The Android id of the device. */
	String getHardwareId() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/** The kind of network, such as WIFI or MOBILE, or "none". */
	String getNetworkId() {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
		return info != null ? info.getTypeName() : "none";
	}
}
