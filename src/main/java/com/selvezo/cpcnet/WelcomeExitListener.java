/*
 * Dialog click handler that finishes WelcomeActivity on whichever button it is bound to.
 */
package com.selvezo.cpcnet;

import android.content.DialogInterface;

class WelcomeExitListener implements android.content.DialogInterface.OnClickListener {
    final WelcomeActivity activity;

    WelcomeExitListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
