/*
 * Playing state that samples playback while the session is open. On entry it starts up to three
 * timers: a 100 ms progress poll (VoD through updateProgress, timeshift through updatePosition), a
 * 1000 ms report that adds elapsed time against the current position, and a 1000 ms task that
 * accumulates played time. Progress polling credits each segment with the fraction of it viewed,
 * using lastPosition and currentSegment shared between polls. On exit it cancels the timers and
 * records the time since the last report.
 */
package com.b.b.playback;

import com.sdk.util.Logger;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

class PlayingState extends PlayState {
	/**
	 *	播放状态，每秒钟轮询一次以更新播放数据。
	 */
	private final int progressIntervalMs = 100;
	private final int viewIntervalMs = 1000;
	private final int reportIntervalMs = 1000;
	private Timer progressTimer = null;
	private Timer reportTimer = null;
	private Timer viewTimer = null;
	
	private Segment currentSegment = null;
	private double lastPosition = 0;
	private Date lastSeekDate = null;
	
	/**
	 * Forward moves of 0.5 s or more are treated as jumps and credit no views.
	 */
	private double maxJump = 0.5;
	
	/**
	 * Start of the interval that the next addElapsed covers.
	 */
	private Date lastReportTime = null;
	
	public PlayingState(PlayLogic pPlayLogic) {
		super(pPlayLogic);
		this.buffering = false;
		this.seeking = false;
	}

	@Override
	public void onEnterState(String pStateName) {
		Logger.info("Info","Playing状态开始");
		super.onEnterState(pStateName);
		
		if(this.playLogic.isOpened()) {
			
			this.playLogic.getStats().beginPlaying();
			
			// Live and ad plays have no segments, so they get no progress polling.
			if(this.playLogic.getPlayType() !="lvpl"&&this.playLogic.getPlayType() !="adpl") {
				this.lastPosition = this.playLogic.getPlaybackPosition();
				this.currentSegment = this.playLogic.getStats().getSegment(this.lastPosition);
				
				progressTimer = new Timer();
				TimerTask progressTask = null;
				if(this.playLogic.getPlayType() == "vopl") {
					progressTask = new ViewProgressTask(this);
				} else if(this.playLogic.getPlayType() == "sfpl") {
					progressTask = new SegmentProgressTask(this);
					// Seeded from the stats' live date, so the first poll can tell whether the day
					// changed.
					this.lastSeekDate = this.playLogic.getStats().liveDate;
				}
				progressTimer.schedule(progressTask, 0, this.progressIntervalMs);
			}
			
			reportTimer = new Timer();
			reportTimer.schedule(new ReportPlayTimeTask(this), 0, this.reportIntervalMs);
			this.lastReportTime = new Date();
			
			viewTimer = new Timer();
			viewTimer.schedule(new FlushStatsTask(this), 0, this.viewIntervalMs);
		}
	}
	
	
	
	final void reportPlayTime() {
		Date now = new Date();
		int position = this.playLogic.getCurrentPosition();
		// Seconds since the previous report, e.g. 1000 ms gives 1.0.
		double elapsed = (now.getTime() - this.lastReportTime.getTime()) / 1000.0;
		this.playLogic.getStats().addElapsed(position, elapsed);
		this.lastReportTime = now;
	}
	
	final void flushStats() {
		this.playLogic.accumulatePlayTime();
	}
	
	final void updateProgress() {
		double position = this.playLogic.getPlaybackPosition();
		Segment viewSegment = this.playLogic.getStats().getSegment(position);
		// Positions with no matching segment are ignored and lastPosition is not moved.
		if(viewSegment != null) {
			viewSegments(position, viewSegment);
			this.currentSegment = viewSegment;
			this.lastPosition = position;
		}
	}
	
	final void updatePosition() {
		Date date = this.playLogic.getLiveDate();
		double position = this.playLogic.getPlaybackPosition();
		Segment viewSegment = this.playLogic.getStats().getSegment(position);
		if(viewSegment != null) {
			// With no earlier date, the date and minute are recorded and no views are credited.
			if(this.lastSeekDate == null) {
				//first view, directly update
				this.playLogic.getStats().liveDate = date;
				this.playLogic.getStats().liveMinute = (int)Math.floor(this.playLogic.getPlaybackPosition() / 60.0);
			} else if(date.getTime() != this.lastSeekDate.getTime()) {
				//another segment
				this.playLogic.sendDataNow(false);
				this.playLogic.getStats().startNewSegment();
				this.playLogic.getStats().liveDate = date;
				
			} else {
				//same Segment
				this.viewSegments(position, viewSegment);
			}
			this.lastSeekDate = date;
			this.currentSegment = viewSegment;
			this.lastPosition = position;
		}
	}
	
	private void viewSegments(double pPosition, Segment pViewSegment) {
		if(pPosition > this.lastPosition && pPosition - this.lastPosition < this.maxJump) {
			double segmentDuration = this.playLogic.getStats().getSegmentLength();
			// Near-zero segment lengths are skipped, which avoids dividing by them.
			if(!(segmentDuration < 0.01)) {
				if(pViewSegment.getIndex() == this.currentSegment.getIndex()) {
					//within the same segment
					pViewSegment.addView((pPosition - this.lastPosition) / segmentDuration);
					Logger.info("Info",pViewSegment.getIndex() + ".view(" + (pPosition - this.lastPosition) / segmentDuration + ") ");
				} else {
					//not in the same segment
					//complete current segment
					double remainder = (this.currentSegment.getIndex() + 1) * segmentDuration - this.lastPosition;
					this.currentSegment.addView( remainder / segmentDuration);
					Logger.info("Info",this.currentSegment.getIndex() + ".view(" + remainder / segmentDuration + ") ");
					//complete view segment
					remainder = pPosition - pViewSegment.getIndex() * segmentDuration;
					pViewSegment.addView(remainder / segmentDuration);
					Logger.info("Info",pViewSegment.getIndex() + ".view(" + remainder / segmentDuration + ") ");
					//complete segment between
					for(int i = this.currentSegment.getIndex() + 1; i < pViewSegment.getIndex(); i ++) {
						Segment segment = this.playLogic.getStats().getSegment(i);
						if(segment != null) {
							segment.addView(1);
							Logger.info("Info",i + ".view(" + "1" + ") ");
						}
					}
				}
			}
		}
	}
	
	@Override
	public void onExitState(String pStateName) {
		Logger.info("Info","Playing状态结束");
		super.onExitState(pStateName);
		
		if(this.playLogic.isOpened()) {
			this.playLogic.getStats().endPlaying();
			
			if(progressTimer != null) {
				progressTimer.cancel();
				progressTimer = null;
			}
			
			if(reportTimer != null) {
				reportTimer.cancel();
				reportTimer = null;
			}
			
			Date now = new Date();
			int position = this.playLogic.getCurrentPosition();
			// Adds the time since the last tick, so a partial second is not lost on exit.
			double elapsed = (now.getTime() - this.lastReportTime.getTime()) / 1000.0;
			this.playLogic.getStats().addElapsed(position, elapsed);
			this.lastReportTime = now;
			
			if(viewTimer != null) {
				viewTimer.cancel();
				viewTimer = null;
			}
		}
	}

}
