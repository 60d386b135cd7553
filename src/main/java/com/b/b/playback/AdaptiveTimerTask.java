/*
 * Timer task that restartTimer installs for non-vopl plays; each run calls
 * PlayLogic.rescheduleSend.
 */
package com.b.b.playback;

import java.util.TimerTask;

class AdaptiveTimerTask extends TimerTask {
		final PlayLogic playLogic;
		
		AdaptiveTimerTask(final PlayLogic logic) {
			this.playLogic = logic;
		}
		
		@Override
		public void run() {
			this.playLogic.rescheduleSend();
		}
	}
