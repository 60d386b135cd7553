/*
 * Stand-in for the video play-statistics SDK, which cannot be had here. Its core, PlayLogic in
 * com.b.b.playback, is the app's own; these are the entry points and types around it.
 */
package com.media.tracker.model;

import java.util.Date;

/** An event that runs for a while during a play. */
public class PlayEvent {
	public final String category;
	public final String action;
	public final String label;
	public final int value;
	private Date startTime;

	public PlayEvent(String category, String action, String label, int value) {
		this.category = category;
		this.action = action;
		this.label = label;
		this.value = value;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getStartTime() {
		return startTime;
	}
}
