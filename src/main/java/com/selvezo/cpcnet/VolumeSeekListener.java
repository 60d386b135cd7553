/*
 * Maps the volume seek bar to the player's volume and mute state, and keeps the controls from
 * auto-hiding while the bar is in use. Each change refreshes currentVolume from stream 3, the
 * music stream, and cancels the hide timer. Releasing the bar schedules the timer again.
 */
package com.selvezo.cpcnet;

import android.widget.SeekBar;

import com.selvezo.util.Logger;

class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final CntvPlayer player;

    VolumeSeekListener(CntvPlayer activity) {
        this.player = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        CntvPlayer cntvPlayer = this.player;
        cntvPlayer.currentVolume = this.player.audioManager.getStreamVolume(3);
        Logger.infoWithTag("CntvPlayer", "progress" + progress + "---fromUser=" + fromUser + "------currentVolume=" + this.player.currentVolume);
        if (fromUser) {
            // User values are clamped to 0 to 15: 20 sets 15, 0 or below sets 0 and mutes, and 7
            // sets 7 and unmutes.
            if (progress >= 15) {
                this.player.isMuted = false;
                this.player.setVolume(15);
            } else if (progress <= 0) {
                this.player.isMuted = true;
                this.player.setVolume(0);
            } else {
                this.player.isMuted = false;
                this.player.setVolume(progress);
            }
        }
        this.player.cancelHideControls();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.player.scheduleHideControls();
    }
}
