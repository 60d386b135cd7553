/*
 * Stand-in for the social-sharing SDK, which cannot be had here: the members the app calls, under
 * the names it calls them.
 */
package com.umeng.socialize.a;

/** A failed social call. */
public class a_2 extends RuntimeException {
	public a_2(String message) {
		super(message);
	}
}
