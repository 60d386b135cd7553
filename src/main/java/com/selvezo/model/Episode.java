/*
 * Serializable flat record of one clip or article entry: text fields, four string arrays, two
 * flags, a timestamp and a list of Video entries. Playlist keeps these in its clips list.
 * Accessors store and hand back references as given, so the arrays and the video list are shared
 * with callers rather than copied.
 */
package com.selvezo.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Episode implements Serializable {
	/**
	 * Every text field defaults to null; no setter trims, checks or normalizes its input.
	 */
	private String category;
	private String id;
	private String desc;
	private String summary;
	private String image;
	private String tjType;
	private String kind;
	private String date;
	private String brief;
	private String cover;
	private String extra;
	private String fdate;
	private String guiId;
	private String title;
	private String url;
	/**
	 * A single video id is kept here alongside the videos list; nothing ties the two together.
	 */
	private String videoId;
	private String author;
	private String headline;
	private String source;
	private String subtitle;
	private String remark;
	/**
	 * searchTag and searchSource sit beside the fromSearch flag, but no code here sets one from
	 * another.
	 */
	private String searchTag;
	private String searchSource;
	/**
	 * All four arrays start null, so callers must check before reading a length or an element.
	 */
	private String[] images;
	private String[] imgPath;
	/**
	 * Lengths are kept as strings, not numbers, so any parsing is left to callers.
	 */
	private String[] length;
	private String[] tags;
	/**
	 * Both booleans default to false until set.
	 */
	private boolean active;
	private boolean fromSearch;
	/**
	 * Defaults to 0; its unit is not fixed here, so writers and readers must agree on it.
	 */
	private long timestamp;
	/**
	 * Unlike Album and the array fields, the video list starts empty, so getVideos returns a
	 * non-null list unless setVideos is given null.
	 */
	private List<Video> videos = new ArrayList<Video>();

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getTjType() {
		return tjType;
	}

	public void setTjType(String tjType) {
		this.tjType = tjType;
	}

	public String getKind() {
		return kind;
	}

	public void setKind(String kind) {
		this.kind = kind;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getFdate() {
		return fdate;
	}

	public void setFdate(String fdate) {
		this.fdate = fdate;
	}

	public String getGuiId() {
		return guiId;
	}

	public void setGuiId(String guiId) {
		this.guiId = guiId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getHeadline() {
		return headline;
	}

	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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

	public String[] getImages() {
		return images;
	}

	public void setImages(String[] images) {
		// Stores the caller's array itself, so later writes to it show through getImages.
		this.images = images;
	}

	public String[] getImgPath() {
		return imgPath;
	}

	public void setImgPath(String[] imgPath) {
		this.imgPath = imgPath;
	}

	public String[] getLength() {
		return length;
	}

	public void setLength(String[] length) {
		this.length = length;
	}

	public String[] getTags() {
		return tags;
	}

	public void setTags(String[] tags) {
		this.tags = tags;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isFromSearch() {
		return fromSearch;
	}

	public void setFromSearch(boolean fromSearch) {
		this.fromSearch = fromSearch;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public List<Video> getVideos() {
		// Returns the live list, so adding to it changes this episode directly.
		return videos;
	}

	public void setVideos(List<Video> videos) {
		// Replaces the list reference itself; a null argument brings back the null that the empty
		// default otherwise avoids.
		this.videos = videos;
	}
}
