package com.b.b.playback;

import com.sdk.util.Logger;

/**
 * A state of the play's state machine. Buffering counts into the stats' buffer count and time;
 * the other states only mark where the play is.
 */
class PlayState {
	protected final PlayLogic playLogic;
	protected boolean buffering;
	protected boolean seeking;

	PlayState(PlayLogic pPlayLogic) {
		this.playLogic = pPlayLogic;
	}

	/** The state for a name: playing, buffering, seeking, paused, stopped. */
	static PlayState create(PlayLogic logic, String name) {
		if ("playing".equals(name)) {
			return new PlayingState(logic);
		}
		PlayState state = new PlayState(logic);
		state.buffering = "buffering".equals(name);
		state.seeking = "seeking".equals(name);
		return state;
	}

	public void onEnterState(String pStateName) {
		Logger.info("Info", pStateName + "状态开始");
		if (buffering && playLogic.isOpened()) {
			playLogic.getStats().beginBuffering();
		}
	}

	public void onExitState(String pStateName) {
		if (buffering && playLogic.isOpened()) {
			playLogic.getStats().endBuffering();
		}
	}
}
