/*
 * Serializable flat record of one playable video, held in the video lists of Album and Episode.
 * Its fields are strings, two string arrays, a long time, two ints and a flag. Accessors only
 * store and return values, so arrays are shared with callers and nothing is checked.
 */
package com.selvezo.model;

import java.io.Serializable;

public class Video implements Serializable {
	/**
	 * Text fields all default to null, and setters accept null and empty strings alike.
	 */
	private String videoId;
	private String extra;
	private String group;
	private String title;
	private String brief;
	private String tjType;
	private String fenLei;
	private String guiId;
	private String url;
	private String type;
	private String cover;
	private String fdate;
	/**
	 * vdPath is kept apart from url; nothing here picks between them.
	 */
	private String vdPath;
	private String category;
	private String searchTag;
	private String searchSource;
	private String[] imgPath;
	/**
	 * Length values are strings, left for callers to parse.
	 */
	private String[] length;
	/**
	 * Defaults to 0; the unit is set by whoever writes it, so readers and writers must agree.
	 */
	private long currentTime;
	/**
	 * A plain int with no named constants here; any value is accepted.
	 */
	private int flag;
	/**
	 * Not checked against any list, so it may disagree with the video's real place in one.
	 */
	private int index;
	/**
	 * Defaults to false and is independent of searchTag and searchSource.
	 */
	private boolean searchFlag;

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getTjType() {
		return tjType;
	}

	public void setTjType(String tjType) {
		this.tjType = tjType;
	}

	public String getFenLei() {
		return fenLei;
	}

	public void setFenLei(String fenLei) {
		this.fenLei = fenLei;
	}

	public String getGuiId() {
		return guiId;
	}

	public void setGuiId(String guiId) {
		this.guiId = guiId;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getFdate() {
		return fdate;
	}

	public void setFdate(String fdate) {
		this.fdate = fdate;
	}

	public String getVdPath() {
		return vdPath;
	}

	public void setVdPath(String vdPath) {
		this.vdPath = vdPath;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getSearchTag() {
		return searchTag;
	}

	public void setSearchTag(String searchTag) {
		this.searchTag = searchTag;
	}

	public String getSearchSource() {
		return searchSource;
	}

	public void setSearchSource(String searchSource) {
		this.searchSource = searchSource;
	}

	public String[] getImgPath() {
		return imgPath;
	}

	public void setImgPath(String[] imgPath) {
		// Keeps the caller's array itself, so later writes to it change this video.
		this.imgPath = imgPath;
	}

	public String[] getLength() {
		return length;
	}

	public void setLength(String[] length) {
		this.length = length;
	}

	public long getCurrentTime() {
		return currentTime;
	}

	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public boolean isSearchFlag() {
		return searchFlag;
	}

	public void setSearchFlag(boolean searchFlag) {
		this.searchFlag = searchFlag;
	}
}
