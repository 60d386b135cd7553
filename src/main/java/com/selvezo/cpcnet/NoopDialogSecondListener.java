/*
 * Dialog button handler whose click does nothing; the player reference it stores is never read.
 */
package com.selvezo.cpcnet;

import android.content.DialogInterface;

class NoopDialogSecondListener implements DialogInterface.OnClickListener {
    final CntvPlayer player;

    NoopDialogSecondListener(CntvPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
