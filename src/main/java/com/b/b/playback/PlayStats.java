package com.b.b.playback;

import com.media.tracker.model.PlayEvent;
import com.media.tracker.model.PlayInfo;
import com.media.tracker.model.StatEvent;
import com.media.tracker.model.VideoInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What one play has counted since its last report: the device and video, load time, time played
 * and watched, buffering, the watched segments, events and tags. reset() starts the counts
 * again for a new session.
 */
public class PlayStats {
	/** On-demand video is counted in this many equal segments. */
	private static final int SEGMENT_COUNT = 100;
	/** Time-shifted live video is counted in segments of a minute. */
	private static final double LIVE_SEGMENT_SECONDS = 60;

	final String playType;
	public VideoInfo videoInfo;
	public String userId;
	public String accessKey;
	public String deviceId;
	public String deviceModel;
	public String timeZone;
	public String referrer;
	public long startClock;
	public long endClock;
	public Date startDate;
	public Date liveDate;
	public int liveMinute;
	public int openStatus = -1;
	public int openCode;
	public int playedCount;
	public double position;
	public int elapsedSeconds;
	public Boolean uploadResult;
	public double playTime;
	public int playCount;
	public List<PlayRequest> events = new ArrayList<PlayRequest>();

	private String deviceKey;
	private String videoId;
	private String playerId;
	private PlayInfo playInfo;
	private long loadTime = -1;
	private double playLength;
	private int bufferCount;
	private long bufferDuration;
	private Date bufferStart;
	private Map<Integer, Segment> segments = new HashMap<Integer, Segment>();
	private Map<Integer, PlayEvent> openEvents = new HashMap<Integer, PlayEvent>();
	private List<String> recordedEvents = new ArrayList<String>();
	private List<String> tags = new ArrayList<String>();

	PlayStats(String playType) {
		this.playType = playType;
	}

	public void setDeviceKey(String deviceKey) {
		this.deviceKey = deviceKey;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setAccessKey(String accessKey) {
		this.accessKey = accessKey;
	}

	public void setPlayerId(String playerId) {
		this.playerId = playerId;
	}

	public String getPlayerId() {
		return playerId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/** Reports are keyed by the device. */
	public String getStatsKey() {
		return deviceKey;
	}

	public String getVdProfile() {
		return accessKey;
	}

	public String getSdProfile() {
		return userId;
	}

	public void setPlayInfo(PlayInfo playInfo) {
		this.playInfo = playInfo;
	}

	public PlayInfo getPlayInfo() {
		return playInfo;
	}

	public PlayInfo getStatEvent() {
		return playInfo;
	}

	/** Milliseconds from the start of loading to the first picture; -1 before it. */
	public long getLoadTime() {
		return loadTime;
	}

	public void beginPlaying() {
		if (loadTime < 0 && startDate != null) {
			loadTime = new Date().getTime() - startDate.getTime();
		}
	}

	public void endPlaying() {
		endBuffering();
	}

	void beginBuffering() {
		bufferCount++;
		bufferStart = new Date();
	}

	void endBuffering() {
		if (bufferStart != null) {
			bufferDuration += new Date().getTime() - bufferStart.getTime();
			bufferStart = null;
		}
	}

	public int getBufferCount() {
		return bufferCount;
	}

	/** Milliseconds spent buffering. */
	public long getBufferDuration() {
		return bufferDuration;
	}

	/** Seconds the play has run while playing. */
	public double getPlayLength() {
		return playLength;
	}

	public void addElapsed(int position, double elapsed) {
		playLength += elapsed;
		this.position = position;
	}

	/** Seconds of one segment: a hundredth of the video, or a minute of live video. */
	public double getSegmentLength() {
		if ("vopl".equals(playType)) {
			return playInfo instanceof StatEvent ? ((StatEvent) playInfo).videoDuration / SEGMENT_COUNT : 0;
		}
		return LIVE_SEGMENT_SECONDS;
	}

	public void startNewSegment() {
		segments.clear();
	}

	/** The segment that holds the position in seconds, or null when it has no length. */
	public Segment getSegment(double position) {
		double length = getSegmentLength();
		if (length < 0.01 || position < 0) {
			return null;
		}
		return getSegment((int) Math.floor(position / length));
	}

	public Segment getSegment(int index) {
		Segment segment = segments.get(index);
		if (segment == null) {
			segment = new Segment(index);
			segments.put(index, segment);
		}
		return segment;
	}

	public void addEvent(String category, String action, String label, int value) {
		recordedEvents.add(category + "/" + action + "/" + label + "/" + value);
	}

	public void putEvent(int id, PlayEvent event) {
		openEvents.put(id, event);
	}

	public void removeEvent(int id) {
		openEvents.remove(id);
	}

	public void addEventDuration(PlayEvent event, long milliseconds) {
		recordedEvents.add(event.category + "/" + event.action + "/" + event.label + "/" + event.value + "/"
				+ milliseconds);
	}

	public void addTag(String tag) {
		tags.add(tag);
	}

	public List<String> getRecordedEvents() {
		return recordedEvents;
	}

	public List<String> getTags() {
		return tags;
	}

	/** The counts sent go; the device, video and play stay. */
	public void reset() {
		playTime = 0;
		playCount = 0;
		playLength = 0;
		bufferCount = 0;
		bufferDuration = 0;
		segments.clear();
		recordedEvents.clear();
		tags.clear();
	}
}
