package com.selvezo.model;

import java.io.Serializable;

public class VideoListInfo implements Serializable {
	private String category;
	private String title;

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
