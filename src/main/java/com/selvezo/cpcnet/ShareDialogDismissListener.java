/*
 * Posts message 16 to the player's controlHandler whenever the share dialog closes, pairing with
 * the 17 posted when it opened.
 */
package com.selvezo.cpcnet;

import android.content.DialogInterface;

/**
 * 分享对话框关闭事件监听
 */
class ShareDialogDismissListener implements DialogInterface.OnDismissListener {

    final CntvPlayer player;

    ShareDialogDismissListener(CntvPlayer cntvPlayer) {
        this.player = cntvPlayer;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        player.controlHandler.sendEmptyMessage(16);
    }
}
