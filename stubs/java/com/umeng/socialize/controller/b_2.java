/*
 * Stand-in for the social-sharing SDK, which cannot be had here: the members the app calls, under
 * the names it calls them.
 */
package com.umeng.socialize.controller;

/** The kind of service the factory makes. */
public enum b_2 {
	SOCIAL
}
