/*
 * Timer task for VoD plays; each poll calls PlayingState.updateProgress to credit segment views.
 */
package com.b.b.playback;

import java.util.TimerTask;

class ViewProgressTask extends TimerTask {
	final PlayingState playingState;
	
	ViewProgressTask(final PlayingState state) {
		this.playingState = state;
	}
	
	@Override
	public void run() {
		this.playingState.updateProgress();
	}
}
