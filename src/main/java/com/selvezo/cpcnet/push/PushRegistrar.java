/*
 * Sends registration, unregistration and start requests as explicit intents to the push client's
 * services in this package. Each request carries the app id cached under the package name.
 */
package com.selvezo.cpcnet.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.pelvania.c2u.CacheUtils;
import com.pelvania.c2u.aidl.AidlClient;

public class PushRegistrar {
	/** The id the push server knows this app by; binding the push client's service keeps it. */
	private static final String APP_ID = "cpcnet";

	public static void register(Context context) {
		AidlClient.getInstance().bind(context, APP_ID);
		// The bind with APP_ID is requested before the register request is sent.
		Intent intent = new Intent("com.pelvania.c2u.intent.REGISTER").setPackage(context.getPackageName());
		// The PendingIntent under "app" carries this package as its creator.
		intent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
		String str = CacheUtils.getCache(context, context.getPackageName());
		intent.putExtra("appId", str);
		intent.putExtra("clientId", "");
		context.startService(intent);
		
	}
	
	public static void unregister(Context context) {
		Intent intent = new Intent("com.pelvania.c2u.intent.UNREGISTER").setPackage(context.getPackageName());
		intent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE)).putExtra(
		          "appId", CacheUtils.getCache(context, context.getPackageName()));
		context.startService(intent);
	}
	
	public static void unregisterAgain(Context context) {
		// Sends the same request as unregister; nothing differs.
		unregister(context);
	}

	public static void registerAndStartPush(Context context) {
		// Registration is requested before the push service is started.
		register(context);
		Intent startIntent = new Intent("com.pelvania.c2u.intent.START_PUSH_SERVICE").setPackage(context.getPackageName());
		context.startService(startIntent);
	}
}
