/*
 * Timer task restartTimer uses for VoD plays; each run calls PlayLogic.sendData.
 */
package com.b.b.playback;

import java.util.TimerTask;

class SendDataFallbackTask extends TimerTask {
		final PlayLogic playLogic;
		
		SendDataFallbackTask(final PlayLogic logic) {
			this.playLogic = logic;
		}
		
		@Override
		public void run() {
			this.playLogic.sendData();
		}
	}
