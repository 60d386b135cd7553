/*
 * Stand-in for the social-sharing SDK, which cannot be had here: the members the app calls, under
 * the names it calls them.
 */
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.a.a_2;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.l;

/** The result listeners of the share and account calls. */
public class SocializeListeners {
	/** Binding: error, complete, start, cancel. */
	public interface UMAuthListener {
		void a(a_2 error, SHARE_MEDIA platform);

		void a(Bundle values, SHARE_MEDIA platform);

		void a(SHARE_MEDIA platform);

		void b(SHARE_MEDIA platform);
	}

	/** Unbinding: complete with its code, start. */
	public interface SocializeClientListener {
		void a(int code, l entity);

		void a();
	}

	/** Posting: start, complete with its code. */
	public interface SnsPostListener {
		void a();

		void a(SHARE_MEDIA platform, int code, l entity);
	}
}
