/*
 * Stand-in for the social-sharing SDK, which cannot be had here: the members the app calls, under
 * the names it calls them.
 */
package com.umeng.socialize.controller;

/** The service factory. */
public class q {
	public static UMSocialService a(String descriptor, b_2 type) {
		return new SocialService(descriptor);
	}
}
