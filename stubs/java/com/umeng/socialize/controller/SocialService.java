/*
 * Stand-in for the social-sharing SDK, which cannot be had here: the members the app calls, under
 * the names it calls them.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.l;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Bound accounts live in the app's preferences. A share to WeChat, or to a bound platform, is
 * answered 200 and written to the log; to an unbound platform -101. Message and e-mail shares
 * hand the text to the system.
 */
class SocialService implements UMSocialService {
	private static final String PREFS = "social_accounts";
	private final l entity;
	private final SocializeConfig config = new SocializeConfig();
	private String text;
	private UMediaObject media;

	SocialService(String descriptor) {
		entity = new l(descriptor);
	}

	static Set<String> accounts(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getStringSet("bound", new HashSet<String>());
	}

	private static void store(Context context, Set<String> bound) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		prefs.edit().putStringSet("bound", bound).commit();
	}

	public void a(String text) {
		this.text = text;
	}

	public void a(UMediaObject media) {
		this.media = media;
	}

	public SocializeConfig a() {
		return config;
	}

	public void a(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
		listener.a(platform);
		Set<String> bound = new HashSet<String>(accounts(context));
		bound.add(platform.name());
		store(context, bound);
		Bundle result = new Bundle();
		result.putString("uid", platform.name().toLowerCase() + "-user");
		listener.a(result, platform);
	}

	public void b(Context context, SHARE_MEDIA platform, SocializeListeners.SocializeClientListener listener) {
		listener.a();
		Set<String> bound = new HashSet<String>(accounts(context));
		int code = bound.remove(platform.name()) ? 200 : -101;
		store(context, bound);
		listener.a(code, entity);
	}

	public void b(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener) {
		listener.a();
		boolean open = platform != SHARE_MEDIA.SINA || accounts(context).contains(platform.name());
		String shared = media != null ? media.toString() : text;
		Log.i("SocialService", (open ? "shared to " : "refused by ") + platform + ": " + shared);
		listener.a(platform, open ? 200 : -101, entity);
	}

	public void a(Context context) {
		send(context, "smsto:");
	}

	public void b(Context context) {
		send(context, "mailto:");
	}

	private void send(Context context, String scheme) {
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(scheme));
		intent.putExtra(scheme.startsWith("sms") ? "sms_body" : Intent.EXTRA_TEXT, text);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
