/*
 * Serializable bean of four strings, held by Bundle2 next to an Album. Each setter stores its
 * value as given, null included, and nothing has a default.
 */
package com.selvezo.model;

import java.io.Serializable;

public class Article implements Serializable {
	private String author;
	private String source;
	private String headline;
	private String subtitle;

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getHeadline() {
		return headline;
	}

	public void setHeadline(String headline) {
		this.headline = headline;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
}
