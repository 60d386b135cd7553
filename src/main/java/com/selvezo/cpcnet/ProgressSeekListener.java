/*
 * Handles the playback progress bar: dragging stores the target in chapterCount, and releasing
 * seeks there and restarts the controls' hide timer.
 */
package com.selvezo.cpcnet;

import android.view.View;
import android.widget.SeekBar;

class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    final CntvPlayer player;

    ProgressSeekListener(CntvPlayer activity) {
        this.player = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Only user drags update chapterCount, so programmatic progress updates leave the
            // pending target alone.
            this.player.chapterCount = progress;
            this.player.cancelHideControls();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // With no videoUri and no resume from pause, the buffering overlay is shown and message 7
        // is posted one second later.
        if (this.player.videoUri == null && !this.player.resumeFromPause) {
            this.player.isActivityVisible = false;
            if (this.player.bufferLayout != null) {
                this.player.bufferLayout.setVisibility(View.VISIBLE);
            }
            this.player.controlHandler.sendEmptyMessageDelayed(7, 1000);
        }
        // With multiple sections, a seek may need to switch to another section
        if (this.player.currentVideoInfo != null && this.player.sectionList.size() > 0) {
            // chapterCount is a position across all sections; if it falls in a section other than
            // chapterIndex, the start point is set and that section is played instead of seeking.
            int sectionIndex = this.player.currentVideoInfo.getSectionIndex(this.player.chapterCount);
            if (sectionIndex != this.player.chapterIndex) {
                this.player.currentVideoInfo.setStartPoint(this.player.chapterCount);
                this.player.playChapter(sectionIndex);
            } else {
                this.player.videoView.seekTo(this.player.currentVideoInfo.getSectionOffset(this.player.chapterCount));
            }
        } else {
            this.player.videoView.seekTo(this.player.chapterCount);
        }
        this.player.controlHandler.sendEmptyMessage(9);
        this.player.scheduleHideControls();
    }
}
