/*
 * Tracks one playback session for statistics: the constructor builds a PlayStats record,
 * switchState and applyState drive a PlayState state machine, and timer tasks call back into
 * sendData or rescheduleSend to report periodically. The player reports open success or failure,
 * buffering and state changes. States requested before the open succeeds are held in targetState
 * and applied by onOpenSuccess. Every report goes through sendDataNow, which throttles non-forced
 * sends, uploads by play type and hands stats to ReportSender, carrying the returned URL into the
 * next send. A pause over 30 minutes, a session over a day, or a successful send after finishing
 * calls resetPlayer, which starts a new session id inside the same object.
 */
package com.b.b.playback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.media.tracker.DeviceInfo;
import com.media.tracker.config.TimeUtil;
import com.media.tracker.model.PlayEvent;
import com.media.tracker.model.PlayInfo;
import com.media.tracker.model.StatEvent;
import com.media.tracker.model.VideoInfo;
import com.media.tracker.player.Player;
import com.media.tracker.player.TimeshiftPlayer;
import com.media.tracker.player.VodPlayer;
import com.sdk.prefs.PreferenceManager2;
import com.sdk.util.Logger;
import com.sdk.util.MapSerializer;
import com.sdk.util.SessionIdGenerator;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("UseSparseArrays")
public class PlayLogic {
	/** 
	 * 播放逻辑类，其中包含了播放状态机机、统计数据结构以及交互式事件数据结构。
	 * PlayLogic的主要保存上述数据结构，是播放器核心对象；
	 * PlayLogic中包含一个Timer定时触发数据的发送。
	 */
	protected PlayStats stats = null; //当前播放的视频的统计信息
	/**
	 * Used by getPlayedCount as the preference key and copied into stats; setVideoInfo may later
	 * replace stats.videoInfo but not this field.
	 */
	protected VideoInfo videoInfo = null;
	/**
	 * Zero means not yet loaded; after the first getPlayedCount it is at least 1 and later calls
	 * return it unchanged.
	 */
	protected int playedCount = 0;
	/**
	 * Name of the active state; applyState compares requests against it.
	 */
	protected String currentState = null;
	protected PlayState playState = null; //当前状态对象
	
	/**
	 * Replaced by restartTimer and rescheduleSend, and cancelled by stopPlaying.
	 */
	protected Timer timer = null;
	protected TimerTask timerTask = null;
	
	protected String playerId = null;
	protected String userId = null;
	protected String videoId = null;
	protected String accessKey = null;
	protected String playerKey = null;
	protected PlayInfo playInfo = null;
	
	/**
	 * Stays -1 until an open outcome arrives; onOpenFailed overwrites it only with positive codes.
	 */
	protected int openResult = -1;
	protected Player player = null;
	/**
	 * Last state passed to switchState, kept so onOpenSuccess can apply a request that arrived
	 * before the open.
	 */
	protected String targetState = null;
	/**
	 * A non-forced send needs at least sendInterval (20000 ms) since this time.
	 */
	protected Date lastSendTime = null;
	protected final int sendInterval = 20000;
	/**
	 * toServer is set true at most once per forceSendInterval (30000 ms) measured from this time.
	 */
	protected Date lastForcedSendTime = null;
	protected final int forceSendInterval = 30000;
	/**
	 * Set only by onOpenSuccess; switchState and PlayingState do their work only once it is true.
	 */
	protected Boolean opened = false;
	/**
	 * Set by stopPlaying; a successful send while it is true starts a new session.
	 */
	protected Boolean finished = false;
	/**
	 * URL returned by ReportSender, passed back on the next send and cleared by resetPlayer.
	 */
	protected String requestUrl = null;
	protected String playType = "vopl";
	/**
	 * Becomes true only after a successful setVideoInfo, so a rejected call can be retried.
	 */
	private Boolean videoInfoSet = false;
	private Context context;
	
	private final int baseInterval = 20000;
	/**
	 * Doubled by rescheduleSend until it reaches maxInterval; restartTimer resets it to
	 * baseInterval.
	 */
	private int curInterval = 20000; //自适应发送数据用
	private int maxInterval = 20000; //自适应发送数据用
	
	/**
	 * 1 lets non-forced sends through; setBuffering(false) sets 0 so only forced sends go out
	 * until setBuffering(true).
	 */
	private int forceFlag = 1;
	
