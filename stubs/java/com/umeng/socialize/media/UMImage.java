/*
 * Stand-in for the social-sharing SDK, which cannot be had here: the members the app calls, under
 * the names it calls them.
 */
package com.umeng.socialize.media;

import android.content.Context;

/** A picture to share, by its link. */
public class UMImage implements UMediaObject {
	public final String url;

	public UMImage(Context context, String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		return "image " + url;
	}
}
