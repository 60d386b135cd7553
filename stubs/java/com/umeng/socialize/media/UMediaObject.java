/*
 * Stand-in for the social-sharing SDK, which cannot be had here: the members the app calls, under
 * the names it calls them.
 */
package com.umeng.socialize.media;

/** Something that can be shared besides text. */
public interface UMediaObject {
}