	/**
	 * Set by setBuffering(false); more than 1800 s later, sendData or a buffering start resets the
	 * session.
	 */
	private Date pauseTime = null;
	/**
	 * Session start; elapsedSeconds is measured from it, and sendData resets the session once it
	 * is over 86400 s old.
	 */
	private Date startTime = null;
	
	/**
	 * Events opened by startEvent, keyed by their id, kept only until endEvent measures them.
	 */
	private HashMap<Integer, PlayEvent> pendingEvents = null;
	/**
	 * Starts at 1, so the -1 that startEvent returns on rejection never matches a real id.
	 */
	private int nextEventId = 1;
	
	/**
	 * 构造一个PlayLogic。
	 * @param playerID 用来唯一标识一次播放的ID
	 * @param userID 播放的用户ID
	 * @param videoID 视频ID
	 * @param AccessKey 视频授权key
	 * @param videoInfo 视频的信息
	 * @param player 播放器
	 * @param playType 视频播放的类型
	 * @param con 上下文
	 */
	public PlayLogic(String playerID, String userID, String videoID, 
			String AccessKey, VideoInfo videoInfo, Player player, String playType, Context con) {
		this.context = con;
		this.playerId = playerID;
		this.userId = userID;
		this.videoId = videoID;
		this.accessKey = AccessKey;
		// Namespaces the stored play counts, e.g. videoId "v1" and key "k" give "v1--k".
		this.playerKey = this.videoId + "--" + this.accessKey;
		this.opened = false;
		this.videoInfo = videoInfo;
		this.player = player; 
		this.currentState = "initialized"; 
		// The state machine starts in InitialState, matching currentState above.
		this.playState = new InitialState(this);
		this.playState.onEnterState("initialized"); //初始状态
		
		lastSendTime = new Date();
		
		// Backdating by sendInterval lets the first non-forced sendDataNow pass the 20000 ms check
		// at once.
		lastSendTime.setTime(lastSendTime.getTime() - sendInterval);
		
		lastForcedSendTime = new Date();
		// Backdated the same way, so the first send that reaches ReportSender has toServer true.
		lastForcedSendTime.setTime(lastForcedSendTime.getTime() - forceSendInterval);
		
		// Must be set before initStats, which builds PlayStats from playType.
		this.playType = playType;
		
		this.pendingEvents = new HashMap<Integer, PlayEvent>();
		
		startTime = new Date();
		
		Logger.info("Info", this.playerId + " is " + this.playType);
		
		// Runs last because it needs the context, ids and videoInfo; getPlayedCount reads
		// this.videoInfo.videoId, so videoInfo must be non-null here.
		this.initStats();
	}
	
	public void setVideoInfo(VideoInfo pVideoInfo) {
		/**
		 * 重置VideoInfo的属性，只能设置一次。
		 */
		if(this.videoInfoSet == false) {
			// The new info is accepted only if it is non-null, has a videoId and matches the id
			// already in stats; each rejection logs and leaves stats unchanged.
			if(pVideoInfo == null) {
				Logger.error("Error", "[CPlayLogic.setVideoInfo] Parameter pVideoInfo should not be NULL");
			} else if(pVideoInfo.videoId == null) {
				Logger.error("Error", "[CPlayLogic.setVideoInfo] pVideoInfo->lpszVideoID should not be NULL.");
			} else if(this.stats.videoInfo.videoId == null) {
				Logger.error("Error", "[CPlayLogic.SetVideoInfo] Original VideoID should not be NULL.");
			} else if(!pVideoInfo.videoId.equals(this.stats.videoInfo.videoId)) {
				Logger.error("Error", "[CPlayLogic.setVideoInfo] VideoID conflicts.");
			} else {
				this.stats.videoInfo = pVideoInfo;
				this.videoInfoSet = true;
			}
		} else {
			Logger.error("Error", "[CPlayLogic.setVideoInfo] VideoInfo cannot be set more than once.");
		}
	}
	
