/*
 * Stand-in for the social-sharing SDK, which cannot be had here: the members the app calls, under
 * the names it calls them.
 */
package com.umeng.socialize.media;

/** A WeChat Moments share: the same picture, title and text as a WeChat share. */
public class CircleShareContent extends WeiXinShareContent {

	public CircleShareContent(UMImage image) {
		super(image);
	}
}
