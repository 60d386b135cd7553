/*
 * On confirm, rebuilds the player from the saved bundle in a fixed order: it loads state,
 * initialises views, sets up listeners, re-registers the pager listener and checks the video radio
 * button.
 */
package com.selvezo.cpcnet;

import android.content.DialogInterface;
import android.os.Bundle;

class ResumeDialogListener implements DialogInterface.OnClickListener {
    private final Bundle bundle;
    final CntvPlayer player;

    ResumeDialogListener(CntvPlayer activity, Bundle bundle2) {
        this.player = activity;
        this.bundle = bundle2;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.player.loadFromIntent(this.bundle);
        this.player.initViews();
        this.player.setupListeners();
        this.player.tabPager.setOnPageChangeListener(this.player.pageChangeListener);
        this.player.radioVideo.setChecked(true);
        // Read after radioVideo is checked, so indicatorLeft reflects that button's position.
        this.player.indicatorLeft = this.player.getCheckedRadioLeft();
    }
}