	public int getPlayedCount() {
		/**
		 * 读取当前视频已经播放的次数。已经播放的次数从本地存储中读取，
		 * playedCount包含了历史播放次数+本次播放。
		 */
		if(this.playedCount == 0) {
			// Counts are kept as a serialized videoId-to-count map in the preferences for this
			// playerKey.
			String countString = PreferenceManager2.getInstance(this.playerKey, this.context)
								.getString("_GVD_TRACKER_PlayedCountKey");
			if(countString == null) {//first time use, create a new empty map
				HashMap<String, Integer> countMap = 
						new HashMap<String, Integer>();
				// With no stored map, this video starts at 1 and a new map holding it is saved.
				countMap.put(this.videoInfo.videoId, 1);
				this.playedCount = 1;
				PreferenceManager2.getInstance(this.playerKey, this.context)
					.putString("_GVD_TRACKER_PlayedCountKey",
							MapSerializer.serialize(countMap));
				return this.playedCount;
			} else {
				HashMap<String, Integer> countMap = 
						MapSerializer.deserialize(countString);
				if(countMap.containsKey(this.videoInfo.videoId)) {
					//VideoID already exists
					this.playedCount = 
							countMap.get(this.videoInfo.videoId) + 1;
					countMap.put(this.videoInfo.videoId, this.playedCount);
				} else {
					//new entry
					int mapSize = countMap.size();
					// Once the map holds 40 or more videos, one existing entry is removed before
					// the new video is added, so a full map does not grow.
					if(mapSize >= 40) { //40 at the most, delete one at random
						// Math.random() is below 1, so the index is 0 to mapSize-1; e.g. mapSize
						// 40 and random 0.1 give index 4, the loop skips four keys and removes the
						// fifth.
						int randomIndex = 
								(int) Math.floor(Math.random() * mapSize);
						if(randomIndex == mapSize)
							randomIndex --;
						Iterator<String> keys = 
								countMap.keySet().iterator();
						while(keys.hasNext()) {
							String key = keys.next();
							if(randomIndex <= 0) {
								countMap.remove(key);
								break;
							} else {
								randomIndex --;
							}
						}
					}
					countMap.put(this.videoInfo.videoId, 1);
					this.playedCount = 1;
				}
				
				// Saved after both the increment and the new-entry branch.
				PreferenceManager2.getInstance(this.playerKey, this.context)
					.putString("_GVD_TRACKER_PlayedCountKey",
							MapSerializer.serialize(countMap));
				
				Logger.info("PlayedCount", "PlayedCount:" + this.playedCount);
				
				return this.playedCount;
			}
		} else {
			Logger.info("PlayedCount", "PlayedCount:" + this.playedCount);
			return this.playedCount;
		}
	}
	
	
	public double getPlaybackPosition() {
		/**
		 * 播放逻辑代理到播放器中的播放位置函数。
		 */
		if(player != null) {
			if(this.playType == "vopl"||this.playType == "adpl") {
				return ((VodPlayer) player).getPlaybackTime();
			} else if(this.playType == "sfpl") {
				// Seconds since midnight of the live time, e.g. 01:02:03 gives 3600+120+3 = 3723.
				Date liveDate = ((TimeshiftPlayer) player).getLiveTime();
				int seconds = liveDate.getHours() * 3600 + liveDate.getMinutes() * 60;
				seconds += liveDate.getSeconds();
				return seconds;
			}
		}
		// -1 when there is no player or the play type is neither VoD nor timeshift.
		return -1;
	}
	
	/** 
	 * 按播放信息决定从播放器还是从播放信息中取当前位置。
	 */
	public int getCurrentPosition() {
		// Reads playInfo, so setPlayInfo must have been called first; with no player it returns
		// playInfo.getBitrate().
		return this.playInfo.isLive() && this.player != null   ? 
				(int)this.player.getPosition() : this.playInfo.getBitrate();
	}
	
	public double getVideoDuration() {
		/**
		 * 取VoD元信息中的视频时长
		 */
		return (this.playType != "vopl"&&this.playType != "adpl")  ?
				-1 : ((StatEvent) this.playInfo).videoDuration; //强制转换成VoD的元信息类
	}
	
	public Date getLiveDate() {
		/**
		 * 代理到播放器中相对应的方法
		 */
		if(this.playType == "sfpl") {
			Date date = ((TimeshiftPlayer) this.player).getLiveTime();
			// Keeps only year, month and day, giving midnight of the live day; PlayingState
			// compares these dates to detect a new day.
			return new Date(date.getYear(), date.getMonth(), date.getDate());
		} else {
			return null;
		}
	}
	
