package com.b.b.playback;

import java.util.TimerTask;

/**
 * Playing state: Counts the time elapsed at the position, once a second.
 */
class ReportPlayTimeTask extends TimerTask {
	final PlayingState playingState;

	ReportPlayTimeTask(final PlayingState state) {
		this.playingState = state;
	}

	@Override
	public void run() {
		this.playingState.reportPlayTime();
	}
}
