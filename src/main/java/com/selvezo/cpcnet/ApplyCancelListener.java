/*
 * Dialog click handler that clears the ApplyActivity's recovering flag on whichever dialog button
 * it is bound to, and does nothing else.
 */
package com.selvezo.cpcnet;

import android.content.DialogInterface;

class ApplyCancelListener implements android.content.DialogInterface.OnClickListener {
    final ApplyActivity activity;

    ApplyCancelListener(ApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.recovering = false;
    }
}
