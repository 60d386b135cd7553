/*
 * Stand-in for the video play-statistics SDK, which cannot be had here. Its core, PlayLogic in
 * com.b.b.playback, is the app's own; these are the entry points and types around it.
 */
package com.media.tracker.model;

/** On-demand play info: the video's length in seconds. */
public class StatEvent extends PlayInfo {
	public double videoDuration;
}
