/*
 * Copies push settings between processes. sendSyncBroadcast packs the registered and subscribed
 * app maps, the message status records, and the server, device, version and heartbeat preferences
 * into a permission-protected broadcast. onReceive on the other side writes them into local
 * preferences and the message status store. The sender's uid travels with the broadcast so a
 * process ignores its own. Only non-empty values that differ from the local ones overwrite the
 * scalar settings.
 */
package com.pelvania.c2u.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Process;
import android.util.Log;

import com.pelvania.c2u.PushApplication;
import com.pelvania.c2u.util.Logger;
import com.pelvania.c2u.util.MessageStatusDbAdapter;
import com.pelvania.c2u.util.PreferenceUtil;
import com.pelvania.c2u.util.PushConstants;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Keeps the push parameters in sync between the processes that host the push service.
 */
public class ParametersSyncReceiver extends BroadcastReceiver {
	private static final String TAG = "ParametersSyncReceiver";


	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		// Filtering is by uid, so every process running under the sender's uid drops the
		// broadcast, not just the sending one; a missing whoamI reads as 0.
		if(bundle.getInt("whoamI") != Process.myUid()) {

			Log.d("xr", "ParametersSyncReceiver.onReceive()");
			//Handle the changes of server and device;
			final String serverIp = bundle.getString("server_ip");
			final String deviceId = bundle.getString("device_id");
			final String deviceKey = bundle.getString("device_key");
			final String lastVersion = bundle.getString("last_version");
			// getInt gives 0 when the key is absent, and the check further down treats 0 as no
			// value.
			final int heartBeat = bundle.getInt("heart_beat_interval");

			Serializable appsRegObject = bundle.getSerializable("registered_apps");
			if(appsRegObject != null) {
				// Unlike the scalar fields below, the app maps and the message status are written
				// without comparing them to the local values.
				PreferenceUtil.saveRegisteredApps((HashMap<String, String>) appsRegObject);
			}

			Serializable appsSubObject = bundle.getSerializable("subscribed_apps");
			if(appsSubObject != null) {
				PreferenceUtil.saveSubscribedApps((HashMap<String, String>)appsSubObject);
			}
			//Load msg status.
			Serializable appsMsgStatus = bundle
					.getSerializable("message_status");
			if(appsMsgStatus != null) {
				MessageStatusDbAdapter messageStatusDbAdapter = MessageStatusDbAdapter
						.getInstance();
				messageStatusDbAdapter.open();
				// The adapter is opened only around the restore and closed right after it.
				messageStatusDbAdapter.restoreMessages((HashMap<String, String>) appsMsgStatus);
				messageStatusDbAdapter.close();
			}

			if(isNotEmpty(serverIp) && ! serverIp.equals(PreferenceUtil.getServerIp())) {
				PreferenceUtil.setServerIp(serverIp);
			}

			if(isNotEmpty(deviceId) && ! deviceId.equals(PreferenceUtil.getDeviceId())) {
				PreferenceUtil.setDeviceId(deviceId);
			}

			// Device key and version are compared ignoring case, so a change in case alone is not
			// written; server ip and device id compare exactly.
			if(isNotEmpty(deviceKey) && ! deviceKey.equalsIgnoreCase(PreferenceUtil.getDeviceKey())) {
				PreferenceUtil.setDeviceKey(deviceKey);
			}

			// Zero stands for absent here, so a heartbeat interval of 0 is never synced.
			if(heartBeat != 0 && PreferenceUtil.getHeartBeatInterval() != heartBeat) {
				PreferenceUtil.setHeartBeatInterval(heartBeat);
			}

			if(isNotEmpty(lastVersion) && ! lastVersion.equalsIgnoreCase(PreferenceUtil.getLastVersion())) {
				PreferenceUtil.setLastVersion(lastVersion);
			}

		} else {
			Logger.debug(TAG, "The sender is mySelf Igno!");
		}


	}

	public boolean isNotEmpty(String str) {
		// Returns false for null and the empty string; a string of only spaces counts as
		// non-empty.
		return (str != null && ! "".equalsIgnoreCase(str));
	}

	/**
	 * Send a sync command to all the other processes.
	 */
	public static void sendSyncBroadcast() {
		Intent syncIntent = new Intent("com.pelvania.c2u.sync.SYNC_PARAMS");
		Bundle bundle = new Bundle();

		bundle.putInt("whoamI", Process.myUid());

		bundle.putSerializable("registered_apps",
				(Serializable) PreferenceUtil.loadRegisteredApps());
		bundle.putSerializable("subscribed_apps",
				(Serializable) PreferenceUtil.loadSubscribedApps());

		MessageStatusDbAdapter messageStatusDbAdapter = MessageStatusDbAdapter.getInstance();
		messageStatusDbAdapter.open();
		// Expired records are purged before the snapshot so they are not sent to other processes.
		messageStatusDbAdapter.deleteExpiredMessages();
		HashMap<String, String> map = messageStatusDbAdapter.loadAllMessages();
		bundle.putSerializable("message_status",
				messageStatusDbAdapter.loadAllMessages());
		Logger.debug(TAG, "Sync msg status!" + map.toString());
		messageStatusDbAdapter.close();

		bundle.putString("server_ip",
				PreferenceUtil.getServerIp());
		bundle.putString("device_id",
				PreferenceUtil.getDeviceId());
		bundle.putString("device_key",
				PreferenceUtil.getDeviceKey());

		bundle.putString("last_version",
				PreferenceUtil.getLastVersion());
		bundle.putInt("heart_beat_interval",
				PreferenceUtil.getHeartBeatInterval());

		syncIntent.putExtras(bundle);
		// Only receivers holding the C2D message permission get this broadcast.
		PushApplication.appContext.sendBroadcast(syncIntent, PushConstants.PERMISSION_C2D_MESSAGE);
	}
}
