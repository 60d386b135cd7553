/*
 * Stand-in for the social-sharing SDK, which cannot be had here: the members the app calls, under
 * the names it calls them.
 */
package com.umeng.socialize.controller;

import android.content.Context;

/** Platform settings: the WeChat targets with their titles. */
public class SocializeConfig {
	/** A WeChat share target: the app id, the link and the title. */
	public static class Target {
		public final String appId;
		public final String url;
		public String title;

		Target(String appId, String url) {
			this.appId = appId;
			this.url = url;
		}

		/** Sets the chat title. */
		public void c(String title) {
			this.title = title;
		}

		/** Sets the moments title. */
		public void d(String title) {
			this.title = title;
		}
	}

	public Target weixin;
	public Target circle;

	/** WeChat chats. */
	public Target a(Context context, String appId, String url) {
		weixin = new Target(appId, url);
		return weixin;
	}

	/** WeChat moments. */
	public Target b(Context context, String appId, String url) {
		circle = new Target(appId, url);
		return circle;
	}
}
