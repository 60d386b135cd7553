package com.selvezo.model;

import java.io.Serializable;
import java.util.List;

public class Timeline implements Serializable {
	/** Seconds of the segments before segment i; 0 before the segments are known. */
	public int durationBefore(int i) {
		int seconds = 0;
		for (int k = 0; k < i && k < getChapterCount(); k++) {
			seconds += segments.get(k).getCount();
		}
		return seconds;
	}

	/** Seconds of the segments up to and including segment i. */
	public int durationThrough(int i) {
		return durationBefore(i + 1);
	}

	/** The segment at the current position, or null when there is none. */
	public Timeline currentSegment() {
		return position >= 0 && position < getChapterCount() ? segments.get(position) : null;
	}

	public int getChapterCount() {
		return segments == null ? 0 : segments.size();
	}

	/** The segment that holds the millisecond ms of the whole video; the last for a later ms. */
	public int getSectionIndex(int ms) {
		int i = 0;
		while (i < getChapterCount() - 1 && durationThrough(i) * 1000 <= ms) {
			i++;
		}
		return i;
	}

	/** The millisecond ms of the whole video within its own segment. */
	public int getSectionOffset(int ms) {
		return ms - durationBefore(getSectionIndex(ms)) * 1000;
	}

	private String id;
	private String alias;
	private String name;
	private String url;
	private String title;
	private int index;
	private int position;
	private int count;
	private int startPoint;
	private List<Timeline> segments;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAlias() {
		return alias;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getStartPoint() {
		return startPoint;
	}

	public void setStartPoint(int startPoint) {
		this.startPoint = startPoint;
	}

	public List<Timeline> getSegments() {
		return segments;
	}

	public void setSegments(List<Timeline> segments) {
		this.segments = segments;
	}
}
