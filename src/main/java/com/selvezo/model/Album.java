/*
 * Serializable album bean of strings, an image array, a count and a list of Video entries. Getters
 * and setters pass values straight through without copying, so callers share the same array and
 * list.
 */
package com.selvezo.model;

import java.io.Serializable;
import java.util.List;

public class Album implements Serializable {
	private String id;
	private String title;
	private String cover;
	private String desc;
	private String author;
	private String image;
	private String subtitle;
	private String summary;
	/**
	 * The array is stored and returned as the same reference, so a caller's later changes show in
	 * every holder.
	 */
	private String[] images;
	/**
	 * The count is held apart from videos and is not derived from the list size; nothing here
	 * keeps the two equal.
	 */
	private int count;
	/**
	 * Null until setVideos is called, unlike Episode, whose list starts empty.
	 */
	private List<Video> videos;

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

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String[] getImages() {
		return images;
	}

	public void setImages(String[] images) {
		this.images = images;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<Video> getVideos() {
		return videos;
	}

	public void setVideos(List<Video> videos) {
		this.videos = videos;
	}
}
