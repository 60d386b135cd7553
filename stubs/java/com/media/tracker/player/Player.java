/*
 * Stand-in for the video play-statistics SDK, which cannot be had here. Its core, PlayLogic in
 * com.b.b.playback, is the app's own; these are the entry points and types around it.
 */
package com.media.tracker.player;

/** A player the tracker reads while it plays. */
public interface Player {
	/** Position in seconds. */
	double getPosition();

	/** Seconds played since the last call. */
	double getPlayedTime();
}
