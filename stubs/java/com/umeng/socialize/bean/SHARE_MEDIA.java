/*
 * Stand-in for the social-sharing SDK, which cannot be had here: the members the app calls, under
 * the names it calls them.
 */
package com.umeng.socialize.bean;

/** The platforms a share or an account binding goes to. */
public enum SHARE_MEDIA {
	SINA, WEIXIN, WEIXIN_CIRCLE
}
