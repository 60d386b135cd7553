/*
 * Stand-in for the video play-statistics SDK, which cannot be had here. Its core, PlayLogic in
 * com.b.b.playback, is the app's own; these are the entry points and types around it.
 */
package com.media.tracker;

import android.content.Context;

import com.b.b.playback.PlayLogic;
import com.media.tracker.model.PlayInfo;
import com.media.tracker.model.VideoInfo;
import com.media.tracker.player.Player;
import com.sdk.util.SessionIdGenerator;

import java.util.Date;

/**
 * One counted play, handed on to PlayLogic. The time played is the time spent in "playing",
 * measured here; the position comes from the app's player.
 */
public class PlayStatsSession {
	final PlayLogic logic;
	private String state = "initialized";
	private long playingSince;

	PlayStatsSession(Context context, String profile, VideoInfo video, final Player appPlayer, String playType) {
		Player player = new Player() {
			public double getPosition() {
				return appPlayer.getPosition();
			}

			public double getPlayedTime() {
				return takePlayedTime();
			}
		};
		logic = new PlayLogic(SessionIdGenerator.generate(), "-", video.videoId, profile, video,
				wrap(player, appPlayer), playType, context);
	}

	/** The player PlayLogic reads; an on-demand one gives its playback time too. */
	Player wrap(Player player, Player appPlayer) {
		return player;
	}

	private synchronized double takePlayedTime() {
		if (!"playing".equals(state)) {
			return 0;
		}
		long now = System.currentTimeMillis();
		double seconds = (now - playingSince) / 1000.0;
		playingSince = now;
		return seconds;
	}

	/** The player has begun to open the stream. */
	public void beginPreparing() {
		logic.setStartDate(new Date());
	}

	/** The stream opened, or failed to. */
	public void endPreparing(boolean success, PlayInfo info) {
		logic.setPlayInfo(info);
		if (success && info.success) {
			logic.onOpenSuccess(info.eventCode);
		} else {
			logic.onOpenFailed(info.eventCode);
		}
	}

	/** playing, buffering, paused or stopped. */
	public void setState(String newState) {
		synchronized (this) {
			takePlayedTime();
			state = newState;
			playingSince = System.currentTimeMillis();
		}
		logic.setBuffering(!"paused".equals(newState));
		logic.switchState(newState);
	}

	/** The play is over: the last report is sent. */
	public void endPlay(boolean finished) {
		setState("stopped");
		logic.stopPlaying(finished);
	}
}
