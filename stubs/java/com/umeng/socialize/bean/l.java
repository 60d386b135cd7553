/*
 * Stand-in for the social-sharing SDK, which cannot be had here: the members the app calls, under
 * the names it calls them.
 */
package com.umeng.socialize.bean;

/** The social entity a result belongs to: the descriptor the service was made with. */
public class l {
	public final String descriptor;

	public l(String descriptor) {
		this.descriptor = descriptor;
	}
}
