/*
 * Timer task used before any stat event exists; each run calls PlayLogic.sendData.
 */
package com.b.b.playback;

import java.util.TimerTask;

class SendDataTask extends TimerTask {
		final PlayLogic playLogic;
		
		SendDataTask(final PlayLogic logic) {
			this.playLogic = logic;
		}
		
		@Override
		public void run() {
			this.playLogic.sendData();
		}
	}
