/*
 * Timer task for timeshift plays; each poll calls PlayingState.updatePosition to track live
 * segments.
 */
package com.b.b.playback;

import java.util.TimerTask;

class SegmentProgressTask extends TimerTask {
		final PlayingState playingState;
		
		SegmentProgressTask(final PlayingState state) {
			this.playingState = state;
		}
		
		@Override
		public void run() {
			this.playingState.updatePosition();
		}
	}
