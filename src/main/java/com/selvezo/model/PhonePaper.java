/*
 * Serializable flat record of one listed item: many string fields, four string arrays and a
 * numeric time. It has no behavior. Each accessor passes a value or reference through unchanged,
 * so arrays are shared with callers and fields stay null or 0 until set.
 */
package com.selvezo.model;

import java.io.Serializable;

public class PhonePaper implements Serializable {
	/**
	 * A text time value kept apart from the long time field below; nothing here keeps the two
	 * consistent.
	 */
	private String timeNew;
	private String id;
	private String title;
	private String url;
	private String img;
	private String brief;
	private String fenLei;
	/**
	 * Stored as a string; no parsing happens here.
	 */
	private String layoutNum;
	private String type;
	private String fdate;
	private String desc;
	private String group;
	private String remark;
	/**
	 * imgList, images and imgPath are three separate arrays; none is derived from another, and all
	 * start null.
	 */
	private String[] imgList;
	private String[] images;
	private String[] imgPath;
	/**
	 * Length entries are strings, as in Video and Episode, and are left for callers to parse.
	 */
	private String[] length;
	/**
	 * Defaults to 0 until set.
	 */
	private long time;

	public String getTimeNew() {
		return timeNew;
	}

	public void setTimeNew(String timeNew) {
		this.timeNew = timeNew;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getBrief() {
		return brief;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public String getFenLei() {
		return fenLei;
	}

	public void setFenLei(String fenLei) {
		this.fenLei = fenLei;
	}

	public String getLayoutNum() {
		return layoutNum;
	}

	public void setLayoutNum(String layoutNum) {
		this.layoutNum = layoutNum;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getFdate() {
		return fdate;
	}

	public void setFdate(String fdate) {
		this.fdate = fdate;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String[] getImgList() {
		return imgList;
	}

	public void setImgList(String[] imgList) {
		// Stores the given array itself, not a copy.
		this.imgList = imgList;
	}

	public String[] getImages() {
		return images;
	}

	public void setImages(String[] images) {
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

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
