/*
 * IntentService that handles register and unregister requests from client apps and keeps the
 * static registration tables that PushService also reads. Both tables map an appId to a
 * colon-joined string. updateRegistration moves an entry from the registered table to the
 * subscribed table, and every change is written back through PreferenceUtil. hasRegistrations says
 * whether either table holds entries and gates PushService. Results and messages reach apps as
 * ordered broadcasts whose action and category are built from the target package, limited to
 * holders of the C2D message permission.
 */
package com.pelvania.c2u.service;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.pelvania.c2u.PushApplication;
import com.pelvania.c2u.util.CommonUtils;
import com.pelvania.c2u.util.Logger;
import com.pelvania.c2u.util.PreferenceUtil;

import java.util.Map;

/**
 * Handle Bind.
 */
public class RegistrationService extends IntentService {

	private static final String TAG = "RegistrationService";


	/**
	 * Set by the static block when either stored table is non-empty and by storeRegistration;
	 * cleared by removeRegistration once both are empty. PushService and SystemEventReceiver check
	 * it before doing work.
	 */
	public static boolean hasRegistrations;
	public static Map<String, String> registeredApps;
	public static Map<String, String> subscribedApps;

	public static String deviceId;
	public static String deviceKey;

	/**
	 * When set, a new registration triggers a resubscription of all apps.
	 */
	public static boolean paused = false;

	static {
		Log.d("xr","RegistrationService static init");
		// These are read once when the class initializes; later preference writes, such as those
		// from ParametersSyncReceiver, do not refresh the fields.
		deviceId = PreferenceUtil.getDeviceId();
		deviceKey = PreferenceUtil.getDeviceKey();
		registeredApps = PreferenceUtil.loadRegisteredApps();
		subscribedApps = PreferenceUtil.loadSubscribedApps();
		if (subscribedApps.size() > 0 || registeredApps.size() > 0) {
			hasRegistrations = true;
		}
	}

	public RegistrationService() {
		super(null);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Logger.info(TAG, "receive intent: " + intent);

		// After a manual stop, every request, register or unregister, is dropped with no reply to
		// the app.
		if(PushService.stoppedManually){
			Logger.warn(TAG, "afmobi pushService already manual closure, After the start pushService registration.");
            return;
		}

		String appId = intent.getStringExtra("appId");
		String clientId = intent.getStringExtra("clientId");
		PendingIntent app = intent.getParcelableExtra("app");

		if ("com.pelvania.c2u.intent.REGISTER".equals(intent.getAction())) {
			Logger.info(TAG,
					"register app:" + CommonUtils.maskString(appId) + ", client id:"
							+ CommonUtils.maskString(clientId) + ", intent target package: " + app.getTargetPackage()
			);

			register(appId, clientId, app.getTargetPackage());

			// The start is requested whether or not the app was already registered;
			// canStartService decides whether it goes through.
			PushService.startService("register app");
		} else if ("com.pelvania.c2u.intent.UNREGISTER".equals(intent.getAction())) {
			Logger.info(TAG, "unregister " + CommonUtils.maskString(appId)
					+ ", client id:" + CommonUtils.maskString(clientId)
					+ ", intent target package: " + app.getTargetPackage());

			/*
			 * if no clientId was passed in, take it from the saved subscription
			 */
			if (clientId == null) {
				Map<String, String> subscribedMaps = PreferenceUtil.loadSubscribedApps();
				String targetClientId = subscribedMaps.get(appId);
				if (targetClientId != null && targetClientId.contains(":")) {
					// The part before the first colon of the stored subscription becomes the
					// client id; for example "a:b" gives "a".
					clientId = targetClientId.split(":")[0];
				}
			}

			unregister(appId, clientId, app.getTargetPackage());
		}
	}

	private void register(String appId, String clientId, String targetPackage) {
		deviceId = PreferenceUtil.getDeviceId();
		// An app counts as already registered when a subscribed entry for it starts with the
		// client id; a null client id or device id goes straight to storeRegistration.
		if (deviceId != null && clientId != null && getSubscribedClient(appId, clientId) != null) {
			Logger.info(TAG, CommonUtils.maskString(clientId) + "@" + CommonUtils.maskString(appId) +
					" already registered");
			sendRegistrationResult(targetPackage, clientId, false, null);
		} else {
			Logger.info(TAG, "[Wzz]" + CommonUtils.maskString(clientId) + "@" + CommonUtils.maskString(appId) + " no registered");
			storeRegistration(appId, clientId, targetPackage);

			// When paused, storing a new registration also resubscribes every app through
			// SubscriptionService.
			if (paused) {
				SubscriptionService.resubscribeAll();
			}
		}
	}

