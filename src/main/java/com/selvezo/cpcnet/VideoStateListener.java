package com.selvezo.cpcnet;

class VideoStateListener implements VideoView.SizeChangeListener {
    final CntvPlayer player;

    VideoStateListener(CntvPlayer activity) {
        this.player = activity;
    }

    /**
     * Runs on every size change and passes only the fixed value 1.
     */
    @Override
    public void onSizeChanged() {
        CntvPlayer.access$9300(this.player, 1);
    }
}
