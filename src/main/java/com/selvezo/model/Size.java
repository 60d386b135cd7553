/*
 * Serializable width and height pair of ints, both 0 until set; no range or sign is enforced.
 */
package com.selvezo.model;

import java.io.Serializable;

public class Size implements Serializable {
	private int width;
	private int height;

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}
}
