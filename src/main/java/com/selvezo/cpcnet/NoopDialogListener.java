/*
 * Dialog button handler that does nothing when clicked; the player reference it stores is never
 * read.
 */
package com.selvezo.cpcnet;

import android.content.DialogInterface;

class NoopDialogListener implements DialogInterface.OnClickListener {
    final CntvPlayer player;

    NoopDialogListener(CntvPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