	public void setStartDate(Date startDate) {
		/**
		 * 更新开始播放的时间, 在开始播放缓冲时，发送的首次数据。
		 */
		stats.startDate = startDate;
		Logger.info("Info","beginLoading");
		Logger.info("Info","beginLoading准备初始化数据发送");
		// Restarting schedules the first send with no delay.
		this.restartTimer();
	}
	
	public void setPlayInfo(PlayInfo pInfo) {
		this.playInfo = pInfo;
		this.stats.setPlayInfo(this.playInfo); //数据赋值
		
		// Only VoD and timeshift plays track viewed segments.
		if(this.playType == "vopl" || this.playType == "sfpl") {
			this.stats.startNewSegment(); //新段初始化
		}
	}
	
	public void setUserId(String userId) {
		this.stats.userId = userId;
	}
	
	public void setAccessKey(String pKey) {
		this.stats.accessKey = pKey;
	}
	
	public void onOpenSuccess(int pOpenResult) {
		/**
		 * 用于播放器调用本函数，以标识播放成功。
		 */
		if(!this.opened) {
			// opened is set before switchState below, since switchState applies a state only when
			// opened is true.
			this.opened = true;
			this.openResult = pOpenResult;
			this.stats.openStatus = 0;
			this.stats.openCode = this.openResult;
			Logger.info("Info","opensuccess init timer");
			// Restarted so the task is chosen again, now that a stat event may exist.
			this.restartTimer();
			
			// Applies any state requested before the open; an empty name is skipped.
			if(this.targetState != null && this.targetState != "") {
				this.switchState(this.targetState);
				Logger.info("Info","openSuccess into state:" + this.targetState);
			}
		} else {
			Logger.info("Info","openSuccess function should not be executed more than once.");
		}
	}
	
	public void onOpenFailed(int pOpenResult) {
		// Non-positive codes leave the earlier openResult, -1 if none was set.
		if(pOpenResult > 0) {
			openResult = pOpenResult;
		}
		this.stats.openStatus = 1;
		// Passing false forces a final report and cancels the timers without the finished-session
		// reset.
		this.stopPlaying(false);
	}
	
	public Boolean recordEvent(String category, String action, String label, int value) {
		// Any of the three strings over 32 characters rejects the event and nothing is recorded.
		if(category.length() > 32 || action.length() > 32 || label.length() > 32) {
			return false;
		}
		
		this.stats.addEvent(category, action, label, value);
		
		return true;
	}
	
	public int startEvent(String category, String action, String label, int value) {
		
		if(category.length() > 32 || action.length() > 32 || label.length() > 32) {
			return -1;
		}

		PlayEvent event = new PlayEvent(category, action, label, value);
		event.setStartTime(new Date());
		// Stored here for timing and in stats so that pending events are reported.
		pendingEvents.put(this.nextEventId, event);
		stats.putEvent(this.nextEventId, event);
		// Returns the current id and then advances it, giving ids 1, 2, 3 and so on.
		return this.nextEventId ++;
	}
	
	public boolean endEvent(int eventId) {
		PlayEvent event = this.pendingEvents.get(eventId);
		if(event != null) {
			// Duration in milliseconds from startEvent to now.
			long interval = new Date().getTime() - event.getStartTime().getTime();
			this.stats.addEventDuration(event, interval);
			this.pendingEvents.remove(eventId);
			this.stats.removeEvent(eventId);
			return true;
		} else {
			// Unknown ids, or ids already ended, return false.
			return false;
		}
	}
	
	public Boolean recordTag(String tag) {
		if(tag.length() > 32) {
			return false;
		}
		
		this.stats.addTag(tag);
		return true;
	}
	
