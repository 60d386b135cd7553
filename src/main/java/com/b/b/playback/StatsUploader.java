package com.b.b.playback;

import com.media.tracker.model.PlayInfo;

/**
 * Checks that a play has something to count before its report goes out: an opened stream and a
 * play length that is not negative.
 */
public class StatsUploader {

	public Boolean uploadVod(PlayInfo info, double playLength) {
		return info != null && info.success && playLength >= 0;
	}

	public Boolean uploadLive(double playLength) {
		return playLength >= 0;
	}

	public Boolean uploadTimeshift(double playLength) {
		return playLength >= 0;
	}
}
