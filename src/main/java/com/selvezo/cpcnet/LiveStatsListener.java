package com.selvezo.cpcnet;

import com.media.tracker.player.Player;

/**
 * Gives the play-statistics tracker the live player's position; the time played is measured by
 * the tracker itself.
 */
class LiveStatsListener implements Player {
    final CntvPlayer player;

    LiveStatsListener(CntvPlayer activity) {
        this.player = activity;
    }

    /** Current position in seconds. */
    @Override
    public double getPosition() {
        return player.videoView.getCurrentPosition() / 1000.0d;
    }

    @Override
    public double getPlayedTime() {
        return 0.0d;
    }
}
