/*
 * Runs a video player activity. onCreate checks for WiFi or asks the user first, then reads the
 * video, play list and segment list from the launch intent or from saved state. preparePlayback
 * then picks a URL, binds the player listeners and starts the VideoView. When a Timeline has
 * neither a URL nor segments, clear() starts an HTTP request, and onDataLoaded builds the segments
 * before it calls preparePlayback. Nested classes and handler objects share the activity's fields,
 * and timed work goes through what-codes posted to controlHandler, backHandler and exitHandler.
 * Playback state is copied to on-demand or live stats objects, and PlaybackExitTask releases the
 * player on a worker thread before the activity leaves or moves on to the next segment.
 */
package com.selvezo.cpcnet;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import com.selvezo.adapter.ListFragmentPagerAdapter;
import com.selvezo.callback.DataCallback;
import com.selvezo.model.CellInfo;
import com.selvezo.model.Size;
import com.selvezo.model.Timeline;
import com.selvezo.model.Video;
import com.selvezo.model.ViewConfig;
import com.selvezo.util.AppConfig;
import com.selvezo.util.AppUpdater;
import com.selvezo.util.AppUtils;
import com.selvezo.util.FileDownloadTask;
import com.selvezo.util.HttpHelper;
import com.selvezo.util.Logger;
import com.selvezo.util.NetUtils;
import com.selvezo.util.ResponseParser;
import com.selvezo.util.ScreenUtils;
import com.selvezo.util.ThreadRunner;
import com.selvezo.util.XmlStore;
import com.selvezo.view.MessageToast;
import com.selvezo.view.ShareDialog;
import com.analytics.agent.Analytics;
import com.media.tracker.DeviceInfo;
import com.media.tracker.model.StatEvent;
import com.media.tracker.model.StatEventBuilder;
import com.media.tracker.model.VideoInfo;
import com.media.tracker.LiveStats;
import com.media.tracker.VodStats;

/**
 * Implements the tab RadioGroup listener for the two buttons above the pager, and DataCallback so
 * that FileDownloadTask can return video info through clear() and onDataLoaded.
 */