	/**
	 * 注册播放过程中定时触发函数
	 * 播放过程中需要在计时器的控制下，定时向服务器发送数据；定时的间隔会根据定时器触发次数而自动改变。
	 */
	private void restartTimer() {
		//移除已经存在的Task
		if(timer != null) {
			// Cancelling the Timer also discards the task scheduled on it.
			timer.cancel();
			timer = null;
		}
		
		// Before any stat event exists, a plain 20000 ms send task is used.
		if(this.stats.getStatEvent() == null) {
			timer = new Timer(); 
			timerTask = new SendDataTask(this);
			Logger.info("Info", "使用Loading的数据发送间隔");
			Logger.debug("Debug", "使用Loading的数据发送间隔");
		} else if(this.playType == "vopl") {
			// For VoD, TimeUtil chooses the cap from the duration in seconds; it is multiplied by
			// 1000 to give milliseconds.
			int duration = (int)(((StatEvent) this.stats.getStatEvent()).videoDuration);
			Logger.info("Info", "VodMetaInfo.videoDuration = " + duration);
			// Resets the backoff so each restart begins again at 20000 ms.
			this.curInterval = baseInterval;
			this.maxInterval = (int)(1000 * TimeUtil.getInterval(duration)); //self-adaptive timertask
			timer = new Timer();
			timerTask = new SendDataFallbackTask(this);
			Logger.debug("Debug", "使用VodPlay的数据发送间隔，间隔为" + baseInterval); 
		} else {
			this.curInterval = baseInterval;
			this.maxInterval = (int)(1000 * TimeUtil.getLiveInterval()); //self-adaptive timertask
			timer = new Timer();
			timerTask = new AdaptiveTimerTask(this);
			Logger.debug("Debug", "使用直播的数据发送间隔，间隔为" + baseInterval); 
		}
		
		// Delay 0 runs the first send immediately, then every baseInterval (20000 ms).
		timer.schedule(timerTask, 0, baseInterval);
	}
	
	private void initStats() {
		/**
		 * 构造数据结构PlayStats。PlayStats是状态机中的核心数据结构，
		 * 各个状态类在更新PlayStats。重构数据结构时，需要向构造函数传入播放类型。
		 */
		this.stats = new PlayStats(this.playType);

		DeviceInfo deviceInfo = DeviceInfo.create(this.videoId, this.accessKey, this.context);
		stats.setDeviceKey(deviceInfo.getDeviceKey());
		stats.setVideoId(this.videoId);
		stats.setAccessKey(this.accessKey);
		stats.setPlayerId(this.playerId);
		stats.setUserId(this.userId);
		
		NetworkInfo2 ni= new NetworkInfo2(this.context);		
		
		// With no usable accessKey (empty, null or "-"), the hardware id stands in.
		if (stats.accessKey == "" || stats.accessKey == null || stats.accessKey == "-"){
			stats.accessKey = ni.getHardwareId();
		}
		// deviceId is set before the userId fallback below, which copies it.
		stats.deviceId = ni.getNetworkId();
		
		if (stats.userId == "" || stats.userId == null || stats.userId == "-"){
			stats.userId = stats.deviceId;
		}
		
		stats.startClock = ClockInfo.getStartTime();
		stats.endClock = ClockInfo.getEndTime();
		
		stats.deviceModel = DeviceInfo.getDeviceModel();		
		
		stats.timeZone = TimeZoneUtil.getTimeZone();
		
		Logger.info("Info", "TimeZone is "+stats.timeZone);
		
		stats.videoInfo = this.videoInfo;
	
		// Loads and stores the count for this video once per object; later calls return the cached
		// value.
		stats.playedCount = this.getPlayedCount();
		
	}
	
	final void rescheduleSend() {
		// Sends first, then replaces the timer that ran this task.
		this.sendData();
		// Cancelling the Timer from inside its own task stops further runs after this one returns.
		this.timer.cancel();
		this.timer = null;
		this.timerTask.cancel();
		this.timerTask = null;
		
		this.timer = new Timer();
		// If maxInterval were 80000: periods 20000 then 40000 are scheduled, curInterval reaches
		// 80000 and from then on a fixed 80000 ms task is used.
		if(this.curInterval < this.maxInterval) {
			this.timerTask = new AdaptiveBackoffTask(this);
			this.timer.schedule(this.timerTask, 0, this.curInterval);
			this.curInterval *= 2;
		} else {
			this.timerTask = new FixedSendTask(this);
			this.timer.schedule(this.timerTask, 0, this.maxInterval);
		}
	}
	
	final void sendData() {
		
		Date current = new Date();
		// A pause longer than 30 minutes starts a new session before sending.
		if(pauseTime != null && (current.getTime() - pauseTime.getTime()) > 1800 * 1000) {
			this.resetPlayer();
		}
		
		// A session older than 24 hours is also restarted.
		if(startTime != null && (current.getTime() - startTime.getTime()) > 86400 * 1000) {
			this.resetPlayer();
		}
		
		Logger.info("Info","开始非强制性发送数据");
		sendDataNow(false);
	}
	
