/*
 * Closes the no-network alert, posts message 8 to the player's back handler and clears
 * isStatsStarted so the alert can appear again.
 */
package com.selvezo.cpcnet;

import android.content.DialogInterface;

class NetworkAlertOkListener implements
		DialogInterface.OnClickListener {
	 final PlayerProgressHandler  handler;

	NetworkAlertOkListener(PlayerProgressHandler progressHandler) {
		handler = progressHandler;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		handler.player.backHandler.sendEmptyMessage(8);
		handler.player.isStatsStarted = false;
	}
}
