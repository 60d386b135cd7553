/*
 * Supplies playback timing to the media tracker's VodPlayer interface. Only getPlaybackTime reads
 * the player.
 */
package com.selvezo.cpcnet;

import android.util.Log;

import java.math.BigDecimal;
import java.math.RoundingMode;

class PlayerPositionProvider implements com.media.tracker.player.VodPlayer {
    final CntvPlayer player;

    PlayerPositionProvider(CntvPlayer activity) {
        this.player = activity;
    }

    @Override
    public double getPosition() {
        return 0.0d;
    }

    @Override
    public double getPlayedTime() {
        return 0.0d;
    }

    /** Current playback position in seconds, rounded to two decimals. */
    @Override
    public double getPlaybackTime() {
        // The video view's position in milliseconds is divided by 1000; for example, 12347 ms
        // gives 12.347, which HALF_UP rounding at scale 2 turns into 12.35.
        BigDecimal bigDecimal = new BigDecimal(this.player.videoView.getCurrentPosition() / 1000.0d);
        double d = bigDecimal.setScale(2, RoundingMode.HALF_UP).doubleValue();
        Log.e("CntvPlayer", "返回的当前的播放进度" + d + "-------------------------------------------");
        return d;
    }
}