	public void sendDataNow(Boolean forceSend) {
		Logger.info("Info","以强制值为 "+ forceSend + "发送数据");
		// Without stats or a valid stats key nothing is sent and the send timestamps stay
		// unchanged.
		if(stats == null||!TimeUtil.isValidKey(stats.getStatsKey())) {
			return;
		}
		
		Logger.info("Info","统计信息存在");
		
		Date now = new Date();
	
		// A forced send always passes; a non-forced one needs forceFlag 1 and 20000 ms since the
		// last send, so a call 15 s after the previous send is skipped.
		if((forceSend ||forceFlag == 1) && (forceSend || now.getTime() - this.lastSendTime.getTime() >= this.sendInterval)) {
			this.lastSendTime = now;				
			
			this.logStats();
			
			// Ad plays skip the upload, position and toServer steps and send through sendAd.
			if(playType=="adpl"){
				ReportSender reportSenderAd = 
						new ReportSender(this.requestUrl);
				this.requestUrl = reportSenderAd.sendAd(stats, this.finished);
			} else{
				StatsUploader su = new StatsUploader();
			
				// Stays true for play types without an upload branch.
				Boolean uploadResult = true;
				if(this.playType == "vopl") {
					uploadResult = su.uploadVod(this.stats.getPlayInfo(), this.stats.getPlayLength());
				} else if(this.playType == "lvpl") {
					uploadResult = su.uploadLive(this.stats.getPlayLength());
				} else if(this.playType == "sfpl") {
					uploadResult = su.uploadTimeshift(this.stats.getPlayLength());
				}
				
				this.stats.uploadResult = uploadResult;
				// The player position is preferred, then the stat event's getBitrate(), then 0.
				if(this.player != null) {
					this.stats.position = this.player.getPosition();
				} else if(this.stats.getStatEvent() != null) {
					this.stats.position = this.stats.getStatEvent().getBitrate();
				} else {
					this.stats.position = 0;
				}
				
				// Whole seconds since the session started.
				this.stats.elapsedSeconds = (int) (now.getTime() - this.startTime.getTime()) / 1000;
				
				this.stats.referrer = ReferrerInfo.get(context);
				
				Logger.info("Info","数据获取过程结束，构造URL，并等待发送");		
				
				Boolean toServer = false;
				// toServer is true at most once per 30000 ms; sends in between pass false.
				if(now.getTime() - this.lastForcedSendTime.getTime() >= this.forceSendInterval) {
					toServer = true;
					this.lastForcedSendTime = now;
				}		
				
				ReportSender reportSender = 
						new ReportSender(this.requestUrl);
				// requestUrl is carried from one send to the next. A successful send after the
				// play has finished starts a fresh session.
				this.requestUrl = reportSender.send(this.stats, toServer);
				if(reportSender.success && this.finished) {
					this.resetPlayer();
				}
			
			}
		}		
	}
	
	private void logStats() {
		// Logging happens only when a debug logger is installed on DeviceInfo.
		if(DeviceInfo.logger != null) {
			DeviceInfo.DebugLogger l = DeviceInfo.logger;
			
			if(this.stats.getVdProfile() != null) {
				l.log("VD Profile:" + this.stats.getVdProfile());
			}
			
			if(this.stats.getSdProfile() != null) {
				l.log("SD Profile:" + this.stats.getSdProfile());
			}
			
			VideoInfo videoInfo = this.stats.videoInfo;
			
			l.log("采样率:" + TimeUtil.getSampleRate());
			l.log("视频原始名称:" + videoInfo.originalName);	
			l.log("视频名称:" +  videoInfo.videoName);	
			l.log("频道名称:" + videoInfo.channelName);	
			l.log("网站栏目:" + videoInfo.siteSection);
			l.log("专题:" + videoInfo.topic);
			l.log("标签:" + videoInfo.tags);
			l.log("CDN:" + videoInfo.cdn);	
			
			// Bitrate is logged only for non-live stat events.
			if(stats.getVdProfile()!=null&&stats.getStatEvent()!=null){
				if(!stats.getStatEvent().isLive()) {
					l.log("比特率" + stats.getStatEvent().getBitrate());
				}
				
				l.log("帧率：" + stats.getStatEvent().getFrameRate());
			}
						
			l.log("播放次数:" + stats.playedCount);
			l.log("加载时间:" + stats.getLoadTime());
			l.log("播放长度:" + Math.round(stats.getPlayLength()));
			
			l.log("是否播放失败:" + String.valueOf(stats.openStatus == 0));
			l.log("缓冲次数:" + stats.getBufferCount());
			l.log("缓冲时长:" + stats.getBufferDuration());
		}
	}
	
