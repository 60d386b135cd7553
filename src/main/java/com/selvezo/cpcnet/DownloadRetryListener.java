/*
 * Retry button of the download-failed dialog: it resets and reshows the existing progress dialog
 * and restarts the download.
 */
package com.selvezo.cpcnet;

import android.content.DialogInterface;

class DownloadRetryListener implements DialogInterface.OnClickListener {

	DownloadRetryListener(UpdateCallbackAdapter updateCallbackAdapter) {
		parent=updateCallbackAdapter;
	}

	final UpdateCallbackAdapter parent;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// This reuses the progressDialog that UpdateConfirmListener created, so that dialog must
		// already exist; the bar is reset to 0 of 100 before showing, so progress starts from
		// empty.
		parent.activity.progressDialog.setMax(100);
		parent.activity.progressDialog.setProgress(0);
		parent.activity.progressDialog.show();
		parent.activity.updateChecker.startDownload();
	}
}
