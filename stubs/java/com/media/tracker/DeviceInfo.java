/*
 * Stand-in for the video play-statistics SDK, which cannot be had here. Its core, PlayLogic in
 * com.b.b.playback, is the app's own; these are the entry points and types around it.
 */
package com.media.tracker;

import android.content.Context;
import android.os.Build;

import com.media.tracker.model.VideoInfo;
import com.media.tracker.player.Player;
import com.media.tracker.player.VodPlayer;
import com.sdk.prefs.PreferenceStore;
import com.sdk.prefs.TrackerKeys;
import com.sdk.util.SessionIdGenerator;

/** The tracker for this device: its key, and the plays it counts. */
public class DeviceInfo {
	/** Receives the tracker's debug lines when set. */
	public interface DebugLogger {
		void log(String line);
	}

	public static DebugLogger logger;

	private final Context context;
	private final String vdProfile;

	private DeviceInfo(String vdProfile, Context context) {
		this.vdProfile = vdProfile;
		this.context = context.getApplicationContext();
	}

	/** The tracker for the app's video profile. */
	public static DeviceInfo getInstance(String vdProfile, String sdProfile, Context context) {
		return new DeviceInfo(vdProfile, context);
	}

	/** The tracker PlayLogic reads the device from. */
	public static DeviceInfo create(String videoId, String accessKey, Context context) {
		return new DeviceInfo(accessKey, context);
	}

	/** A random key made on first use and kept. */
	public String getDeviceKey() {
		PreferenceStore store = new PreferenceStore("_GVD_TRACKER", context);
		String key = store.getString(TrackerKeys.COOKIE_ID_KEY, null);
		if (key == null) {
			key = SessionIdGenerator.generate();
			store.putString(TrackerKeys.COOKIE_ID_KEY, key);
		}
		return key;
	}

	public static String getDeviceModel() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	public VodStats newVodStats(VideoInfo video, VodPlayer player) {
		return new VodStats(context, vdProfile, video, player);
	}

	public LiveStats newLiveStats(VideoInfo video, Player player) {
		return new LiveStats(context, vdProfile, video, player);
	}
}