	public void stopPlaying(Boolean pFinished) {
		this.finished = pFinished;
		// The forced send comes before the timers are cancelled, so a final report goes out even
		// while forceFlag is 0.
		this.sendDataNow(true);
		if(timer != null) {
			timer.cancel();
			timer = null;
		}
		if(timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
	}
	
	public void switchState(String state) {
		// Recorded even before the open, so onOpenSuccess can apply it later.
		this.targetState = state;
		if(this.isOpened()) {
			// The send happens before the switch, so pending stats go out under the old state.
			this.sendDataNow(false);
			this.applyState(state);
		}
	}
	
	private void applyState(String sourceState) {
		/**
		 * 本函数实现了状态机的切换，同时析构之前状态以及构造对应的新状态。
		 */
		if(this.currentState != sourceState &&
				!(this.currentState == "seeking" && sourceState == "buffering")) {
			// Requests for the current state, and buffering while seeking, change nothing; the new
			// state is built before the old one exits, and onExitState receives the new state's
			// name.
			PlayState playState = PlayState.create(this, sourceState);
			this.playState.onExitState(sourceState);
			this.playState = playState;
			this.playState.onEnterState(sourceState);
			this.currentState = sourceState;
			
		}
	}
	
	public Boolean isOpened() {
		return this.opened;
	}
	
	public PlayStats getStats() {
		return this.stats;
	}
	
	public String getReportUrl() {
		return this.requestUrl;
	}
	
	public String getPlayType() {
		return this.playType;
	}
	
	public void addRequest(PlayRequest pRequest) {
		this.stats.events.add(pRequest);
		// A non-forced send, so it is still subject to the 20000 ms throttle.
		this.sendDataNow(false);
	}
	
	public Boolean updateRequestStatus(String requestId, Boolean pSent) {
		int size = this.stats.events.size();
		for(int i = 0; i < size; i ++) {
			// Only the first request with a matching id is updated; TextUtils.equals also matches
			// two null ids.
			if(TextUtils.equals(this.stats.events.get(i).requestId, requestId)) {
				this.stats.events.get(i).sent = pSent;
				this.sendDataNow(false);
				return true;
			}
		}
		return false;
	}
	
	public void accumulatePlayTime() {
		if(this.player != null) {
			double playTime = this.player.getPlayedTime();
			// Only positive played time is added and counted.
			if(playTime > 0) {
				this.stats.playTime += playTime;
				this.stats.playCount ++;
			}
		}
	}
	
	public void setBuffering(boolean isBuffering) {
		if(isBuffering) {
			Date current = new Date();
			// Leaving a pause longer than 30 minutes starts a new session.
			if(pauseTime != null && (current.getTime() - pauseTime.getTime()) > 1800 * 1000) {
				this.resetPlayer();
			}
			
			this.forceFlag = 1;
			this.pauseTime = null;
		} else {
			// Entering a pause blocks timed sends and forces one report right away.
			this.forceFlag = 0;
			this.pauseTime = new Date();
			this.sendDataNow(true);
		}
	}

	private void resetPlayer() {
		
		Logger.info("Info", "重置播放器");
		
		// A fresh session id, and the session clock restarts.
		this.playerId = SessionIdGenerator.generate();
		this.stats.setPlayerId(this.playerId);
		this.startTime = new Date();
		// pauseTime restarts only if a pause is in progress, so the 30-minute check runs from the
		// reset.
		if(pauseTime != null) {
			pauseTime = new Date();
		}
		
		// playedCount is already set by this point, so the cached count is reused.
		this.stats.playedCount = this.getPlayedCount();
		this.stats.reset();
		
		// Clearing the URL and setting lastSendTime to now makes the next non-forced send wait
		// 20000 ms.
		this.requestUrl = null;
		this.lastSendTime = new Date();
	}
}
