/*
 * Timer task used at the capped interval; each run calls PlayLogic.sendData.
 */
package com.b.b.playback;

import java.util.TimerTask;

class FixedSendTask extends TimerTask {
		final PlayLogic playLogic;
		
		FixedSendTask(final PlayLogic logic) {
			this.playLogic = logic;
		}
		
		@Override
		public void run() {
			this.playLogic.sendData();
		}
	}
