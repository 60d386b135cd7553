/*
 * Confirm button of the update offer: it logs the choice, builds a new horizontal progress dialog
 * from 0 to 100 with a cancel button, stores it on the main activity and starts the download.
 */
package com.selvezo.cpcnet;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import com.analytics.agent.Analytics;

class UpdateConfirmListener implements DialogInterface.OnClickListener {

	UpdateConfirmListener(UpdateCallbackAdapter updateCallbackAdapter) {
		callback=updateCallbackAdapter;
	}
	final UpdateCallbackAdapter callback;
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Analytics.onEvent("更新提示框进行更新", "", "设置", 0, callback.activity);
		// The dialog is stored on the activity before startDownload runs, because
		// UpdateCallbackAdapter and DownloadRetryListener read it from there.
		callback.activity.progressDialog = new ProgressDialog(callback.activity);
		callback.activity.progressDialog.setMessage(callback.activity.getText(R.string.dialog_downloading_msg));
		callback.activity.progressDialog.setIndeterminate(false);
		callback.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		callback.activity.progressDialog.setMax(100);
		callback.activity.progressDialog.setProgress(0);
		// The cancel button uses DownloadCancelListener, which reaches updateChecker through this
		// listener's callback.
		callback.activity.progressDialog.setButton("取 消", new DownloadCancelListener(this));
		callback.activity.progressDialog.show();
		callback.activity.updateChecker.startDownload();
	}
}
