/*
 * Stand-in for the video play-statistics SDK, which cannot be had here. Its core, PlayLogic in
 * com.b.b.playback, is the app's own; these are the entry points and types around it.
 */
package com.media.tracker.model;

/** The video a play is counted for. */
public class VideoInfo {
	public final String videoId;
	public String title;
	public String subtitle;
	public String url;
	public String name;
	public String appName;
	public String appVersion;
	public String originalName;
	public String videoName;
	public String channelName;
	public String siteSection;
	public String topic;
	public String tags;
	public String cdn;

	public VideoInfo(String videoId) {
		this.videoId = videoId;
	}

	/** The screen the play was started from. */
	public void setVdPath(String path) {
		siteSection = path;
	}

	/** The search word or title the play came by. */
	public void setKeyword(String keyword) {
		tags = keyword;
	}
}
