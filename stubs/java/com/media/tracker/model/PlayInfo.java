/*
 * Stand-in for the video play-statistics SDK, which cannot be had here. Its core, PlayLogic in
 * com.b.b.playback, is the app's own; these are the entry points and types around it.
 */
package com.media.tracker.model;

/** What the player reports when it has opened the stream. */
public class PlayInfo {
	public int eventCode;
	public boolean flag;
	public boolean success = true;
	public int bitrate;
	public double frameRate;

	public void setEventCode(int eventCode) {
		this.eventCode = eventCode;
	}

	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public boolean isLive() {
		return false;
	}

	public int getBitrate() {
		return bitrate;
	}

	public double getFrameRate() {
		return frameRate;
	}
}
