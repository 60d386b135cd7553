/*
 * Stand-in for the social-sharing SDK, which cannot be had here: the members the app calls, under
 * the names it calls them.
 */
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMediaObject;

/** The share and account calls. */
public interface UMSocialService {
	/** Sets the text to share. */
	void a(String text);

	/** Sets the picture or platform content to share. */
	void a(UMediaObject media);

	/** The platform settings. */
	SocializeConfig a();

	/** Binds an account of the platform. */
	void a(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener);

	/** Unbinds the platform's account. */
	void b(Context context, SHARE_MEDIA platform, SocializeListeners.SocializeClientListener listener);

	/** Posts the share to the platform. */
	void b(Context context, SHARE_MEDIA platform, SocializeListeners.SnsPostListener listener);

	/** Shares the text by message. */
	void a(Context context);

	/** Shares the text by e-mail. */
	void b(Context context);
}
