/*
 * Confirm button handler for clearing the cache: dismisses the prompt, shows the same loading
 * dialog that CleanResultHandler later closes, then starts a new CacheClearTask thread.
 */
package com.selvezo.cpcnet;

import android.content.DialogInterface;

class ClearConfirmListener implements DialogInterface.OnClickListener {
    final SystemSetActivity activity;

    ClearConfirmListener(SystemSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.loadingDialog.setMessage("清理中,请稍后...");
        activity.loadingDialog.show();
        activity.new CacheClearTask().start();
    }
}
