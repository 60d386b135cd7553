/*
 * Serializable record of a date, image, url and summary, each a string. ItemPage holds a list of
 * these for one page number.
 */
package com.selvezo.model;

import java.io.Serializable;

public class Item implements Serializable {
	/**
	 * Kept as text; no parsing happens here.
	 */
	private String date;
	private String image;
	private String url;
	private String summary;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
