/*
 * Shows one category's video courses as a two-column waterfall of cards, filled from a cache file
 * or from paged server requests. On create, initData either hands the cache file to a CacheLoader,
 * whose result reaches LoadResultHandler, or runs refresh, whose LoadTask reports to
 * UiResultHandler. Both handlers run on the main thread and call addItems to build the cards.
 * Worker tasks, listeners and handlers share this fragment's package fields: courseList holds the
 * parsed clips, loadIndex marks the next clip to render, and the refreshing, loadingMore and
 * initialLoad flags decide how a result is shown. The first page fetched from the server is saved
 * back as the cache.
 */
package com.selvezo.cpcnet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.selvezo.model.Episode;
import com.selvezo.model.Playlist;
import com.selvezo.model.Size;
import com.selvezo.util.AppConfig;
import com.selvezo.util.HttpHelper;
import com.selvezo.util.Logger;
import com.selvezo.util.NetUtils;
import com.selvezo.util.ResponseParser;
import com.selvezo.util.ScreenUtils;
import com.selvezo.util.ThreadRunner;
import com.selvezo.util.XmlStore;
import com.selvezo.view.MessageToast;
import com.selvezo.view.ProgressDialog2;
import com.selvezo.view.VerticalScrollView;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CourseListFragment2 extends Fragment {

	// constants & static fields
	private static final String LOG_TAG = "CourseListFg";
	/**
	 * Mode passed to LoadTask. INIT_LOAD replaces courseList's clips and rewrites the cache; any
	 * other mode, such as LOAD_MORE, parses another page into the existing list.
	 */
	private static final String INIT_LOAD = "init_load";
	private static final String LOAD_MORE = "load_more";
	private static final String KEY_ID = "id";
	private static final String KEY_TITLE = "title";
	/**
	 * Static, so every instance shares it. Only the first cache load in the process triggers the
	 * extra loadMore refresh, and onDestroy also clears it.
	 */
	static boolean firstLaunch = true;

	// fields
	int startIndex;
	/**
	 * Inclusive end of the last requested range; startIndex above holds its zero-based start.
	 */
	int endIndex;
	/**
	 * Total clip count reported by the server through courseList.getIndex(). A bottom pull stops
	 * requesting pages once the loaded clips reach it.
	 */
	int totalCount;
	/**
	 * Index of the next clip in courseList to render. It is incremented before the card is built,
	 * so each card's tag is its clip index plus one.
	 */
	int loadIndex;
	private String categoryId;
	private String cacheName;
	/**
	 * refreshing makes the next success result clear both columns. loadingMore blocks a second
	 * load-more request until a handler result arrives.
	 */
	boolean refreshing;
	boolean loadingMore;
	/**
	 * Written by CacheLoader and LoadTask on worker threads, and read by the handlers and
	 * listeners on the main thread.
	 */
	Playlist courseList;
	MessageToast toast;
	Thread worker;
	Activity activity;
	private Size screenInfo;
	LoadTask loadTask;

	private float textSize;
	/**
	 * Only columns 0 and 1 have tracked heights and their own margins, so addItems and addItemView
	 * rely on there being two columns.
	 */
	int columnCount = 2;
	int pageSize = 10;
	private int columnWidth;
	private int imageHeight;
	private int headHeight;
	private int headPadding;
	private int progressTopMargin;
	private int leftColumnHeight;
	private int rightColumnHeight;
	/**
	 * True until UiResultHandler handles its first result. While it is true, loadMore reloads, and
	 * a failure with cards on screen is reported as an update failure.
	 */
	boolean initialLoad = true;
	private View rootView;
	private LinearLayout rootLayout;
	private LinearLayout headView;
	private List<Episode> courseItems;
	private ImageLoader imageLoader;
	XmlStore cacheStore;
	private DisplayImageOptions firstOptions;
	private DisplayImageOptions secondOptions;
	private LinearLayout columnContainer;
	String categoryTitle;
	ThreadRunner taskQueue;
	ArrayList<LinearLayout> columns;
	VerticalScrollView scrollView;
	RelativeLayout progressLayout;
	ProgressDialog2 loadingDialog;
	ImageView noNetworkImage;
	/**
	 * Each handler is created with the fragment, on the thread that creates it, so messages sent
	 * from worker tasks are handled on that thread. loadHandler takes cache results and
	 * errorHandler takes network results.
	 */
	Handler loadHandler = new LoadResultHandler(this);
	Handler errorHandler = new UiResultHandler(this);
	private VerticalScrollView.OnPullListener scrollListener = new ListScrollListener(this);
	private View.OnClickListener itemClickListener = new ItemClickListener2(this);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	public static Fragment newInstance(String cId, String cTitle) {
		CourseListFragment2 fragment = new CourseListFragment2();
		Bundle args = new Bundle();
		args.putString(KEY_ID, cId);
		args.putString(KEY_TITLE, cTitle);
		fragment.setArguments(args);
		return fragment;
	}

	// lifecycle callbacks
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.errorWithTag(LOG_TAG, "Fragment被初始化");
		categoryId = getArguments().getString(KEY_ID);
		categoryTitle = getArguments().getString(KEY_TITLE);
		Log.e(LOG_TAG, categoryId + ">" + categoryTitle);
		Analytics.onEvent(categoryTitle, "分类", "课程库", 0, activity);
		// Order matters: initViews creates the views and the taskQueue that bindListeners and
		// initData use.
		initViews();
		bindListeners();
		initData();
	}

	/**
	 * 加载数据
	 */
	private void initData() {
		cacheName = toCacheName(categoryId);
		// Pull-to-refresh stays off until a handler has shown the first items.
		scrollView.setRefreshEnabled(false);
		File cacheFile = new File(AppConfig.cacheDir + cacheName + ".xml");
		// With a cache file, the list appears without the progress bar. Any refresh is then left
		// to LoadResultHandler, which reloads on first launch or after a failed read.
		if (cacheFile.exists()) {
			loadFromCache(cacheFile);
		} else {
			showProgress();
			refresh();
		}
	}

	/**
	 * 仍处于初始加载状态时，显示更新对话框并重新加载
	 */
	public void loadMore() {
		// Only acts before the first network result. After that, UiResultHandler has cleared
		// initialLoad and the call does nothing.
		if (initialLoad) {
			// onDestroy sets loadingDialog to null, so the dialog may need to be rebuilt here.
			if (loadingDialog == null) {
				loadingDialog = createDialog(loadingDialog);
			}
			showDialog(loadingDialog);
			refresh();
		}
	}

	/**
	 * 从缓存文件中提取视频课程信息
	 */
	private void loadFromCache(File cacheFile) {
		// The read runs through taskQueue, and CacheLoader reports 0 or -1 to loadHandler.
		worker = new Thread(new CacheLoader(this, cacheFile));
		taskQueue.execute(worker);
	}

	/**
	 * 显示用于显示进度的progress bar
	 */
	final void showProgress() {
		if (progressLayout != null && !progressLayout.isShown()) {
			progressLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 获取对应分类的缓存文件名称
	 */
	private String toCacheName(String categoryId) {
		// Ids that list several categories share one cache file. For "12,34", the text before the
		// first comma gets "all" appended, giving "12all"; an id without a comma is used as is.
		if (categoryId.contains(",")) {
			int index = categoryId.indexOf(",");
			categoryId = categoryId.substring(0, index) + "all";
		}
		return categoryId;
	}

	/**
	 * 初始化界面要显示的元素
	 */
	private void initViews() {
		// 根据屏幕尺寸调整字体大小
		if (ScreenUtils.isTablet(getActivity())) {
			textSize = 25;
		} else {
			textSize = 16;
		}
		taskQueue = new ThreadRunner();
		// 各界面元素的个性化尺寸计算、存储与获取
		screenInfo = ScreenUtils.getScreenSize(getActivity());
		// Places the progress bar two sevenths of the way down the area below the status bar. A
		// 1920 px screen with a 60 px status bar gives (1920 - 60) * 2 / 7 = 531.
		progressTopMargin = (screenInfo.getHeight() - ScreenUtils
				.getStatusBarHeight(getActivity())) * 2 / 7;
		loadingDialog = createDialog(loadingDialog);
		toast = new MessageToast(getActivity());
		// 获取图片加载实例
		imageLoader = ImageLoader.getInstance();
		cacheStore = XmlStore.getInstance();
		courseList = new Playlist();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		// On a 1080 px wide screen each column is 540 px, and each card image is (540 - 90) * 3 /
		// 4 = 337 px high, using integer division.
		columnWidth = screenInfo.getWidth() / columnCount;
		imageHeight = (columnWidth - 90) * 3 / 4;
		rootView = inflater.inflate(R.layout.video_course_list_layout, null);
		progressLayout = (RelativeLayout) rootView
				.findViewById(R.id.progress_contentLayout);
		RelativeLayout.LayoutParams progressLp = (RelativeLayout.LayoutParams) progressLayout
				.getLayoutParams();
		progressLp.topMargin = progressTopMargin;
		scrollView = (VerticalScrollView) rootView
				.findViewById(R.id.waterfall_scroll);
		rootLayout = (LinearLayout) rootView.findViewById(R.id.rootLinear);
		// 加载下拉刷新的Header
		headView = (LinearLayout) inflater
				.inflate(R.layout.layout_headview, null);
		// The header is measured, then hidden by a negative top padding equal to its height. The
		// scroll view is given both values so it can pull the header back into view.
		ScreenUtils.measureView(headView);
		headHeight = headView.getMeasuredHeight();
		headPadding = -1 * headHeight;
		headView.setPadding(0, headPadding, 0, 0);
		headView.invalidate();
		rootLayout.addView(headView, 0);
		scrollView.attachHeader(headView, headHeight, headPadding);
		noNetworkImage = (ImageView) rootView.findViewById(R.id.noNetWorkImg);
		columnContainer = (LinearLayout) rootView
				.findViewById(R.id.waterfall_container);
		columns = new ArrayList<LinearLayout>();
		// 得到每一列
		for (int i = 0; i < columnCount; i++) {
			LinearLayout ll = new LinearLayout(getActivity());
			LinearLayout.LayoutParams columnLp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			ll.setOrientation(LinearLayout.VERTICAL);
			// Each column takes weight 1, so the columns share the container width equally.
			columnLp.weight = 1;
			ll.setLayoutParams(columnLp);
			columns.add(ll);
			// 将每一列的布局添加到整个布局中
			columnContainer.addView(ll);
		}
		// The two option sets differ only in the placeholder shown while loading, for an empty uri
		// and on failure. firstOptions is used for a card's first image and secondOptions for the
		// rest.
		firstOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565).showImageOnLoading(R.drawable.shipinji_addpic)
				.showImageForEmptyUri(R.drawable.shipinji_addpic)
				.showImageOnFail(R.drawable.shipinji_addpic).build();
		secondOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showImageOnLoading(R.drawable.video_course_videolist_zhanweitu)
				.showImageForEmptyUri(R.drawable.video_course_videolist_zhanweitu)
				.showImageOnFail(R.drawable.video_course_videolist_zhanweitu).build();
	}

	/**
	 * Always builds and returns a new dialog. The argument's value is not read, so callers must
	 * assign the result.
	 */
	ProgressDialog2 createDialog(ProgressDialog2 dialog) {
		dialog = new ProgressDialog2(getActivity(), R.style.CustomProgressDialog);
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}

	/**
	 * Shows the dialog with the updating message; the dialog must not be null.
	 */
	void showDialog(ProgressDialog2 dialog) {
		dialog.setMessage(getActivity().getResources().getString(R.string.updating));
		dialog.show();
	}

	/**
	 * 绑定界面监听器
	 */
	private void bindListeners() {
		noNetworkImage.setOnClickListener(new RetryClickListener2(this));
		scrollView.setPullListener(scrollListener);
	}

	@Override
	public void onPause() {
		if (toast != null) {
			toast.cancel();
		}
		if (progressLayout != null && progressLayout.isShown()) {
			progressLayout.setVisibility(View.GONE);
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Starts a first-page reload. It resets the range and the tracked column heights, then queues
	 * a LoadTask for clips 0 to pageSize - 1, which is 0 to 9 with the default of 10. The columns
	 * keep their views until UiResultHandler sees refreshing on a success result.
	 */
	final void refresh() {
		refreshing = true;
		startIndex = 0;
		leftColumnHeight = 0;
		rightColumnHeight = 0;
		if (noNetworkImage.isShown()) {
			noNetworkImage.setVisibility(View.GONE);
		}
		// 开启工作线程加载数据
		loadTask = new LoadTask(startIndex, startIndex + pageSize - 1, INIT_LOAD);
		worker = new Thread(loadTask);
		taskQueue.execute(worker);
	}

	/**
	 * 缓存首页加载的数据
	 */
	private void saveCache(Playlist courseList) {
		// Only a non-empty list is saved. Its position is set to the clip count, which
		// LoadResultHandler later uses to render every cached clip at once.
		if (courseList != null && courseList.getClips() != null
				&& !courseList.getClips().isEmpty()) {
			courseList.setPosition(courseList.getClips().size());
			File cacheFile = new File(AppConfig.cacheDir + cacheName + ".xml");
			if (cacheFile.exists()) {
				cacheFile.delete();
			}
			cacheStore.saveObject(courseList, cacheName, AppConfig.cacheDir);
		}
	}

	/**
	 * Renders up to itemCount clips starting at loadIndex, each into the shorter column, with ties
	 * going to the left one. Reading past the end of the clip list throws and ends the loop, so
	 * with 7 clips left, a call for 10 renders 7.
	 */
	final void addItems(int itemCount) {
		for (int i = 0; i < itemCount;) {
			try {
				// 找出目前高度较小的列
				int colIndex = leftColumnHeight > rightColumnHeight ? 1 : 0;
				// 添加条目
				Episode clip = courseList.getClips().get(loadIndex);
				loadIndex++;
				addItemView(clip, colIndex, "");
				i++;
			} catch (Exception e) {
				e.printStackTrace();
				Log.v(LOG_TAG, "异常为：" + "Exception e");
				break;
			}
		}
	}

	/**
	 * 添加栏目
	 */
	private void addItemView(Episode item, int position, String parent) {
		LinearLayout childLayout = new LinearLayout(getActivity());
		LinearLayout.LayoutParams cll = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Outer margins are 30 and inner margins 15, giving a 30 px edge on each side and 15 + 15
		// = 30 between the columns.
		if (position == 0) {
			cll.setMargins(30, 20, 15, 20);
		} else {
			cll.setMargins(15, 20, 30, 20);
		}
		childLayout.setBackgroundColor(getResources().getColor(R.color.white));

		childLayout.setLayoutParams(cll);
		childLayout.setOnClickListener(itemClickListener);
		// The tag is loadIndex after the increment in addItems, which is one more than the clip's
		// index; ItemClickListener2 subtracts one.
		childLayout.setTag(loadIndex);
		childLayout.setOrientation(LinearLayout.VERTICAL);
		int imageCount = item.getImages().length;
		// 根据当前状况显示不同的图片
		for (int i = 0; i < imageCount; i++) {
			// A null or empty image url gets no view.
			if (item.getImages()[i] != null && !item.getImages()[i].equals("")) {
				ImageView imgv = new ImageView(getActivity());
				if (i == 0) {// 根据不同的状态显示占位图片
					ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
					imgv.setLayoutParams(ll);
					imgv.setScaleType(ImageView.ScaleType.FIT_XY);
					childLayout.addView(imgv);
					imageLoader.displayImage(item.getImages()[i], imgv, firstOptions);
				} else {
					ViewGroup.LayoutParams ll = new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
					imgv.setLayoutParams(ll);
					imgv.setScaleType(ImageView.ScaleType.FIT_XY);
					childLayout.addView(imgv);
					imageLoader.displayImage(item.getImages()[i], imgv, secondOptions);
				}
			}
		}
		// 添加描述文字视图
		TextView txv = new TextView(getActivity());
		LinearLayout.LayoutParams txvlp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		txvlp.setMargins(5, 10, 5, 10);
		txv.setLayoutParams(txvlp);
		txv.setMaxLines(2);
		txv.setTextSize(textSize);
		txv.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		txv.setTextColor(Color.BLACK);
		if (item.getDesc() != null && !item.getDesc().equals("")) {
			txv.setText(item.getDesc());
		} else {
			txv.setText("");
		}
		childLayout.addView(txv);
		columns.get(position).addView(childLayout);
		// 统计当前列高度
		ScreenUtils.measureView(columns.get(position));
		if (position == 0) {
			leftColumnHeight = columns.get(position).getMeasuredHeight();
		} else if (position == 1) {
			rightColumnHeight = columns.get(position).getMeasuredHeight();
		}
	}

	/**
	 * The same rootView is returned on every call, so it is removed from its previous parent
	 * first.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onDestroy() {
		// Dropping queued messages keeps the handlers from running after the fields below are
		// cleared.
		loadHandler.removeCallbacksAndMessages(null);
		errorHandler.removeCallbacksAndMessages(null);
		if (noNetworkImage != null) {
			BitmapDrawable bd = (BitmapDrawable) noNetworkImage.getDrawable();
			if (bd != null && !bd.getBitmap().isRecycled()) {
				noNetworkImage.setImageDrawable(null);
			}
		}
		if (loadingDialog != null) {
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			loadingDialog = null;
		}
		// Later instances therefore skip the extra first-launch refresh.
		firstLaunch = false;
		taskQueue.shutdown();
		columns.clear();
		columns = null;
		courseList.getClips().clear();
		courseList = null;
		imageLoader = null;
		System.gc();
		super.onDestroy();
	}

	class LoadTask implements Runnable {
		private String mode;
		private int start;
		private int end;

		public LoadTask(int start, int end, String mode) {
			this.start = start;
			this.end = end;
			this.mode = mode;
		}

		/**
		 * Runs on a worker thread and reports to errorHandler. It sends -1 when getNetworkType
		 * returns -1, -2 when a request returns null or anything throws, and 1 after parsing.
		 */
		@Override
		public void run() {
			int loadResult = NetUtils.getNetworkType(getActivity());
			// 首先检查网路是否可用
			if (loadResult == -1) {// 网络不可用
				errorHandler.sendEmptyMessage(-1);
			} else {
				try {
					String url = "http://203.0.113.10/?c=main&a=videoAlbum_list&dt=2014&type=VIDA&column="
							+ categoryId + "&start=" + start + "&end=" + end;
					HttpHelper httpHelper = new HttpHelper();
					String response = httpHelper.fetchString(url);
					if (response != null) {// 响应不为null
						if (INIT_LOAD.equals(mode)) {// 初始化加载首页
							// A first-page load gives courseList a new, empty clip list before
							// parsing into it, then writes the cache.
							courseItems = new ArrayList<Episode>();
							courseList.setClips(courseItems);
							ResponseParser.parseVideoListPage(response,
									courseList);
							saveCache(courseList);
							errorHandler.sendEmptyMessage(1);
						} else {// 加载更多的内容
							// For load-more, the server total is compared with
							// courseList.getIndex(). If the total is larger, the range is shifted
							// by the difference and fetched again. For example, start 10, end 19,
							// total 25 and index 22 give an offset of 3 and a range of 13 to 22.
							int totalSize = Integer.valueOf(ResponseParser
									.extractTotle(response));
							int currentPos = courseList.getIndex();
							if (totalSize > currentPos) {// 页面上显示的项目比服务器上的项目少
								int offset = totalSize - currentPos;
								start += offset;
								end = start + pageSize - 1;
								url = "http://203.0.113.10/?c=main&a=videoAlbum_list&dt=2014&type=VIDA&column="
										+ categoryId + "&start=" + start
										+ "&end=" + end;
								response = new HttpHelper().fetchString(url);
								if (response != null) {
									ResponseParser.parseVideoListPage(response,
											courseList);
									errorHandler.sendEmptyMessage(1);
								} else {// 加载分页数据失败
									errorHandler.sendEmptyMessage(-2);
								}
							} else {// 服务器上的项目没有增加
								ResponseParser.parseVideoListPage(response,
										courseList);
								errorHandler.sendEmptyMessage(1);
							}
						}
					} else {
						errorHandler.sendEmptyMessage(-2);
					}
				} catch (Exception e) {
					e.printStackTrace();
					errorHandler.sendEmptyMessage(-2);
				}
			}
		}
	}
}
