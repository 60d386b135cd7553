package com.b.b.playback;

import com.media.tracker.model.VideoInfo;
import com.sdk.util.Logger;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Sends one report of a play's stats to the statistics server, as the query of a GET over HTTPS. toServer
 * asks the server to keep the report, at most once every 30 s; other reports only update it.
 */
public class ReportSender {
	static final String REPORT_URL = "https://stats.apps.example/vd/report";
	public boolean success;
	private final String previousUrl;

	public ReportSender(String requestUrl) {
		this.previousUrl = requestUrl;
	}

	/** Returns the address sent, or the previous one when sending failed. */
	public String send(PlayStats stats, boolean toServer) {
		return send(stats, toServer, null);
	}

	/** An ad play's report, with whether the ad played to the end. */
	public String sendAd(PlayStats stats, boolean finished) {
		return send(stats, true, finished);
	}

	private String send(PlayStats stats, boolean toServer, Boolean finished) {
		VideoInfo video = stats.videoInfo;
		StringBuilder url = new StringBuilder(REPORT_URL);
		url.append("?type=").append(stats.playType);
		add(url, "pid", stats.getPlayerId());
		add(url, "vid", stats.getVideoId());
		add(url, "key", stats.getStatsKey());
		add(url, "uid", stats.userId);
		add(url, "title", video != null ? video.title : null);
		add(url, "path", video != null ? video.siteSection : null);
		add(url, "played", String.valueOf(stats.playTime));
		add(url, "plays", String.valueOf(stats.playCount));
		add(url, "length", String.valueOf(Math.round(stats.getPlayLength())));
		add(url, "pos", String.valueOf(stats.position));
		add(url, "load", String.valueOf(stats.getLoadTime()));
		add(url, "buffers", String.valueOf(stats.getBufferCount()));
		add(url, "open", String.valueOf(stats.openStatus));
		add(url, "count", String.valueOf(stats.playedCount));
		add(url, "keep", toServer ? "1" : "0");
		if (finished != null) {
			add(url, "finished", finished ? "1" : "0");
		}
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url.toString()).openConnection();
			try {
				conn.setConnectTimeout(5000);
				conn.setReadTimeout(5000);
				success = conn.getResponseCode() == HttpURLConnection.HTTP_OK;
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			Logger.error("ReportSender", "report failed: " + e);
			success = false;
		}
		return success ? url.toString() : previousUrl;
	}

	private static void add(StringBuilder url, String name, String value) {
		if (value == null) {
			return;
		}
		try {
			url.append('&').append(name).append('=').append(URLEncoder.encode(value, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
