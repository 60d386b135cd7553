/*
 * Sends bind and unbind requests for an app through a MessageSender. The static helpers build
 * intents with the SUBSCRIBE or UNSUBSCRIBE action and start this service on the application
 * context, and handleIntent routes them by action. Unbinds are also recorded in the static
 * unbindMap, which is loaded from preferences at class load and saved after each change.
 * resubscribeAll replays a subscribe for each app in RegistrationService.registeredApps.
 */
package com.pelvania.c2u.service;

import android.app.IntentService;
import android.content.Intent;

import com.pelvania.c2u.PushApplication;
import com.pelvania.c2u.push.MessageSender;
import com.pelvania.c2u.util.Logger;
import com.pelvania.c2u.util.PreferenceUtil;

import java.util.Map;

public class SubscriptionService extends IntentService {
	/**
	 * Keyed by appId with the clientId as value, so a repeated unsubscribe for the same app
	 * overwrites the earlier clientId.
	 */
	public static Map<String, String> unbindMap = PreferenceUtil
			.loadUnbindApps();
	private final String tag = "SubscriptionService";
	private MessageSender subscriptionClient;

	public SubscriptionService() {
		super(null);
		subscriptionClient = new MessageSender();
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		handleIntent(intent);
	}

	public void handleIntent(Intent intent) {
		String appId = intent.getStringExtra("appId");
		String clientId = intent.getStringExtra("clientId");
		// The shared device id is refreshed from preferences on every intent, before the appId
		// check, so even ignored intents update it.
		RegistrationService.deviceId = PreferenceUtil.getDeviceId();

		if (appId == null)
			return;
		if ("com.pelvania.c2u.intent.SUBSCRIBE".equals(intent.getAction())) {
			// A bind goes out only when both device id and device key are set. Otherwise the
			// subscribe is dropped with no log.
			if ((RegistrationService.deviceId != null)
					&& (RegistrationService.deviceKey != null)) {
				subscriptionClient.sendBind(appId, clientId);
				Logger.debug(tag, "service bind is send " + "{appId[" + appId
						+ "]clientId[" + clientId + "]}" + ", wait server return clientID");
			}

		} else if ("com.pelvania.c2u.intent.UNSUBSCRIBE".equals(intent.getAction())) {
			// The map is persisted before sendUnbind runs, so the record survives a send that
			// throws.
			unbindMap.put(appId, clientId);
			Logger.debug(tag, "[examplevendor]unBindAppsMap<String,String> = "+unbindMap.toString());
			PreferenceUtil.saveUnbindApps(unbindMap);
			subscriptionClient.sendUnbind(appId, clientId);
			Logger.debug(tag, "service unbind is send " + "{appId[" + appId
					+ "]clientId[" + clientId + "]}" + ", wait server return reslut");
			
		}
	}

	public static void sendUnsubscribe(String appId, String clientId) {
		Intent localIntent = new Intent();
		localIntent.setClass(PushApplication.appContext,
				SubscriptionService.class);
		localIntent.setAction("com.pelvania.c2u.intent.UNSUBSCRIBE");
		localIntent.putExtra("appId", appId);
		localIntent.putExtra("clientId", clientId);
		PushApplication.appContext.startService(localIntent);
	}

	public static void sendSubscribe(String appId, String clientId) {
		Intent localIntent = new Intent();
		localIntent.setClass(PushApplication.appContext,
				SubscriptionService.class);
		localIntent.setAction("com.pelvania.c2u.intent.SUBSCRIBE");
		localIntent.putExtra("appId", appId);
		// Both a null reference and the literal text "null" count as no id here.
		if(clientId != null && !"null".equals(clientId)){
			// the clientId extra is only added when a real id is known
			localIntent.putExtra("clientId", clientId);
		}
		PushApplication.appContext.startService(localIntent);
	}

	public static void resubscribeAll() {
		for (Map.Entry<String, String> registeredApp : RegistrationService.registeredApps
				.entrySet()) {
			SubscriptionService.sendSubscribe((String) registeredApp.getKey(),
					((String) registeredApp.getValue()).split(":")[0]);
		}
	}
}