	private void unregister(String appId, String clientId, String targetPackage) {
		// Reads freshly from preferences rather than from the static maps.
		if (PreferenceUtil.loadSubscribedApps().get(appId) == null &&
				PreferenceUtil.loadRegisteredApps().get(appId) == null) {
			Logger.debug(TAG, "Target:" + targetPackage + "[" + appId + "]is already unbinded!");
			sendRegistrationResult(targetPackage, null, true, null);
		} else {
			// No table entry is removed here; only the unsubscribe request is sent.
			SubscriptionService.sendUnsubscribe(appId, clientId);
		}
	}

	/**
	 * Sends a registration result to every subscribed app.
	 */
	public static void notifyAllApps(String reason) {
		for (Map.Entry<String, String> entry : subscribedApps
				.entrySet()) {
			if (entry.getValue() == null) {
				// Entries with a null value are skipped; the stored value is passed whole as the
				// target package.
				continue;
			}
			sendRegistrationResult(entry.getValue(), reason, false,
					null);
		}
	}

	/**
	 * send result to the target package
	 */
	public static void sendRegistrationResult(String targetPackage, String registrationId,
	                                   boolean unregistered, String errorMessage) {

		try {
			Logger.info(TAG, "register result: target:"
					+ "[" + targetPackage + "],"
					+ "Error code:"
					+ "{" + errorMessage + "}");
			// Example: target package com.example.app gives the action
			// com.example.app.REGISTRATION with the category com.example.app.
			Intent intent = new Intent(targetPackage + ".REGISTRATION");
			intent.addCategory(targetPackage);

			if (errorMessage != null) {
				intent.putExtra("error", errorMessage);
			}

			if (unregistered) {
				// The unregistered flag is the string "1", not a boolean.
				intent.putExtra("unregistered", "1");
			}
			PushApplication.appContext.sendOrderedBroadcast(intent, "com.pelvania.c2u.permission.C2D_MESSAGE");
		} catch (Exception e) {
			// Failures are printed and not rethrown, so callers never see them.
			e.printStackTrace();
		}
	}

	public static void sendMessage(String pId, String appId, String clientId,
	                        byte[] message) {
		try {
			Logger.info(TAG, "notify client@app:" + CommonUtils.maskString(clientId) + "@"
					+ CommonUtils.maskString(appId) + ", msg:" + CommonUtils.maskString(new String(message)));
			// The text getSubscribedClient returns, the stored value after the client id prefix,
			// becomes both the action prefix and the category.
			String targetAddress = getSubscribedClient(appId, clientId);
			if (targetAddress == null) {
				Logger.warn(TAG, "app not registered:" + appId);
				return;
			}
			Intent newIntent = new Intent(targetAddress + ".MESSAGE");
			newIntent.addCategory(targetAddress);
			// Only the message id and app id go into the intent; the message bytes appear only in
			// the log lines.
			newIntent.putExtra("msgId", pId);
			newIntent.putExtra("appId", appId);
			Logger.info(TAG, "action=" + targetAddress + ".MESSAGE");

			Logger.info(TAG, "Intent msg:" + new String(message));

			PushApplication.appContext.sendOrderedBroadcast(newIntent, "com.pelvania.c2u.permission.C2D_MESSAGE");
		} catch (Exception e) {
			Logger.error(TAG, "error " + e.toString());
		}
	}

	/**
	 * Update the app registration, save the targetPackage to the app
	 * registration.
	 */
	public static void updateRegistration(String appId, String clientId, String targetPackage) {
		// Only an app found in the registered table with a matching client id prefix is moved;
		// otherwise nothing changes.
		String _clientId = getRegisteredClient(appId, clientId);
		if (_clientId != null) {
			// remove from registered and put it to subscribed
			registeredApps.remove(appId);
			// The subscribed value is the target package, a colon, then the text stored after the
			// client id in the registered entry.
			subscribedApps.put(appId, targetPackage + ":" + _clientId);
			// save to preference
			PreferenceUtil.saveRegisteredApps(registeredApps);
			PreferenceUtil.saveSubscribedApps(subscribedApps);
		}
	}

