/*
 * Stand-in for the video play-statistics SDK, which cannot be had here. Its core, PlayLogic in
 * com.b.b.playback, is the app's own; these are the entry points and types around it.
 */
package com.media.tracker.player;

/** An on-demand player: the app gives its playback time. */
public interface VodPlayer extends Player {
	/** Playback time in seconds. */
	double getPlaybackTime();
}
