/*
 * A serializable pair of text and position; FileDownloadTask reads the text as the address whose
 * JSON it fetches.
 */
package com.selvezo.model;

import java.io.Serializable;

public class ViewConfig implements Serializable {
	private String text;
	private int position;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
