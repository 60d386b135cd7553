package com.b.b.playback;

/**
 * One of the equal parts of a video, with how many times it has been watched through.
 */
class Segment {
	private final int index;
	private double views;

	Segment(int index) {
		this.index = index;
	}

	public int getIndex() {
		return index;
	}

	/** Adds the watched share of the segment, 1 for all of it. */
	public void addView(double share) {
		views += share;
	}

	public double getViews() {
		return views;
	}
}
