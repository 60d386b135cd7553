/*
 * When the video view reports a size change, the player reapplies its screen mode with argument 1.
 */
package com.selvezo.cpcnet;

class VideoStateListener implements VideoView.SizeChangeListener {
    final CntvPlayer player;

    VideoStateListener(CntvPlayer activity) {
        this.player = activity;
    }

    @Override
    public void onSizeChanged() {
        this.player.applyScreenMode(1);
    }
}
