/*
 * Stand-in for the social-sharing SDK, which cannot be had here: the members the app calls, under
 * the names it calls them.
 */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Tells whether the user has bound an account of the platform. */
public class c {
	public static boolean a(Context context, SHARE_MEDIA platform) {
		return platform != null && SocialService.accounts(context).contains(platform.name());
	}
}
