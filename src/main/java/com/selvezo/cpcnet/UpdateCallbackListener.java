/*
 * Receives AppUpdater callbacks for the settings screen. A positive version check opens a confirm
 * dialog whose update button goes through SettingUpdateConfirmListener, and a negative one toasts
 * the currentVersion_isNew string. Download progress feeds the progress dialog, and the final
 * result either installs the APK or offers a retry through RetryDownloadListener.
 */
package com.selvezo.cpcnet;

import com.selvezo.util.AppUpdater;
import com.selvezo.util.DialogUtils;

class UpdateCallbackListener implements AppUpdater.UpdateCallback {
    final SystemSetActivity activity;

    UpdateCallbackListener(SystemSetActivity activity) {
        this.activity = activity;
    }

     @Override
    public void onVersionChecked(Boolean result, CharSequence message) {
        // result is unboxed here, so callers must pass a non-null Boolean.
        if (result) {
            DialogUtils
                    .showConfirmDialog(
                            activity,
                            activity.getText(R.string.dialog_update_title),
                            (new StringBuilder())
                                    .append(activity.getText(R.string.dialog_update_msg).toString())
                                    .append(activity.getText(R.string.dialog_update_msg2).toString())
                                    .toString(),
                            activity.getText(R.string.dialog_update_btnupdate),
                            new SettingUpdateConfirmListener(this),
                            activity.getText(R.string.dialog_update_btnnext), null);
        } else {
            activity.toast.show(activity.getResources().getString(
                    R.string.currentVersion_isNew));
        }
    }

    @Override
    public void onProgress(int progress) {

        // Progress is applied only while the dialog is showing, so a retried download, which opens
        // no dialog, reports nothing visible.
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.setProgress(progress);

    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void onDownloadResult(Boolean result, CharSequence message) {
        if (activity.progressDialog != null && activity.progressDialog.isShowing())
            activity.progressDialog.dismiss();
        if (result) {
            activity.updateRequest.installApk();
        } else {
            DialogUtils
                    .showConfirmDialogRes(
                            activity,
                            R.string.dialog_error_title,
                            R.string.dialog_downfailed_msg,
                            R.string.dialog_downfailed_btndown,
                            new RetryDownloadListener(this),
                            R.string.dialog_downfailed_btnnext, null);
        }
    }
}
