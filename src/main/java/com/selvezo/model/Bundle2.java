/*
 * Serializable pair of an Album and an Article, with a static current instance shared across the
 * app. Both fields stay null until set.
 */
package com.selvezo.model;

import java.io.Serializable;

public class Bundle2 implements Serializable {
	/** The start-up config's value, shared by the screens. */
	public static Bundle2 current;

	private Album album;
	private Article article;

	public Album getAlbum() {
		return album;
	}

	public void setAlbum(Album album) {
		this.album = album;
	}

	public Article getArticle() {
		return article;
	}

	public void setArticle(Article article) {
		this.article = article;
	}
}
