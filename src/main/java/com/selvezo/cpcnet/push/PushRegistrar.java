package com.selvezo.cpcnet.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.pelvania.c2u.CacheUtils;

public class PushRegistrar {
	public static void register(Context context) {
		Intent intent = new Intent("com.pelvania.c2u.intent.REGISTER");
		intent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0));
		String str = CacheUtils.getCache(context, context.getPackageName());
		intent.putExtra("appId", str);
		intent.putExtra("clientId", "");
		context.startService(intent);
		
	}
	
	public static void unregister(Context context) {
		Intent intent = new Intent("com.pelvania.c2u.intent.UNREGISTER");
		intent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0)).putExtra(
		          "appId", CacheUtils.getCache(context, context.getPackageName()));
		context.startService(intent);
	}
	
	public static void unregisterAgain(Context context) {
		unregister(context);
	}

	public static void registerAndStartPush(Context context) {
		register(context);
		Intent startIntent = new Intent("com.pelvania.c2u.intent.START_PUSH_SERVICE");
		context.startService(startIntent);
	}
}
