package com.b.b.playback;

import java.util.TimerTask;

/**
 * Playing state: Adds the time played, once a second.
 */
class FlushStatsTask extends TimerTask {
	final PlayingState playingState;

	FlushStatsTask(final PlayingState state) {
		this.playingState = state;
	}

	@Override
	public void run() {
		this.playingState.flushStats();
	}
}
