/*
 * Dialog button handler that dismisses its dialog and sets the owning SystemSetActivity's clearing
 * flag back to false, leaving the cache untouched.
 */
package com.selvezo.cpcnet;

import android.content.DialogInterface;

class CancelClearListener implements DialogInterface.OnClickListener {
    final SystemSetActivity activity;

    CancelClearListener(SystemSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.clearing = false;
    }
}
