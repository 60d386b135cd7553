/*
 * Serializable list of Episode clips with two int markers, index and position. Both start at 0 and
 * are not checked against the list's size.
 */
package com.selvezo.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Playlist implements Serializable {
	private int index;
	private int position;
	/**
	 * Starts empty, so it is never null by default.
	 */
	private List<Episode> clips = new ArrayList<Episode>();

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public List<Episode> getClips() {
		return clips;
	}

	public void setClips(List<Episode> clips) {
		this.clips = clips;
	}
}