public class CntvPlayer extends FragmentActivity implements
		RadioGroup.OnCheckedChangeListener, DataCallback {
	/**
	 * Delay in milliseconds before message 1, which scheduleHideControls posts and
	 * cancelHideControls removes, reaches controlHandler.
	 */
	private static final int HIDE_CONTROLS_DELAY = 6868;
	private static final int STATE_IDLE = 0;
	private static final int STATE_PLAYING = 1;
	private static final int STATE_LOADING = 1;
	private static final int STATE_PAUSED = 3;
	private static final int MSG_SEEK_FINISHED = 33;
	private static final int MSG_SHOW_SEEK = 4;
	private static final int MSG_HIDE_SEEK = 5;
	private static final int STATE_NONE = 0;
	private static final int MSG_SHOW_CONTROLS = 6;
	private static final int MSG_HIDE_INFO = 7;
	private static final int MSG_VIDEO_END = 8;
	/**
	 * Posted to backHandler by onKeyDown when the back key is first pressed.
	 */
	private static final int MSG_BACK_PRESSED = 88;
	private static final int MSG_SHOW_INFO = 9;
	private static final int MSG_UPDATE_FAVORITE = 10;
	private static final int MSG_UPDATE_BATTERY = 11;
	private static final int MSG_ERROR = 12;
	private static final int MSG_RETRY = 13;
	private static final int MSG_BUFFER_START = 14;
	private static final int MSG_BUFFER_END = 15;
	private static final int MSG_RESUME = 16;
	private static final int MSG_ON_PAUSE = 17;
	/**
	 * These keys are written in onSaveInstanceState and read in onRestoreInstanceState, so both
	 * methods must use the same strings.
	 */
	private static final String KEY_CURRENT_VIDEO_INFO = "current_videoinfo";
	private static final String KEY_CURRENT_VIDEO = "current_video";
	private static final String KEY_PLAY_LIST = "mCurrentPlayList";
	private static final String KEY_SECTION_LIST = "mSectionList";
	private static final String KEY_CURRENT_POS = "current_pos";
	private static final String KEY_FROM_PAUSE_SIGN = "sign_from_pasuse_and_set_btn";
	/**
	 * Delivered to exitHandler by the task that playNextChapter starts, after the current player
	 * has been released.
	 */
	private static final int MSG_NEXT_CHAPTER = 18;
	private static final String TAG = "CntvPlayer";
	/**
	 * These are static, so every instance shares them; updateScreenSize refreshes them from the
	 * default display, and applyScreenMode sizes the video from them.
	 */
	private static int screenWidth = 0;
	private static int screenHeight = 0;
	private static int quarterScreenHeight = 0;
	static long PROGRESS_INTERVAL = 300L;
	/**
	 * Destination buffer of timeFormatter; formatTime empties it before each format, so results do
	 * not pile up.
	 */
	private StringBuilder timeBuilder;
	private Formatter timeFormatter;
	LinearLayout playerLoadingLayout;
	LinearLayout bufferLayout;
	RelativeLayout videoListLayout;
	XmlStore dataManager;
	MessageToast exitToast;
	ShareDialog shareDialog;
	private Size screenInfo;
	private ImageButton smsButton;
	private ImageButton emailButton;
	private ImageButton weChatButton;
	private ImageButton weChatFriendButton;
	Intent playIntent;
	Uri videoUri;
	private ImageView shareImage;
	ImageView saveImage;
	File favoriteFile;
	RelativeLayout titleLayout;
	RadioGroup tabGroup;
	RadioButton radioVideo;
	private RadioButton radioLive;
	private ImageView tabIndicator;
	float indicatorLeft;
	HorizontalScrollView tabScrollView;
	ViewPager tabPager;
	private DeviceInfo statsSdk;
	VodStats videoStats;
	LiveStats liveStats;
	private AppUpdater deviceInfo;
	private TextView statusText;
	long lastBatteryTime;
	private Button closeShareButton;
	private Thread relatedThread;
	private ThreadRunner threadManager;
	private Button backButton;
	private String programId;
	/**
	 * Segment index inside currentVideoInfo; playNextChapter and playChapter set it from the
	 * Timeline position.
	 */
	int chapterIndex;
	Timeline currentChapter;
	private boolean infoRequested;
	int chapterCount;
	Video currentVideo;
	private Video loadedVideo;
	String cdnName;
	/**
	 * Entries come from the "VideoPlayList" extra; playListIndex points at the entry being played
	 * and drives the prev and next buttons.
	 */
	ArrayList<Timeline> playList;
	/**
	 * Segments of the current Timeline, taken from getSegments() or built in onDataLoaded;
	 * playNextChapter uses its size as the upper bound.
	 */
	ArrayList<Timeline> sectionList;
	private PauseReceiver pauseReceiver;
	private int maxVolume;
	private int touchRange;
	private float touchStartY;
	private float touchStartVolume;
	private boolean volumeChanged;
	private String[] urlParts;
	int playListIndex;
	/**
	 * Playback offset that is saved and restored with instance state; resumePlayback seeks to it
	 * when it is above 0.
	 */
	int currentPosition = 0;
	int seekPosition = 0;
	VideoView videoView = null;
	SeekBar progressBar = null;
	private SeekBar volumeBar = null;
	TextView totalTimeText = null;
	TextView currentTimeText = null;
	private TextView loadingText = null;
	private TextView loadingTextAlt = null;
	private TextView videoNameText = null;
	private TextView loadingVideoNameText = null;
	private ImageView batteryImage = null;
	TextView lastModifyText = null;
	private GestureDetector gestureDetector = null;
	AudioManager audioManager = null;
	int currentVolume = 0;
	private Button screenModeButton = null;
	private Button prevButton = null;
	Button playPauseButton = null;
	private Button nextButton = null;
	private Button voiceButton = null;
	/**
	 * This flag is kept apart from the views, because hideControls and showControls change
	 * visibility only while isActivityVisible is true.
	 */
	boolean controlsVisible = true;
	boolean resumeFromPause = false;
	boolean isWifiRestricted = false;
	private boolean isHlsStream = false;
	boolean isFullScreen = false;
	boolean isFirstLoad = true;
	boolean isMuted = false;
	boolean isPlaybackComplete = false;
	private Button setPlayButton = null;
	private Button exitButton = null;
	private LinearLayout bottomControls = null;
	private FrameLayout frameLayout = null;
	private MediaStore.Video.Media mediaStoreMedia = null;
	/**
	 * True when the intent carried a data URI; showErrorDialog picks its buttons from it.
	 */
	boolean hasUri = false;
	private String stringExtra1 = null;
	private String stringExtra2 = null;
	private String stringExtra3 = null;
	private String stringExtra4 = null;
	boolean isFirstLaunch = true;
	int selectedPosition = -1;
	private long lastPauseTime = 0L;
	boolean isLiveStream = false;
	boolean isPaused = false;
	int lastError = 0;
	boolean isBuffering = false;
	boolean isExiting = false;
	Timeline currentVideoInfo = null;
	private String currentUrl = null;
	SharedPreferences prefs = null;
	int retryCount = 0;
	String videoTitle = null;
	/**
	 * Pieces of an HLS stream URL split at '?', filled in preparePlayback.
	 */
	String[] hlsParts = null;
	String[] hlsUrls = null;
	boolean isSeeking = false;
	boolean isSwitching = false;
	/**
	 * Running sum of chapter durations added up in onDataLoaded and stored as the Timeline count.
	 */
	int accumulatedDuration = 0;
	private LinearLayout toolbarLayout = null;
	LinearLayout exitTextLayout = null;
	public ViewPager.OnPageChangeListener pageChangeListener = new PagerIndicatorListener(this);
	/**
	 * Each handler below is built with this activity, so posted messages run on the thread that
	 * created the activity.
	 */
	Handler playerHandler = new PlayerHandler(this);
	boolean isReady = false;
	boolean isStatsStarted = false;
	private View.OnClickListener controlClickListener = new PlayerControlClickListener(this);
	int errorCode = 0;
	private DialogInterface.OnDismissListener shareDismissListener = new ShareDialogDismissListener(this);
	private View.OnClickListener shareClickListener = new ShareDialogClickListener(this);
	AlertDialog errorDialog = null;
	AlertDialog.Builder errorDialogBuilder = null;
	boolean isActivityVisible = false;
	int chapterDuration = 0;
	int chapterStart = 0;
	Handler controlHandler = new PlayerProgressHandler(this);
	Handler backHandler = new PlayerControlHandler(this);
	Handler exitHandler = new SegmentSwitchHandler(this);
	int batteryLevel = 0;
	private BroadcastReceiver batteryReceiver = new BatteryLevelReceiver(this);
	/**
	 * Time of the first back press in the two-press exit used by handleBackPress.
	 */
	private long lastBackPressTime = 0L;
	private boolean exitTaskDone = false;

	/**
	 * Keeps the screen on and locks portrait, then builds the UI. Setup continues at once on WiFi
	 * and otherwise waits for the user's answer in a dialog.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Analytics.init(this);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.system_player);
		Logger.verboseWithTag(TAG, "onCreate()");
		Logger.verboseWithTag(TAG, "The main thread id = "
				+ Thread.currentThread().getId() + "\n");
		// initUi must run first, because loadFromIntent writes to views it looks up, such as
		// saveImage, videoNameText and loadingVideoNameText.
		initUi();
		threadManager = new ThreadRunner();
		playIntent = getIntent();
		// Only a result of 1 from isWifiConnected goes straight on; any other value shows the
		// confirmation dialog, whose positive listener receives the saved bundle.
		if (NetUtils.isWifiConnected(CntvPlayer.this) == 1) {
			loadFromIntent(savedInstanceState);
			// Copies currentVideo into loadedVideo, which RelatedVideoLoader reads on its worker
			// thread, so this call has to come before startRelatedLoader.
			getCurrentVideo();
			initViews();
			tabScrollView.setVisibility(View.GONE);
			setupListeners();
			startRelatedLoader();
			// This replaces the TabPageListener set in setupListeners, since this ViewPager setter
			// holds a single listener.
			tabPager.setOnPageChangeListener(pageChangeListener);
			radioVideo.setChecked(true);
			// Records where the indicator sits, so the first tab animation starts from that
			// offset.
			indicatorLeft = getCheckedRadioLeft();
		} else {
			showWifiWarning(savedInstanceState);
		}
	}

	/**
	 * Fills the pager with two fragments in a fixed order, a ProgramIntroFragment at page 0 and a
	 * ColumnFragment at page 1; onCheckedChanged relies on that order when it calls
	 * setCurrentItem.
	 */
	public void initViews() {
		tabGroup = (RadioGroup) findViewById(R.id.radioGroup);
		radioVideo = (RadioButton) findViewById(R.id.radio1);
		radioLive = (RadioButton) findViewById(R.id.radio2);
		tabIndicator = (ImageView) findViewById(R.id.img1);
		tabScrollView = (HorizontalScrollView) this
				.findViewById(R.id.horizontalScrollView);
		tabPager = (ViewPager) this.findViewById(R.id.pager);
		List<Fragment> fragments = new ArrayList<Fragment>();
		Fragment fragment1 = new ProgramIntroFragment();
		Fragment fragment2 = new ColumnFragment();
		fragments.add(fragment1);
		fragments.add(fragment2);
		ListFragmentPagerAdapter pagerAdapter = new ListFragmentPagerAdapter(
				getSupportFragmentManager(), fragments);
		tabPager.setAdapter(pagerAdapter);
	}

	/**
	 * Slides tabIndicator over 100 ms from its last offset (indicatorLeft) to the checked button's
	 * dimension, switches the pager page and then stores the new offset. fillAfter keeps the
	 * indicator at the end point, because a view animation does not move the view itself, and the
	 * next animation starts from the stored offset.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		AnimationSet animationSet = new AnimationSet(true);
		Log.i("zj", "checkedid=" + checkedId);
		if (checkedId == R.id.radio1) {
			animationSet.addAnimation(new TranslateAnimation(indicatorLeft,
					getResources().getDimension(R.dimen.rdo1), 0, 0));
			animationSet.setFillBefore(false);
			animationSet.setFillAfter(true);
			animationSet.setDuration(100);
			tabIndicator.startAnimation(animationSet);
			tabPager.setCurrentItem(0);
		} else if (checkedId == R.id.radio2) {
			animationSet.addAnimation(new TranslateAnimation(indicatorLeft,
					getResources().getDimension(R.dimen.rdo2), 0, 0));
			animationSet.setFillBefore(false);
			animationSet.setFillAfter(true);
			animationSet.setDuration(100);
			tabIndicator.startAnimation(animationSet);
			tabPager.setCurrentItem(1);
		}
		indicatorLeft = getCheckedRadioLeft();
		Log.i("zj", "getCurrentCheckedRadioLeft=" + getCheckedRadioLeft());
		Log.i("zj","getDimension="+getResources().getDimension(R.dimen.rdo2));
		// Scrolls the tab strip to the checked tab's offset less the rdo2 dimension, so the
		// checked tab stays in view.
		tabScrollView.smoothScrollTo((int) indicatorLeft
				- (int) getResources().getDimension(R.dimen.rdo2), 0);
	}

	/**
	 * Returns 0 when neither button is checked, as happens before radioVideo.setChecked runs in
	 * onCreate.
	 */
	final float getCheckedRadioLeft() {
		if (radioVideo.isChecked()) {
			return getResources().getDimension(R.dimen.rdo1);// 得到RadioGroup的左边距
		} else if (radioLive.isChecked()) {// 得到选中的RadioButton距RadioGroup左边的距离
			return getResources().getDimension(R.dimen.rdo2);
		}
		return 0;
	}

	/**
	 * Wires the radio group to onCheckedChanged and gives the pager a TabPageListener, which
	 * onCreate replaces right after this call.
	 */
	final void setupListeners() {
		tabGroup.setOnCheckedChangeListener(this);
		tabPager.setOnPageChangeListener(new TabPageListener());
	}

	/**
	 * Refreshes the cached screen size first, so later layout uses the new dimensions. If the
	 * controls were showing, they are hidden and shown again, and the auto-hide timer is restarted
	 * so the full HIDE_CONTROLS_DELAY counts from the change.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.v(TAG, " onConfigurationChanged()");
		updateScreenSize();
		if (controlsVisible) {
			hideControls();
			showControls();
			cancelHideControls();
			scheduleHideControls();
		}
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * loadFromIntent also calls this directly with the onCreate bundle, so state is back before
	 * preparePlayback runs; when a bundle exists the framework calls it again after onStart with
	 * the same values.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);
		playList = (ArrayList<Timeline>) state.getSerializable(KEY_PLAY_LIST);
		sectionList = (ArrayList<Timeline>) state.getSerializable(KEY_SECTION_LIST);
		resumeFromPause = state.getBoolean(KEY_FROM_PAUSE_SIGN);
		currentVideoInfo = (Timeline) state.get(KEY_CURRENT_VIDEO_INFO);
		currentVideo = (Video) state.getSerializable(KEY_CURRENT_VIDEO);
		currentPosition = state.getInt(KEY_CURRENT_POS);
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.v(TAG, "onStart())");
	}

	/**
	 * Closes the share dialog and the exit toast so they do not outlive the visible window, posts
	 * what 17 (the MSG_ON_PAUSE value) to controlHandler and marks the stats as paused.
	 */
	@Override
	protected void onPause() {
		Logger.verbose(" onPause()");
		reportPaused();
		if (shareDialog != null && shareDialog.isShowing()) {
			shareDialog.dismiss();
		}
		if (exitToast != null) {
			exitToast.cancel();
		}
		controlHandler.sendEmptyMessage(17);
		super.onPause();
		Analytics.onPause(this);
		reportPaused();
	}

	/**
	 * Applies to on-demand video only: posts what 3 to controlHandler. The videoView check only
	 * decides whether the position is logged.
	 */
	final void handlePause() {
		if (!isLiveStream) {
			if (videoView != null && !isPlaybackComplete && !isReady) {
				Logger.verbose(" onPause()" + "---" + currentPosition);
			}
			if (controlHandler != null) {
				controlHandler.sendEmptyMessage(3);
			}
		}
	}

	/**
	 * Marks the stats as playing and, for on-demand video, posts MSG_RESUME unless resumeFromPause
	 * is set; live streams never get this message.
	 */
	@Override
	protected void onResume() {
		Logger.verbose("onResume()触发+++++++++++++++++++++++++++++++++++++++++");
		reportPlaying();
		if (!isLiveStream && !resumeFromPause) {
			controlHandler.sendEmptyMessage(MSG_RESUME);
		}
		super.onResume();
		Analytics.onResume(this);
	}

	/**
	 * When the view is already playing, only the controls are shown and the hide timer restarted.
	 * Otherwise it seeks back to currentPosition (skipped at 0), starts the view, posts what 0 to
	 * controlHandler and refreshes the play/pause icon before showing the controls.
	 */
	final void resumePlayback() {
		if (!isLiveStream) {
			if (videoView != null && videoView.isPlaying()) {
				showControls();
				cancelHideControls();
				scheduleHideControls();
				Logger.verbose("onResume()" + "-----" + "mVideoView.isPlaying()");
			} else if (videoView != null) {
				Logger.verbose("onResume()" + "-----" + "mCurrentPosition:----" + currentPosition);
				if (currentPosition > 0) {
					videoView.seekTo(currentPosition);
				}
				Logger.verbose("onResume()" + "-----" + "mVideoView.seekTo(mCurrentPosition)----" + currentPosition);
				if (videoView != null) {
					videoView.start();
					controlHandler.sendEmptyMessage(0);
					Logger.error("RESUME" + "---" + currentPosition);
					updatePauseButton();
				}
				showControls();
				cancelHideControls();
				scheduleHideControls();
			}
		}
	}

	/**
	 * Reports "stopped" to whichever stats object exists.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		reportStopped();
		Log.v(TAG, "onStop()");
	}

	/**
	 * Ends the stats sessions first and writes play history for on-demand video. It then
	 * unregisters the receivers registered in initUi and drops pending what 0 and what 1 messages,
	 * so these no longer reach the views of a destroyed activity.
	 */
	@Override
	protected void onDestroy() {
		Log.v(TAG, " onDestroy()");
		releaseStats();
		if (!isLiveStream) {
			savePlayHistory();
		}
		if (shareDialog != null && shareDialog.isShowing()) {
			shareDialog.dismiss();
		}
		if (pauseReceiver != null) {
			unregisterReceiver(pauseReceiver);
		}
		// initUi registers batteryReceiver without a condition, so it is unregistered here without
		// a null check.
		unregisterReceiver(batteryReceiver);
		controlHandler.removeMessages(0);
		controlHandler.removeMessages(1);
		super.onDestroy();
	}

	/**
	 * Replaces any earlier history entry for the same video id: the old XML is deleted, the entry
	 * is stamped with type VIDE and the current time, and XmlStore writes it into
	 * AppConfig.playHistoryDir. Nothing happens when no video came with the intent.
	 */
	private void savePlayHistory() {
		if (currentVideo != null) {
			File fal = new File(AppConfig.playHistoryDir
					+ currentVideo.getVideoId() + ".xml");
			if (fal != null) {
				if (fal.exists()) {
					fal.delete();
				}
				currentVideo.setTjType("VIDE");
				currentVideo.setCurrentTime(System.currentTimeMillis());
				currentVideo.setFdate("");
				dataManager.saveObject(currentVideo,
						currentVideo.getVideoId(), AppConfig.playHistoryDir);
			}
		}
	}

	/**
	 * Prompt that the user cannot cancel, shown when not on WiFi. The positive listener receives
	 * the saved bundle, and the negative one receives only the activity.
	 */
	private void showWifiWarning(Bundle savedInstanceState) {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setCancelable(false);
		dialog.setTitle("温馨提示：");
		dialog.setMessage("您当前处于无WiFi网络环境下,\n是否继续播放？");
		dialog.setPositiveButton("确  定",
				new ResumeDialogListener(this, savedInstanceState));
		dialog.setNegativeButton("取  消",
				new ExitDialogListener(this));
		dialog.show();
	}

	/**
	 * Creates a new stats session each time playback starts: a Timeline index of 0 selects
	 * on-demand tracking with a PlayerPositionProvider, and any other index selects live tracking.
	 * The VideoInfo carries the alias as title and subtitle, the playing URI, the app name with a
	 * tablet or phone suffix, and a keyword that is the search tag when the video came from a
	 * search. videoUri must be non-null here; startVideo checks this before calling.
	 */
	private void startStatsSession(Timeline timeline, Video uvideo) {
		deviceInfo = new AppUpdater(this);
		statsSdk = DeviceInfo.getInstance("YOUR_VD_PROFILE_ID",
				"YOUR_SD_PROFILE_ID", this);
		VideoInfo video = new VideoInfo(timeline.getId());
		video.title = timeline.getAlias();
		video.subtitle = timeline.getAlias();
		video.url = videoUri.toString();
		video.name = timeline.getName();
		video.setVdPath(uvideo.getVdPath());
		String sssubfiel;
		if (ScreenUtils.isTablet(this)) {
			sssubfiel = "(HD)_Android";
		} else {
			sssubfiel = "_Android";
		}
		video.appName = getResources().getString(R.string.app_name) + sssubfiel;
		video.appVersion = deviceInfo.readLocalVersionName();
		if (uvideo.isSearchFlag()) {
			video.setKeyword(uvideo.getSearchTag());
		} else {
			video.setKeyword(timeline.getAlias());
		}

		if (timeline.getIndex() == 0) {
			PlayerPositionProvider listener = new PlayerPositionProvider(this);
			videoStats = statsSdk.newVodStats(video, listener);
			videoStats.beginPreparing();
		} else {
			LiveStatsListener lstates = new LiveStatsListener(this);
			liveStats = statsSdk.newLiveStats(video, lstates);
			liveStats.beginPreparing();
		}
	}

	/**
	 * Hands a RelatedVideoLoader thread to ThreadRunner; the loader reports back only through
	 * playerHandler.
	 */
	private void startRelatedLoader() {
		relatedThread = new Thread(new RelatedVideoLoader());
		threadManager.execute(relatedThread);
	}

	/**
	 * Restores from the bundle when there is one and otherwise reads the launch intent. In both
	 * cases it goes on to preparePlayback, unless clear() has already started a network request
	 * and set infoRequested.
	 */
	void loadFromIntent(Bundle savedInstanceState) {
		Logger.verboseWithTag(TAG, getIntent().toString());
		if (savedInstanceState != null) {
			onRestoreInstanceState(savedInstanceState);
		} else if (playIntent != null) {
			currentVideo = (Video) playIntent.getExtras().getSerializable("video");
			if (currentVideo != null && currentVideo.getVideoId() != null) {
				// The favorite icon shows whether a cached XML file exists for this video id.
				favoriteFile = new File(AppConfig.videoCacheDir
						+ currentVideo.getVideoId() + ".xml");
				if (favoriteFile != null) {
					if (favoriteFile.exists()) {
						saveImage.setBackgroundResource(R.drawable.player_fav_on);
					} else {
						saveImage
								.setBackgroundResource(R.drawable.player_fav_off);
					}
				}
			}
			String stringExtra = playIntent.getStringExtra("VIDEOTYPE");
			// A live launch hides the toolbar and the save and share buttons and sets
			// isLiveStream, which skips the resume, pause and history steps.
			if (AppConfig.liveType.equals(stringExtra)) {
				isLiveStream = true;
				setToolbarVisible(false);
				saveImage.setVisibility(View.GONE);
				shareImage.setVisibility(View.GONE);
			}
			// With a data URI, its last path segment becomes the title, and the Timeline alias
			// below may replace it; hasUri records which case applied.
			videoUri = playIntent.getData();
			if (videoUri != null) {
				currentUrl = videoUri.toString();
				String fileName = AppUtils.getLastPathSegment(videoUri.toString());
				videoNameText.setText(fileName);
				loadingVideoNameText.setVisibility(View.GONE);
				hasUri = true;
			} else {
				hasUri = false;
			}
			currentVideoInfo = (Timeline) playIntent
					.getSerializableExtra("VideoInfo");
			playList = (ArrayList<Timeline>) playIntent
					.getSerializableExtra("VideoPlayList");
			// Without a VideoInfo extra, the list entry at VideoPlayListPos (default 0) is used;
			// for example, position 2 in a five-entry list gives playList.get(2).
			playListIndex = playIntent.getIntExtra("VideoPlayListPos", 0);
			if (currentVideoInfo == null && playList != null
					&& playList.size() > 0) {
				currentVideoInfo = playList.get(playListIndex);
			}
			if (currentVideoInfo != null) {
				videoNameText.setText(currentVideoInfo.getAlias());
				programId = currentVideoInfo.getId();
				// At segment position 0 the loading label switches to the bundled font and the
				// loading string.
				if (currentVideoInfo.getPosition() == 0) {
					Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/stxihei.ttf");
					loadingVideoNameText.setTypeface(typeFace);
					loadingVideoNameText.setText(getResources().getString(
										R.string.player_loading));
				}
				sectionList = (ArrayList<Timeline>) currentVideoInfo.getSegments();
				// With neither a direct URL nor segments, clear() fetches the info over HTTP; the
				// infoRequested flag it sets stops the preparePlayback call below, and
				// onDataLoaded calls preparePlayback later.
				if (currentVideoInfo.getUrl() == null && sectionList == null) {
					clear();
				}
			}
		}
		if (!infoRequested) {
			preparePlayback();
		}
	}

	/**
	 * Uses the Timeline's own URL when it has one and otherwise the URL of currentSegment().
	 * chapterStart and chapterDuration come from durationBefore and durationThrough at the current
	 * position. Listeners are bound before startVideo, so they are on the VideoView before
	 * setVideoURI.
	 */
	private void preparePlayback() {
		if (currentVideoInfo != null) {
			chapterStart = currentVideoInfo.durationBefore(currentVideoInfo.getPosition());
			chapterDuration = currentVideoInfo.durationThrough(currentVideoInfo.getPosition());
		}
		String url = null;
		if (currentVideoInfo != null && currentVideoInfo.getUrl() == null) {
			currentChapter = currentVideoInfo.currentSegment();
			if (currentChapter != null) {
				url = currentChapter.getUrl();
			}
		} else if (currentVideoInfo != null) {
			url = currentVideoInfo.getUrl();
		}
		if (url != null) {
			currentUrl = url;
			videoUri = Uri.parse(url);
			if (videoUri != null) {
				isWifiRestricted = AppUtils.isHttpUri(this, videoUri);
				isHlsStream = AppUtils.isStreamUri(this, videoUri);
				if (isHlsStream) {
					// Replacing '?' with a literal marker and splitting on that marker divides the
					// URL at each '?' without passing '?' to split as a regex; for "a?b=1",
					// hlsParts is ["a", "b=1"].
					String gUrl = videoUri.toString().replace("?", "fenggefu");
					if (gUrl != null) {
						hlsParts = gUrl.split("fenggefu");
					}
				}
			}
		}
		isPlaybackComplete = false;
		updateNavButtons();
		updateScreenSize();
		bindPlayerListeners();
		startVideo();
	}

	/**
	 * Releases any previous player before setting the new URI, then opens a stats session and
	 * starts its preparing phase. If anything throws, whichever stats object exists is told that
	 * preparing failed. Message 0 is removed and posted again even when no URI was set, so at most
	 * one copy is pending.
	 */
	private void startVideo() {
		try {
			if (videoUri != null && videoView != null) {
				if (bufferLayout != null) {
					bufferLayout.setVisibility(View.GONE);
				}
				videoView.releaseQuietly();
				Logger.infoWithTag(TAG, "playUri ===" + videoUri);
				videoView.setVideoURI(videoUri);
				startStatsSession(currentVideoInfo, currentVideo);
				startStatsPrepare();
			}
			controlHandler.removeMessages(0);
			controlHandler.sendEmptyMessage(0);
		} catch (Exception e) {
			if (videoStats != null) {
				StatEvent event = new StatEvent();
				event.setSuccess(false);
				videoStats.endPreparing(false, event);
			}
			if (liveStats != null) {
				StatEventBuilder build = new StatEventBuilder();
				build.setSuccess(false);
				liveStats.endPreparing(false, build);
			}
			e.printStackTrace();
		}
	}

	/**
	 * The listeners and the GestureDetector are rebuilt on each call, and preparePlayback can run
	 * again after onDataLoaded; each listener holds a reference to this activity.
	 */
	private void bindPlayerListeners() {
		videoView.setOnErrorListener(new PlaybackErrorListener(this));
		videoView.setOnBufferingUpdateListener(new BufferingUpdateListener(this));
		videoView.setOnInfoListener(new PlaybackInfoListener(this));
		videoView.setMySizeChangeLinstener(new VideoStateListener(this));
		progressBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
		volumeBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
		gestureDetector = new GestureDetector(new TapGestureListener(this));
		videoView.setOnPreparedListener(new CntvPreparedListener(this));
		videoView.setOnCompletionListener(new CntvCompletionListener(this));
	}

	private void setToolbarVisible(boolean visible) {
		if (visible) {
			toolbarLayout.setVisibility(View.VISIBLE);
		} else {
			toolbarLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Gets services, registers both broadcast receivers, looks up views, builds the share dialog
	 * and attaches the control listeners. loadFromIntent depends on the views found here, and
	 * onDestroy unregisters both receivers.
	 */
	private void initUi() {
		screenInfo = ScreenUtils.getScreenSize(this);
		dataManager = XmlStore.getInstance();
		exitToast = new MessageToast(this);
		timeBuilder = new StringBuilder();
		timeFormatter = new Formatter(timeBuilder, Locale.getDefault());
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// PauseReceiver listens for this custom action string and checks it again in onReceive.
		IntentFilter intentFilter = new IntentFilter("playerdev.mediaplayer.pause");
		if (pauseReceiver == null) {
			pauseReceiver = new PauseReceiver();
		}
		registerReceiver(pauseReceiver, intentFilter);
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		backButton = (Button) this.findViewById(R.id.leftBtn_zzp);
		backButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.backbtn_selector));
		titleLayout = (RelativeLayout) this.findViewById(R.id.relative_zzpc);
		toolbarLayout = (LinearLayout) this.findViewById(R.id.linearLayout2);
		bottomControls = (LinearLayout) this.findViewById(R.id.frame);
		frameLayout = (FrameLayout) this.findViewById(R.id.mFrameLayout);
		exitTextLayout = (LinearLayout) this.findViewById(R.id.video_exit_text);
		playerLoadingLayout = (LinearLayout) this.findViewById(R.id.player_loading);
		bufferLayout = (LinearLayout) this.findViewById(R.id.video_buffer);
		videoListLayout = (RelativeLayout) this.findViewById(R.id.videoListInclude);
		videoView = (VideoView) this.findViewById(R.id.video_view);
		loadingText = (TextView) this.findViewById(R.id.loading_text);
		loadingTextAlt = (TextView) this.findViewById(R.id.loading_text);
		loadingVideoNameText = (TextView) this.findViewById(R.id.loading_video_name);
		videoNameText = (TextView) this.findViewById(R.id.video_name);
		batteryImage = (ImageView) this.findViewById(R.id.battery_state);
		lastModifyText = (TextView) this.findViewById(R.id.last_modify);
		setPlayButton = (Button) this.findViewById(R.id.btn_setplay);
		exitButton = (Button) this.findViewById(R.id.btn_exit);
		progressBar = (SeekBar) this.findViewById(R.id.PlaybackProgressBar);
		volumeBar = (SeekBar) this.findViewById(R.id.VioceProgressBar);
		//播放进度
		currentTimeText = (TextView) this.findViewById(R.id.current_time);
		//最大的进度
		totalTimeText = (TextView) this.findViewById(R.id.total_time);
		//全屏
		screenModeButton = (Button) this.findViewById(R.id.diaplay_mode);
		//上一个
		prevButton = (Button) this.findViewById(R.id.btn_back);
		prevButton.setVisibility(View.GONE);
		//播放暂停的按钮
		playPauseButton = (Button) this.findViewById(R.id.btn_play_pause);
		//下一个按钮
		nextButton = (Button) this.findViewById(R.id.btn_forward);
		nextButton.setVisibility(View.GONE);
		//声音按钮
		voiceButton = (Button) this.findViewById(R.id.btn_voice);
		//分享的按钮
		shareImage = (ImageView) this.findViewById(R.id.shareBtn);
		saveImage = (ImageView) this.findViewById(R.id.saveBtn);

		// The share dialog is sized from the screen: 60 px narrower than the width and a quarter
		// of the height, for example 1020 x 480 on a 1080 x 1920 screen.
		shareDialog = new ShareDialog(this, R.style.CustomProgressDialog);
		shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		shareDialog.setOnDismissListener(shareDismissListener);
		View v = View.inflate(this, R.layout.share_dialog_layout, null);
		shareDialog.setContentView(v);
		WindowManager.LayoutParams layoutParams = shareDialog.getWindow().getAttributes();
		layoutParams.width = screenInfo.getWidth() - 60;
		layoutParams.height = screenInfo.getHeight() / 4;
		shareDialog.getWindow().setAttributes(layoutParams);
		shareDialog.setCancelable(true);
		smsButton = (ImageButton) v.findViewById(R.id.smsBtn);
		emailButton = (ImageButton) v.findViewById(R.id.emailBtn);
		weChatButton = (ImageButton) v.findViewById(R.id.weChatBtn);
		weChatFriendButton = (ImageButton) v.findViewById(R.id.weChatFriBtn);
		closeShareButton = (Button) v.findViewById(R.id.closeDialogBtn);
		smsButton.setOnClickListener(shareClickListener);
		emailButton.setOnClickListener(shareClickListener);
		weChatButton.setOnClickListener(shareClickListener);
		weChatFriendButton.setOnClickListener(shareClickListener);
		closeShareButton.setOnClickListener(shareClickListener);

		if (currentVolume <= 0) {
			voiceButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.btn_voice));
		} else {
			voiceButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.btn_voice));
		}
		progressBar.setThumbOffset(13);
		// The progress bar runs from 0 to 100 and its secondary (buffer) progress starts empty.
		progressBar.setMax(100);
		progressBar.setSecondaryProgress(0);
		volumeBar.setThumbOffset(13);
		// A range of 0 to 15 matches the cap onKeyDown applies to currentVolume; swipe volume uses
		// maxVolume from AudioManager instead.
		volumeBar.setMax(15);
		volumeBar.setProgress(currentVolume);
		exitButton.setOnClickListener(controlClickListener);
		playPauseButton.setOnClickListener(controlClickListener);
		prevButton.setOnClickListener(controlClickListener);
		nextButton.setOnClickListener(controlClickListener);
		screenModeButton.setOnClickListener(controlClickListener);
		voiceButton.setOnClickListener(controlClickListener);
		setPlayButton.setOnClickListener(controlClickListener);
		shareImage.setOnClickListener(controlClickListener);
		saveImage.setOnClickListener(controlClickListener);
		backButton.setOnClickListener(controlClickListener);
		// isActivityVisible is still false here, so this call only clears controlsVisible and
		// leaves the views as the layout defines them.
		hideControls();
	}

	/**
	 * Shows the pause icon while the view is playing and the play icon otherwise; any exception
	 * from the query is reported through Analytics instead of being thrown.
	 */
	public void updatePauseButton() {
		if (videoView != null) {
			Logger.infoWithTag(TAG, "setPauseButtonImage()=============");
			try {
				if (videoView.isPlaying()) {
					playPauseButton.setBackgroundResource(R.drawable.btn_pause);
				} else {
					playPauseButton.setBackgroundResource(R.drawable.btn_play);
				}
			} catch (Exception e) {
				Analytics.reportError(e, this);
				e.printStackTrace();
			}
		}
	}

	/**
	 * The task built with the default constructor releases the player and then finishes the
	 * activity through exitPlayer.
	 */
	final void startExitTask() {
		new PlaybackExitTask().execute();
	}

	/**
	 * Converts milliseconds into text: 3725000 gives 3725 s, i.e. 1 h, 2 min, 5 s, and so
	 * "1:02:05"; 65000 gives "01:05" because hours are shown only when above 0.
	 */
	String formatTime(int duration) {
		int totalSeconds = duration / 1000;
		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;

		timeBuilder.setLength(0);
		return hours > 0 ? timeFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
				: timeFormatter.format("%02d:%02d", minutes, seconds).toString();
	}

	/**
	 * Turns seeking on or off through the progress bar's enabled state.
	 */
	public void setSeekEnabled(boolean enabled) {
		if (progressBar != null) {
			progressBar.setEnabled(enabled && progressBar != null);
		}
	}

	/**
	 * Sets nextButton's enabled state and background. With a non-empty play list the background
	 * changes only when the index is the last one; without a list the single-item drawables are
	 * used.
	 */
	public void setNextEnabled(boolean enabled) {
		if (nextButton != null) {
			nextButton.setEnabled(enabled);
			if (enabled) {
				if (playList != null && playList.size() > 0) {
					if (playListIndex == playList.size() - 1) {
						nextButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.btn_forward));
					}
				} else {
					nextButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.btn_forward_one));
				}
			} else {
				if (playList != null && playList.size() > 0) {
					if (playListIndex == playList.size() - 1) {
						nextButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.video_next_btn_bg));
					}
				} else {
					nextButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.btn_forward_one_huise));
				}
			}
		}
	}

	/**
	 * Sets prevButton's enabled state; with a play list the background changes only in the index
	 * cases tested below, and without a list the single-item drawables are used.
	 */
	public void setPrevEnabled(boolean enabled) {
		if (prevButton != null) {
			prevButton.setEnabled(enabled);
			if (enabled) {
				if (playList != null && playList.size() > 0) {
					if (playListIndex == playList.size() - 1) {
						prevButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.btn_back));
					}
				} else {
					prevButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.btn_back_one));
				}
			} else {
				if (playList != null && playList.size() > 0) {
					if (playListIndex == 0) {
						prevButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.video_pre_gray));
					}
				} else {
					prevButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.btn_back_one_huise));
				}
			}
		}
	}

	/**
	 * When disabling, shows the play icon if resumeFromPause is set and the greyed pause icon
	 * otherwise; enabling leaves the background for updatePauseButton to set.
	 */
	public void setPlayPauseEnabled(boolean enabled) {
		if (playPauseButton != null) {
			playPauseButton.setEnabled(enabled && playPauseButton != null);
			if (!enabled) {
				if (!resumeFromPause) {
					playPauseButton.setBackgroundResource(R.drawable.video_puase_gray);
				} else {
					playPauseButton.setBackgroundResource(R.drawable.btn_play);
				}
			}
		}
	}

	/**
	 * Mode 0 sizes the view as screenWidth/3*4 by screenWidth, for example 640 x 480 on a 480-wide
	 * screen. Mode 1 fits the video's aspect into the screen less 25 px of height: on a 480 x 800
	 * screen, a 640 x 360 video gives 640*775 > 480*360, so H becomes 480*360/640 = 270 and the
	 * view is 480 x 270.
	 */
	void applyScreenMode(int mode) {
		switch (mode) {
		case 0:
			screenModeButton.setBackgroundResource(R.drawable.btn_original_size);
			Log.d(TAG, "screenWidth: " + screenWidth + " screenHeight: " + screenHeight);
			videoView.setLayoutSize(screenWidth / 3 * 4, screenWidth);
			isFullScreen = true;
			break;
		case 1:
			screenModeButton.setBackgroundResource(R.drawable.btn_full_screen);
			int width = videoView.getVideoWidth();
			int height = videoView.getVideoHeight();
			int W = screenWidth; // 要全屏的屏幕宽
			int H = screenHeight - 25; // 要全屏的屏幕的高度
			if (width > 0 && height > 0) {
				if (width * H > W * height) {
					H = W * height / width;
				} else if (width * H < W * height) {
					W = H * width / height;
				}
			}
			videoView.setLayoutSize(W, H);
			isFullScreen = false;
			break;
		default:
			break;
		}
	}

	/**
	 * Queues message 1 for controlHandler after HIDE_CONTROLS_DELAY; callers cancel first so that
	 * only one timer is pending.
	 */
	final void scheduleHideControls() {
		controlHandler.sendEmptyMessageDelayed(1, HIDE_CONTROLS_DELAY);
	}

	/**
	 * Hides the control bars only while the activity is visible, but clears controlsVisible in
	 * every case.
	 */
	final void hideControls() {
		if (isFirstLaunch && isActivityVisible) {
			bottomControls.setVisibility(View.GONE);
			frameLayout.setVisibility(View.GONE);
		} else if (!isFirstLaunch && isActivityVisible) {
			bottomControls.setVisibility(View.GONE);
			frameLayout.setVisibility(View.GONE);
		}
		controlsVisible = false;
	}

	/**
	 * With no URI, or a URI that did not come from the intent, it shows the error text with one OK
	 * button. An intent URI shows either the completion text or the error text, each with exit and
	 * enter buttons.
	 */
	final void showErrorDialog() {
		errorDialogBuilder = new AlertDialog.Builder(this);
		errorDialogBuilder.setTitle("提示");
		if (videoUri != null) {
			if (!hasUri) {
				if (!isPlaybackComplete) {
					setErrorMessage(errorCode);
					errorDialogBuilder.setNegativeButton("确定", new HideDialogListener(this));
				}
			} else if (isPlaybackComplete) {
				errorDialogBuilder.setMessage(getString(R.string.play_comper));
				errorDialogBuilder.setPositiveButton("退出", new HideDialogSecondListener(this));
				errorDialogBuilder.setNegativeButton("进入", new NoopDialogListener(this));
			} else {
				errorDialogBuilder.setPositiveButton("退出", new HideDialogThirdListener(this));
				setErrorMessage(errorCode);
				errorDialogBuilder.setNegativeButton("进入", new NoopDialogSecondListener(this));
			}
		} else {
			setErrorMessage(errorCode);
			errorDialogBuilder.setNegativeButton("确定", new HideDialogFourthListener(this));
		}
		// A new dialog is built on each call, unless the previous one is still showing.
		if (errorDialog == null || !errorDialog.isShowing()) {
			errorDialog = errorDialogBuilder.create();
		}
		if (errorDialog != null && !errorDialog.isShowing()) {
			errorDialog.show();
		}
	}

	/**
	 * Drops a pending auto-hide so the controls stay up until a new timer is scheduled.
	 */
	final void cancelHideControls() {
		controlHandler.removeMessages(1);
	}

	/**
	 * Shows the bars only after the first launch and while the activity is visible; the flag is
	 * set to true regardless.
	 */
	final void showControls() {
		if (!isFirstLaunch && isActivityVisible) {
			bottomControls.setVisibility(View.VISIBLE);
			frameLayout.setVisibility(View.VISIBLE);
		}
		controlsVisible = true;
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Log.v(TAG, " onRestart()");
	}

	/**
	 * Stores the same six values that onRestoreInstanceState reads back, under the shared keys.
	 */
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		savedInstanceState.putSerializable(KEY_SECTION_LIST, sectionList);
		savedInstanceState.putSerializable(KEY_PLAY_LIST, playList);
		savedInstanceState.putSerializable(KEY_CURRENT_VIDEO_INFO, currentVideoInfo);
		savedInstanceState.putSerializable(KEY_CURRENT_VIDEO, currentVideo);
		savedInstanceState.putInt(KEY_CURRENT_POS, currentPosition);
		savedInstanceState.putBoolean(KEY_FROM_PAUSE_SIGN, resumeFromPause);
		Log.v(TAG, "onSaveInstanceState()");
	}

	/**
	 * While muted, the stream and the bar go to 0, but currentVolume still records the requested
	 * level so it can be restored later.
	 */
	void setVolume(int volume) {
		Logger.infoWithTag(TAG, "updateVolume==" + volume + "----------" + "currentVolume=" + currentVolume);
		if (audioManager != null) {
			if (isMuted) {
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
						0, 0);
				volumeBar.setProgress(0);
			} else {
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
						volume, 0);
				volumeBar.setProgress(volume);
			}
			currentVolume = volume;
		}
	}

	/**
	 * Reads the current display size; for example, a 1080 x 1920 display gives quarterScreenHeight
	 * 480.
	 */
	private void updateScreenSize() {
		Display d = getWindowManager().getDefaultDisplay();
		screenHeight = d.getHeight();
		screenWidth = d.getWidth();
		quarterScreenHeight = screenHeight / 4;
	}

	/**
	 * Picks the dialog text for the given code; codes 1, 100, 200, 700 and 800 each have their own
	 * text, and any other code gets the default one.
	 */
	private void setErrorMessage(int errCode) {
		switch (errCode) {
		case 1:
			errorDialogBuilder.setMessage("抱歉，暂时无法播放该视频！");
			break;
		case 100:
			errorDialogBuilder.setMessage("抱歉，播放器出错了！");
			break;
		case 200:
			errorDialogBuilder.setMessage("抱歉，该视频无法拖动！");
			break;
		case 700:
			errorDialogBuilder.setMessage("抱歉，解码时出现");
			break;
		case 800:
			errorDialogBuilder.setMessage("抱歉，该视频文件格式错误！");
			break;
		default:
			errorDialogBuilder.setMessage("抱歉，该视频无法播放！");
			break;
		}
	}

	/**
	 * Returning true with no items added means no menu entries appear and any selection counts as
	 * handled.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return true;
	}

	/**
	 * The first back press (repeat count 0) posts MSG_BACK_PRESSED and is consumed. Volume keys
	 * keep currentVolume within 0 to 15, apply it and still pass the event on. Any other key
	 * returns false, so it goes unhandled.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			backHandler.sendEmptyMessage(MSG_BACK_PRESSED);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			if (currentVolume >= 1) {
				currentVolume--;
			}
			setVolume(currentVolume);
			ret = super.onKeyDown(keyCode, event);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			if (currentVolume < 15) {
				currentVolume++;
			}
			setVolume(currentVolume);
			ret = super.onKeyDown(keyCode, event);
		} else {
			ret = false;
		}
		return ret;
	}

	/**
	 * Builds a ViewConfig for the info request: index 0 asks the on-demand endpoint by programId
	 * and index 1 the live one. FileDownloadTask calls back into onDataLoaded. infoRequested is
	 * set so loadFromIntent does not prepare playback before the data arrives.
	 */
	@Override
	public void clear() {
		ViewConfig config = new ViewConfig();
		config.setPosition(1);
		if (currentVideoInfo.getIndex() == 0) {
			config.setText("http://vdn.apps.example/api/getHttpVideoInfo.do?1=1&pid=" + programId);
		} else if (currentVideoInfo.getIndex() == 1) {
			config.setText("http://vdn.live.example/api2/live.do?channel=" + programId);
		}
		FileDownloadTask downloadTask = new FileDownloadTask();
		downloadTask.setListener(this);
		downloadTask.execute(new ViewConfig[] { config });
		infoRequested = true;
	}

	/**
	 * For on-demand video it reads the CDN name and turns each chapter into a segment Timeline;
	 * for live it sets the HLS URL and CDN name. It then calls preparePlayback. A null info skips
	 * parsing but still prepares with the data the Timeline already had.
	 */
	@Override
	public void onDataLoaded(CellInfo info) {
		JSONObject extras = null;
		if (info != null) {
			try {
				extras = info.getExtras();
				if (!isLiveStream) {
					sectionList = new ArrayList<Timeline>();
					JSONObject hlsJSONObject = extras.optJSONObject("cdn_info");
					currentVideoInfo.setName(hlsJSONObject.optString("cdn_name"));
					// Each chapter's url, image and duration become one segment; for example,
					// chapters of 300, 300 and 120 raise accumulatedDuration by 720.
					JSONArray chapters = extras.optJSONObject("video").optJSONArray("chapters");
					Timeline currentSectionInfo = null;
					for (int i = 0; i < chapters.length(); i++) {
						JSONObject chapterObject = chapters.optJSONObject(i);
						if (chapterObject != null) {
							currentSectionInfo = new Timeline();
							currentSectionInfo.setUrl(chapterObject.optString("url"));
							currentSectionInfo.setTitle(chapterObject.optString("image"));
							int duration = chapterObject.optInt("duration");
							currentSectionInfo.setCount(duration);
							accumulatedDuration += duration;
							Logger.infoWithTag(TAG, "分段" + i + "的duration是 -->" + duration);
						}
						sectionList.add(currentSectionInfo);
					}
					Logger.infoWithTag(TAG, "分段总长度是  -->" + accumulatedDuration);
					currentVideoInfo.setSegments(sectionList);
					currentVideoInfo.setCount(accumulatedDuration);
				} else {
					JSONObject hlsUrl = extras.optJSONObject("hls_url");
					currentVideoInfo.setUrl(hlsUrl.optString("hls3"));
					JSONObject hlsJSONObject = extras.optJSONObject("hls_cdn_info");
					currentVideoInfo.setName(hlsJSONObject.optString("cdn_name"));
				}
			} catch (Exception e) {
				Analytics.reportError(e, this);
				errorCode = 1;
				showErrorDialog();
				return;
			}
		}
		preparePlayback();
	}

	/**
	 * A vertical swipe changes the volume relative to the level at touch-down; a tap that changed
	 * no volume toggles the controls on release. touchRange is computed on the first event and
	 * cached.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent motionevent) {
		if (touchRange == 0) {
			touchRange = Math.min(getWindowManager().getDefaultDisplay().getWidth(),
					getWindowManager().getDefaultDisplay().getHeight());
		}
		switch (motionevent.getAction()) {
		default:
			break;
		case MotionEvent.ACTION_DOWN:
			touchStartY = motionevent.getY();
			touchStartVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			volumeChanged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float f = motionevent.getY();
			// Vertical swipe across the shorter screen side spans the whole volume range
			int k = (int) ((touchStartY - f) / touchRange * maxVolume);
			// Example: with touchRange 720, maxVolume 15 and a start volume of 4, moving up 240 px
			// gives k = 240/720*15 = 5 and l = 9; large downward moves clamp at 0.
			int l = (int) Math.min(Math.max(touchStartVolume + k, 0.0F), maxVolume);
			if (k != 0) {
				setVolume(l);
				volumeChanged = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (!volumeChanged) {
				if (!controlsVisible) {
					controlsVisible = false;
					showControls();
					cancelHideControls();
					scheduleHideControls();
				} else {
					controlsVisible = true;
					hideControls();
					cancelHideControls();
				}
			}
			break;
		}
		// Returns true only after a swipe has changed the volume, which marks the event as
		// consumed.
		return volumeChanged;
	}

	private void exitPlayer() {
		// A "pushAction" launch returns to MainActivity before finishing; any other launch just
		// finishes.
		if ("pushAction".equals(playIntent.getAction())) {
			startActivity(new Intent(this, MainActivity.class));
		}
		finish();
		// The transition override comes after finish() so that it applies to the closing
		// animation.
		overridePendingTransition(R.anim.fade, R.anim.hold);
	}

	/**
	 * Moves on only if a later segment exists. For example, at position 1 of three segments
	 * chapterIndex becomes 2 and the method returns true; at position 2 it becomes 3, nothing
	 * happens, and it returns false. The exit task runs with exiting turned off, so it only
	 * releases the player and then posts MSG_NEXT_CHAPTER to exitHandler.
	 */
	final boolean playNextChapter() {
		boolean ret = false;
		chapterIndex = currentVideoInfo.getPosition();
		if (sectionList != null && ++chapterIndex < sectionList.size()) {
			if (bufferLayout != null) {
				bufferLayout.setVisibility(View.VISIBLE);
			}
			Message msg = new Message();
			msg.what = MSG_NEXT_CHAPTER;
			new PlaybackExitTask(false, exitHandler, msg).execute();
			ret = true;
		}
		return ret;
	}

	/**
	 * Switches the view to segment chapter and recomputes the start and end bounds. If that
	 * segment has no URL, the previous videoUri is set again. The pending what 0 message is
	 * removed after the switch.
	 */
	void playChapter(int chapter) {
		Logger.infoWithTag(TAG, "第" + chapterIndex + "段停止");
		chapterIndex = chapter;
		chapterStart = currentVideoInfo.durationBefore(chapter);
		chapterDuration = currentVideoInfo.durationThrough(chapter);
		if (videoView != null) {
			videoView.releaseQuietly();
			if (bufferLayout != null) {
				bufferLayout.setVisibility(View.VISIBLE);
			}
			currentVideoInfo.setPosition(chapter);
			currentChapter = currentVideoInfo.currentSegment();
			if (currentChapter != null && currentChapter.getUrl() != null) {
				videoUri = Uri.parse(currentChapter.getUrl());
			}
			videoView.setVideoURI(videoUri);
			Logger.infoWithTag(TAG, "第" + chapterIndex + "段开始");
			controlHandler.removeMessages(0);
		}
	}

	/**
	 * Releases the player, posts MSG_VIDEO_END and starts the next list entry through
	 * AppUtils.startPlayer. At the last entry the index is stepped back, so it stays on the last
	 * entry; lists with one entry are skipped.
	 */
	final void playNextVideo() {
		if (videoView != null) {
			videoView.releaseQuietly();
			backHandler.sendEmptyMessage(MSG_VIDEO_END);
		}
		if (playList != null && playList.size() > 1) {
			int count = playList.size();
			if (++playListIndex < count) {
				AppUtils.startPlayer(this, playList, playListIndex);
			} else {
				playListIndex--;
			}
		}
	}

	/**
	 * Only positions from 1 to count-1 start a player; any other value, 0 included, just resets
	 * playListIndex to 0.
	 */
	final void playListItem(int position) {
		if (videoView != null) {
			videoView.releaseQuietly();
			backHandler.sendEmptyMessage(MSG_VIDEO_END);
		}
		if (playList != null) {
			int count = playList.size();
			if (count > 0 && position > 0 && position > 0 && position < count) {
				AppUtils.startPlayer(this, playList, position);
			} else {
				playListIndex = 0;
			}
		}
	}

	/**
	 * A single-entry list disables both buttons, a longer list enables them by position, and with
	 * no list seek, next and prev are all enabled.
	 */
	private void updateNavButtons() {
		if (playList != null && playList.size() == 1) {
			setNextEnabled(false);
			setPrevEnabled(false);
		} else if (playList != null && playList.size() > 1) {
			if (playListIndex == 0) {
				setPrevEnabled(false);
				setNextEnabled(true);
			} else if (playListIndex == playList.size() - 1) {
				setPrevEnabled(true);
				setNextEnabled(false);
			} else {
				setPrevEnabled(true);
				setNextEnabled(true);
			}
		} else {
			setSeekEnabled(true);
			setNextEnabled(true);
			setPrevEnabled(true);
		}
	}

	/**
	 * Starts the preparing phase on whichever stats object exists.
	 */
	private void startStatsPrepare() {
		if (videoStats != null) {
			videoStats.beginPreparing();
			Log.e(TAG, "VD统计选播++++++++++beginPerparing+++++++++++++++++++++++++");
		}
		if (liveStats != null) {
			liveStats.beginPreparing();
			Log.e(TAG, "VD统计直播++++++++++beginPerparing+++++++++++++++++++++++++");
		}
	}

	/**
	 * Each of these reporters sends one state string to whichever stats object exists and does
	 * nothing when neither was created.
	 */
	final void reportPlaying() {
		if (videoStats != null) {
			videoStats.setState("playing");
		}
		if (liveStats != null) {
			liveStats.setState("playing");
		}
	}

	final void reportBuffering() {
		if (videoStats != null) {
			videoStats.setState("buffering");
			Logger.errorWithTag(TAG, "选播开始缓冲了...............................................");
		}
		if (liveStats != null) {
			liveStats.setState("buffering");
			Logger.errorWithTag(TAG, "直播开始缓冲了...............................................");
		}
	}

	final void reportPaused() {
		if (videoStats != null) {
			videoStats.setState("paused");
		}
		if (liveStats != null) {
			liveStats.setState("paused");
		}
	}

	/**
	 * Ends the play of both stats objects, if present, with true.
	 */
	private void releaseStats() {
		if (videoStats != null) {
			videoStats.endPlay(true);
		}
		if (liveStats != null) {
			liveStats.endPlay(true);
		}
	}

	private void reportStopped() {
		if (videoStats != null) {
			videoStats.setState("stopped");
		}
		if (liveStats != null) {
			liveStats.setState("stopped");
		}
	}

	/**
	 * Maps a battery percentage to an icon by bands; for example, 35 falls in 20 < level <= 40 and
	 * shows ic_battery_40. Values above 100 leave the icon unchanged.
	 */
	final void updateBattery(int level) {
		if (level <= 0) {
			batteryImage.setBackgroundResource(R.drawable.ic_battery_0);
		} else if (0 < level && level <= 10) {
			batteryImage.setBackgroundResource(R.drawable.ic_battery_10);
		} else if (10 < level && level <= 20) {
			batteryImage.setBackgroundResource(R.drawable.ic_battery_20);
		} else if (20 < level && level <= 40) {
			batteryImage.setBackgroundResource(R.drawable.ic_battery_40);
		} else if (40 < level && level <= 60) {
			batteryImage.setBackgroundResource(R.drawable.ic_battery_60);
		} else if (60 < level && level <= 80) {
			batteryImage.setBackgroundResource(R.drawable.ic_battery_80);
		} else if (80 < level && level <= 100) {
			batteryImage.setBackgroundResource(R.drawable.ic_battery_100);
		}
	}

	/**
	 * The first press, or one more than 2 s after the last shown toast, only shows the exit toast
	 * and records the time. A second press within 2 s shows the exit text and starts the default
	 * exit task, unless NetUtils.isRapidClickWithin(500) reports true.
	 */
	final void handleBackPress() {
		Logger.verbose("pressbackExit()");
		if (System.currentTimeMillis() - lastBackPressTime > 2000) {
			exitToast.showText(getResources().getString(R.string.player_exit_toast));
			lastBackPressTime = System.currentTimeMillis();
		} else if (!NetUtils.isRapidClickWithin(500)) {
			if (exitToast != null) {
				exitToast.cancel();
			}
			try {
				if (!isExiting) {
					isExiting = true;
				}
				exitTextLayout.setVisibility(View.VISIBLE);
				new PlaybackExitTask().execute();
			} catch (Exception e) {
				Analytics.reportError(e, this);
				e.printStackTrace();
			}
		}
	}

	/**
	 * Synchronized because exit tasks call it from their worker threads, so two releases of
	 * videoView cannot run at the same time.
	 */
	private synchronized void stopPlayback2() {
		Logger.errorWithTag(TAG, "stopPlayback()===============");
		try {
			if (videoView != null) {
				videoView.releaseQuietly();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies currentVideo into loadedVideo, the field RelatedVideoLoader reads, and returns it.
	 */
	public Video getCurrentVideo() {
		loadedVideo = currentVideo;
		return loadedVideo;
	}

	/**
	 * Releases the player in doInBackground and then, on the UI thread, either finishes the
	 * activity or, with exitEnabled false, only forwards the given message to the given handler.
	 * The default constructor sets exitEnabled and no handler.
	 */
	public class PlaybackExitTask extends AsyncTask {
		private boolean exitEnabled = true;
		private Handler handler;
		private Message message;

		public PlaybackExitTask() {
		}

		public PlaybackExitTask(boolean exitEnabled, Handler handler,
				Message message) {
			this.exitEnabled = exitEnabled;
			this.handler = handler;
			this.message = message;
		}

		public boolean isExitEnabled() {
			return exitEnabled;
		}

		public void setExitEnabled(boolean exitEnabled) {
			this.exitEnabled = exitEnabled;
		}

		@Override
		protected void onPreExecute() {
			Logger.errorWithTag(TAG, "onPreExecute()===============");
			super.onPreExecute();
		}

		/**
		 * Runs on the UI thread after the release. Removing pending messages with the same what
		 * before sending keeps at most one of them queued.
		 */
		@Override
		protected void onPostExecute(Object result) {
			Logger.errorWithTag(TAG, "onPostExecute()===============start");
			if (exitEnabled) {
				exitPlayer();
			}
			if (handler != null && message != null) {
				handler.removeMessages(message.what);
				handler.sendMessage(message);
			}
			Logger.errorWithTag(TAG, "onPostExecute()===============end");
			super.onPostExecute(result);
		}

		/**
		 * Sets isExiting, and sets exitTaskDone around the release so other code can tell when it
		 * has finished.
		 */
		@Override
		protected Object doInBackground(Object... params) {
			Logger.errorWithTag(TAG, "doInBackground()===============begin");
			exitTaskDone = false;
			isExiting = true;
			stopPlayback2();
			exitTaskDone = true;
			return null;
		}
	}

	/**
	 * Installed by setupListeners and replaced by pageChangeListener within the same onCreate.
	 */
	private class TabPageListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			if (position == 0) {
				tabPager.setCurrentItem(1);
			} else if (position == 1) {
				radioVideo.performClick();
			} else if (position == 2) {
				radioLive.performClick();
			}
		}
	}

	/**
	 * Requests the video detail for loadedVideo's id on a worker thread. It posts 1 to
	 * playerHandler when the parsed extra is non-empty and -2 on any exception, since it must not
	 * touch views itself.
	 */
	class RelatedVideoLoader implements Runnable {

		@Override
		public void run() {
			try {
				String requestUrl = loadedVideo.getVideoId();
				if (requestUrl != null) {
					HttpHelper httpHelper = new HttpHelper();
					String httpResult = httpHelper
							.fetchString(AppConfig.videoListUrl
									+ requestUrl);
					String videoId = ResponseParser.parseVideoDetail(
							httpResult).getExtra();
					if (videoId != null && !videoId.equals("")) {
						playerHandler.sendEmptyMessage(1);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.errorWithTag("", "相关视频异常为：" + e.getMessage());
				playerHandler.sendEmptyMessage(-2);
			}
		}
	}

	/**
	 * When the custom pause action arrives, posts what 3 to controlHandler after 950 ms.
	 */
	public class PauseReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("playerdev.mediaplayer.pause".equals(intent.getAction())) {
				controlHandler.sendEmptyMessageDelayed(3, 950L);
			}
		}
	}
}
