/*
 * Update callback for the main activity that drives the upgrade dialogs. A positive version check
 * offers an update through UpdateConfirmListener, and progress goes to the activity's
 * progressDialog while it is showing. The download result either installs the package or offers a
 * retry through DownloadRetryListener.
 */
package com.selvezo.cpcnet;

import com.selvezo.util.AppUpdater;
import com.selvezo.util.DialogUtils;

class UpdateCallbackAdapter implements AppUpdater.UpdateCallback {

	UpdateCallbackAdapter(MainActivity mainActivity) {
		activity=mainActivity;
	}

	final MainActivity activity;

	@Override
	public void onVersionChecked(Boolean flag, CharSequence s) {
		if (flag) {
			// The message joins two string resources, and the later button is given a null
			// listener.
			DialogUtils.showConfirmDialog(activity,
					activity.getText(R.string.dialog_update_title),
					activity.getText(R.string.dialog_update_msg).toString()
							+ activity.getText(R.string.dialog_update_msg2)
									.toString(), activity.getText(
							R.string.dialog_update_btnupdate),
					new UpdateConfirmListener(this),
					activity.getText(R.string.dialog_update_btnnext),
					null);
		}
	}

	@Override
	public void onProgress(int i) {
		// Progress is ignored before the dialog exists or after it is dismissed, so late callbacks
		// change nothing.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.setProgress(i);
		}

	}

	@Override
	public void onDismiss() {

	}

	@Override
	public void onDownloadResult(Boolean flag, CharSequence s) {
		// The progress dialog is closed first for both outcomes, before installing or offering a
		// retry.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		if (flag) {
			activity.updateChecker.installApk();
		} else {
			DialogUtils.showConfirmDialogRes(activity,
					R.string.dialog_error_title,
					R.string.dialog_downfailed_msg,
					R.string.dialog_downfailed_btndown,
					new DownloadRetryListener(this),
					R.string.dialog_downfailed_btnnext,
					null);
		}

	}
}
