/*
 * Stand-in for the video play-statistics SDK, which cannot be had here. Its core, PlayLogic in
 * com.b.b.playback, is the app's own; these are the entry points and types around it.
 */
package com.media.tracker.model;

/** Live play info. */
public class StatEventBuilder extends PlayInfo {
	@Override
	public boolean isLive() {
		return true;
	}
}
