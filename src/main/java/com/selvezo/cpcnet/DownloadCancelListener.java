/*
 * Cancel button of the update download progress dialog: it tells the main activity's updateChecker
 * to stop the download, then dismisses the dialog.
 */
package com.selvezo.cpcnet;

import android.content.DialogInterface;

class DownloadCancelListener implements DialogInterface.OnClickListener {

	DownloadCancelListener(UpdateConfirmListener updateConfirmListener) {
		parent=updateConfirmListener;
	}
	final UpdateConfirmListener parent;
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The activity is reached through the UpdateConfirmListener that built the dialog and
		// through its UpdateCallbackAdapter.
		parent.callback.activity.updateChecker.cancelDownload();
		dialog.dismiss();
	}
}
