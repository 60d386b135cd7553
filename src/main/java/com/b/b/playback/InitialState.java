package com.b.b.playback;

/**
 * The state a play starts in, before the player has opened the stream.
 */
class InitialState extends PlayState {

	InitialState(PlayLogic pPlayLogic) {
		super(pPlayLogic);
	}
}
