/*
 * Toggles the playback controls on a confirmed single tap, throttled by PROGRESS_INTERVAL. Visible
 * controls are hidden and their hide timer is cancelled. Hidden controls are shown and a fresh
 * hide timer is started. Double taps are consumed, and long presses do nothing.
 */
package com.selvezo.cpcnet;

import android.view.GestureDetector;
import android.view.MotionEvent;

class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    final CntvPlayer player;

    TapGestureListener(CntvPlayer activity) {
        this.player = activity;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        long now = System.currentTimeMillis();
        // Ignore taps that come faster than the minimum interval
        if (now - this.player.lastBatteryTime >= CntvPlayer.PROGRESS_INTERVAL) {
            // The tap time is kept in lastBatteryTime and is updated only for taps that pass the
            // interval check.
            this.player.lastBatteryTime = now;
            if (this.player.controlsVisible) {
                this.player.controlsVisible = true;
                this.player.hideControls();
                this.player.cancelHideControls();
            } else {
                this.player.controlsVisible = false;
                this.player.showControls();
                this.player.cancelHideControls();
                this.player.scheduleHideControls();
            }
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }
}
