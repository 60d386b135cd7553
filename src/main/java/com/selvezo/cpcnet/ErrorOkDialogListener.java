/*
 * Handles OK on the playback-failure dialog by sending an empty message with what 8 to the
 * player's backHandler.
 */
package com.selvezo.cpcnet;

import android.content.DialogInterface;

class ErrorOkDialogListener implements DialogInterface.OnClickListener {
    final PlaybackErrorListener owner;

    ErrorOkDialogListener(PlaybackErrorListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.player.backHandler.sendEmptyMessage(8);
    }
}
