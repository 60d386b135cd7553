/*
 * Stand-in for the social-sharing SDK, which cannot be had here: the members the app calls, under
 * the names it calls them.
 */
package com.umeng.socialize.media;

/** A WeChat share: picture, title and text. */
public class WeiXinShareContent implements UMediaObject {
	public final UMImage image;
	public String title;
	public String text;

	public WeiXinShareContent(UMImage image) {
		this.image = image;
	}

	/** Sets the title. */
	public void b(String title) {
		this.title = title;
	}

	/** Sets the text. */
	public void e(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text + " (" + image + ")";
	}
}
