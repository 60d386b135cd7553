/*
 * Timer task whose every run calls PlayLogic.rescheduleSend, which sends and reschedules the
 * timer.
 */
package com.b.b.playback;

import java.util.TimerTask;

class AdaptiveBackoffTask extends TimerTask {
		final PlayLogic playLogic;
		
		AdaptiveBackoffTask(final PlayLogic logic) {
			this.playLogic = logic;
		}
		
		@Override
		public void run() {
			this.playLogic.rescheduleSend();
		}
	}
