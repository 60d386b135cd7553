/*
 * Stand-in for the video play-statistics SDK, which cannot be had here. Its core, PlayLogic in
 * com.b.b.playback, is the app's own; these are the entry points and types around it.
 */
package com.media.tracker.player;

import java.util.Date;

/** A time-shifted live player. */
public interface TimeshiftPlayer extends Player {
	/** The live time being shown. */
	Date getLiveTime();
}
