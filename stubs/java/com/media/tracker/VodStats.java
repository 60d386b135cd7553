/*
 * Stand-in for the video play-statistics SDK, which cannot be had here. Its core, PlayLogic in
 * com.b.b.playback, is the app's own; these are the entry points and types around it.
 */
package com.media.tracker;

import android.content.Context;

import com.media.tracker.model.VideoInfo;
import com.media.tracker.player.Player;
import com.media.tracker.player.VodPlayer;

/** An on-demand play. */
public class VodStats extends PlayStatsSession {
	VodStats(Context context, String profile, VideoInfo video, VodPlayer player) {
		super(context, profile, video, player, "vopl");
	}

	@Override
	Player wrap(final Player player, final Player appPlayer) {
		return new VodPlayer() {
			public double getPosition() {
				return getPlaybackTime();
			}

			public double getPlayedTime() {
				return player.getPlayedTime();
			}

			public double getPlaybackTime() {
				return ((VodPlayer) appPlayer).getPlaybackTime();
			}
		};
	}
}
