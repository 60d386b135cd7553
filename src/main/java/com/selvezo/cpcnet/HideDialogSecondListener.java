/*
 * Dialog button handler that hides the player's error dialog, sends message 8 to the back handler
 * and drops the dialog reference.
 */
package com.selvezo.cpcnet;

import android.content.DialogInterface;

class HideDialogSecondListener implements DialogInterface.OnClickListener {
    final CntvPlayer player;

    HideDialogSecondListener(CntvPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // errorDialog must be non-null when the button is pressed.
        this.player.errorDialog.hide();
        this.player.backHandler.sendEmptyMessage(8);
        this.player.errorDialog = null;
    }
}
