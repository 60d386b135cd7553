/*
 * Update button handler for the new-version dialog: logs an analytics event, builds a horizontal
 * progress dialog scaled 0 to 100 and starts the download. The dialog is stored in
 * activity.progressDialog before startDownload, so that UpdateCallbackListener's onProgress and
 * onDownloadResult can update and close it.
 */
package com.selvezo.cpcnet;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.analytics.agent.Analytics;

class SettingUpdateConfirmListener implements android.content.DialogInterface.OnClickListener {
    final UpdateCallbackListener owner;

    SettingUpdateConfirmListener(UpdateCallbackListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Analytics.onEvent("更新提示框进行更新",
                "", "设置", 0, owner.activity);

        owner.activity.progressDialog = new ProgressDialog(owner.activity);
        owner.activity.progressDialog
                .setMessage(owner.activity.getText(R.string.dialog_downloading_msg));
        owner.activity.progressDialog.setIndeterminate(false);
        owner.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        owner.activity.progressDialog.setMax(100);
        owner.activity.progressDialog.setProgress(0);
        owner.activity.progressDialog.show();
        owner.activity.updateRequest.startDownload();
    }

}
