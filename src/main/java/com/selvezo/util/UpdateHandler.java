package com.selvezo.util;

import android.os.Handler;
import android.os.Message;

/**
 * Codes 1 to 5 match the MSG_ constants in AppUpdater. owner.callback must be non-null.
 */
class UpdateHandler extends Handler {
    final AppUpdater owner;

    UpdateHandler(AppUpdater appUpdater) {
        super();
        this.owner = appUpdater;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1: // version checked
                this.owner.callback.onVersionChecked(this.owner.hasUpdate, this.owner.serverVersionName);
                break;
            case 2: // progress
                this.owner.callback.onProgress(this.owner.progress);
                break;
            case 3: // download failed
                // message.obj must be non-null for code 3.
                this.owner.callback.onDownloadResult(false, message.obj.toString());
                break;
            case 4: // download done
                this.owner.callback.onDownloadResult(true, "");
                break;
            case 5: // dismiss
                this.owner.callback.onDismiss();
                break;
        }
        // Runs for every message except progress, so downloading stays true while a download is running.
        if (message.what != 2) {
            this.owner.downloading = false;
        }
    }
}
