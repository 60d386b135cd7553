package com.b.b.playback;

/**
 * A request the player made during the play, and whether it went out.
 */
public class PlayRequest {
	public String requestId;
	public Boolean sent = false;

	public PlayRequest(String requestId) {
		this.requestId = requestId;
	}
}
