/*
 * Stand-in for the video play-statistics SDK, which cannot be had here. Its core, PlayLogic in
 * com.b.b.playback, is the app's own; these are the entry points and types around it.
 */
package com.media.tracker;

import android.content.Context;

import com.media.tracker.model.VideoInfo;
import com.media.tracker.player.Player;

/** A live play. */
public class LiveStats extends PlayStatsSession {
	LiveStats(Context context, String profile, VideoInfo video, Player player) {
		super(context, profile, video, player, "lvpl");
	}
}
