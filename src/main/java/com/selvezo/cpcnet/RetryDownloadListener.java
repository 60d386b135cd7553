/*
 * Retry button handler for the download-failed dialog: restarts the download through the settings
 * activity's updateRequest without reopening a progress dialog.
 */
package com.selvezo.cpcnet;

import android.content.DialogInterface;

class RetryDownloadListener implements android.content.DialogInterface.OnClickListener {
    final UpdateCallbackListener owner;

    RetryDownloadListener(UpdateCallbackListener owner) {
        this.owner = owner;
    }

    public void onClick(DialogInterface dialog, int which) {
        owner.activity.updateRequest.startDownload();
    }
}
