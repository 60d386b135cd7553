/*
 * Serializable holder of one text string, null until set.
 */
package com.selvezo.model;

import java.io.Serializable;

public class Label implements Serializable {
	private String text;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