	/**
	 * get the target package for the appId.
	 */
	public static String getSubscribedPackage(String appId) {
		// Returns the part before the first colon, or null when that part is empty; for example
		// ":x" gives null.
		String pkg = subscribedApps.get(appId).split(":")[0];
		if (pkg.length() <= 0) {
			return null;
		} else {
			return pkg;
		}
	}

	public static void removeRegistration(String appId, String clientId) {
		if (subscribedApps.remove(appId) != null) {
			PreferenceUtil.saveSubscribedApps(subscribedApps);
		}

		if (registeredApps.remove(appId) != null) {
			PreferenceUtil.saveRegisteredApps(registeredApps);
		}

		// hasRegistrations turns false only here, once both tables are empty, after which
		// canStartService refuses starts.
		if (subscribedApps.size() == 0 && registeredApps.size() == 0) {
			hasRegistrations = false;
		}
	}

	public static String getRegisteredClient(String appId, String clientId) {
		String clientIdSavedObject = registeredApps.get(appId);

		/*
		 * the registeredApps store the appId and clientId in following format:
		 * appId = clientId + ":" + targetPackage
		 */
		if (clientIdSavedObject != null && clientIdSavedObject.contains(":")) {
			// A null or empty client id matches entries stored as "null", the same placeholder
			// that buildRegistrationValue writes.
			if (clientId == null || "".equals(clientId)) {
				clientId = "null";
			}

			if (clientIdSavedObject.startsWith(clientId)) {
				// Example: stored "c1:pkg" with client id "c1" returns "pkg".
				return clientIdSavedObject.substring(clientId.length() + 1);
			}
		}

		return null;
	}

	public static String getSubscribedClient(String appId, String clientId) {
		String targetPackage = subscribedApps.get(appId);

		/*
		 * the stored value is split at the first ":"; the part after the
		 * given client id prefix is returned
		 */
		if (targetPackage != null && targetPackage.contains(":")) {
			if (clientId == null) {
				// With no client id, the text after the first colon is returned; for example
				// "a:b:c" gives "b:c".
				return targetPackage.substring(targetPackage.indexOf(":") + 1);
			} else {
				if (targetPackage.startsWith(clientId)) {
					return targetPackage.substring(clientId.length() + 1);
				}
			}

		}

		return null;
	}

	private static String buildRegistrationValue(String clientId, String targetPackage) {
		if (clientId == null || "".equals(clientId)) {
			clientId = "null";
		}
		return clientId + ":" + targetPackage;
	}

	public static void setDeviceKey(String deviceKey) {
        /*
         * If the deviceKey has updated then will update the savedDeviceKey
         */
		if (deviceKey != null && ! deviceKey.equals(RegistrationService.deviceKey)) {
			PreferenceUtil.setDeviceKey(deviceKey);
		}
		RegistrationService.deviceKey = deviceKey;
	}

	public static void setDeviceId(String deviceId) {
		if (deviceId != null) {
			// The preference is written when the id differs from the field or nothing is stored
			// yet.
			if (TextUtils.isEmpty(PreferenceUtil.getDeviceId())
					|| ! deviceId.equals(RegistrationService.deviceId)) {
				PreferenceUtil.setDeviceId(deviceId);
			}
		}
		RegistrationService.deviceId = deviceId;
	}

	private void storeRegistration(String appId, String clientId, String targetPackage) {
		registeredApps.put(appId, buildRegistrationValue(clientId, targetPackage));
		// Marking registrations as present lets canStartService succeed for the start that
		// onHandleIntent requests next.
		hasRegistrations = true;
		PreferenceUtil.saveRegisteredApps(registeredApps);
	}

	public static void broadcastPushState(Boolean on){
		  Intent pushIntent = new Intent("com.pelvania.c2u.intent.PUSH_STATE");
		  pushIntent.putExtra("state", on);
		  // Unlike the other broadcasts here, this one requires no permission.
		  PushApplication.appContext.sendBroadcast(pushIntent);
	}

}
