/*
 * Shows one course category as a two-column waterfall of cards, filled from an XML cache file when
 * one exists and otherwise from a paged network list. onCreate builds every view, attaches the
 * listeners and calls loadData. FileLoadTask or ListLoadTask then run on a ThreadRunner worker and
 * report through fileHandler or netHandler, whose handlers call appendItems back on the handler's
 * thread. Shared state sits in package-visible fields such as courseData, nextIndex, initLoad,
 * firstLoad and loadingMore, which the helper classes read and reset. appendItems must only run
 * after courseData holds parsed clips, because it reads them from nextIndex onward.
 */
package com.selvezo.cpcnet;

import com.analytics.agent.Analytics;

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

import com.selvezo.view.VerticalScrollView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends Fragment {

	private static final String TAG = "CourseListFg";

	/**
	 * Inline progress panel shown while a first page loads with no cache; onPause and
	 * CourseListUpdateHandler hide it again.
	 */
	RelativeLayout progressLayout;

	private View rootView;
	private LinearLayout rootLayout;
	// 各列的LinearLayout

	ArrayList<LinearLayout> columns;

	// 总列数
	int columnCount = 2;
	// 第一列的高度
	private int leftColumnHeight;
	// 第二列的高度
	private int rightColumnHeight;
	// 上一次请求是否是初始化加载数据的请求
	boolean initLoad;

	// 上一次初始化加载的位置标记数值
	int startIndex;
	// 上一次初始化加载的结束标记数值
	int endIndex;
	// 页面容量
	int pageSize = 10;
	// 下一个item的下标
	int nextIndex;

	/**
	 * Stays true until the first network result is handled; showDialogAndRefresh acts only while
	 * it is true, and the -2 handler uses it to pick between the update-failed and load-failed
	 * messages.
	 */
	boolean firstLoad = true;

	/**
	 * Copied from courseData.getIndex() after each load; onPullEnd compares the clip count with it
	 * to decide whether more pages exist.
	 */
	int totalCount;

	/**
	 * Set by onPullEnd when a load-more task starts and cleared by both handlers, so a second pull
	 * cannot start a parallel load.
	 */
	boolean loadingMore;

	// 保存数据的缓存文件名（格式：栏目id）
	private String cacheName;

	// 是否第一次启动
	static boolean firstLaunch = true;

	VerticalScrollView scrollView;
	/**
	 * Doubles as the error picture and the retry button, since RetryClickListener on it starts a
	 * fresh first-page load.
	 */
	ImageView noNetImage;
	private LinearLayout headView;
	// 头布局高度
	private int headHeight;
	// 头布局paddingTop
	private int headPaddingTop;

	/**
	 * Options for every image after the first on a card; coverOptions below differ only in their
	 * placeholder picture and are used for the first image.
	 */
	private DisplayImageOptions imageOptions;

	private DisplayImageOptions coverOptions;

	private ImageLoader imageLoader;
	// 数据加载进度提示框
	com.selvezo.view.ProgressDialog2 progressDialog;
	// 列表获取的数据集合
	private List<com.selvezo.model.Episode> courseItems;
	// 频道数据结构体
	com.selvezo.model.Playlist courseData;
	// 列宽度
	private int columnWidth;

	/**
	 * Runs the file and network tasks off the main thread; shut down in onDestroy.
	 */
	com.selvezo.util.ThreadRunner threadManager;
	// 请求线程
	Thread loadThread;
	// 缓存操作类
	com.selvezo.util.XmlStore cacheManager;

	Activity activity;

	com.selvezo.view.MessageToast tipDialog;
	// 进度布局的上边距
	private int topMargin;
	// 屏幕信息
	private com.selvezo.model.Size screenInfo;
	// 图片高度
	private int imageHeight;

	private int pendingHeight;

	private LinearLayout columnContainer;
	// 标题文字大小
	private float titleTextSize;
	/* 接收操作文件消息的主线程handler */
	Handler fileHandler = new DataLoadHandler(this);

	// 频道id，加载频道信息时传入
	private String courseId;
	// 频道名称，加载频道信息时传入
	String courseTitle;

	// 初始加载标记
	private static final String INIT_LOAD = "init_load";
	// 滚动加载标记
	private static final String LOAD_MORE = "load_more";
	
	
	private static final String ID_KEY = "id";
	
	private static final String TITLE_KEY = "title";

	/**
	 * Receives ListLoadTask results: 1 after a successful parse, -1 when there is no network, -2
	 * when the request or parsing fails.
	 */
	Handler netHandler = new CourseListUpdateHandler(this);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		com.selvezo.util.Logger.errorWithTag(TAG, "Fragment被初始化");
		// The arguments must carry the id string, because loadData calls contains on it.
		courseId = getArguments().getString(ID_KEY);
		courseTitle = getArguments().getString(TITLE_KEY);
		Log.e(TAG, courseId + ">" + courseTitle);
		Analytics.onEvent(courseTitle, "分类", "课程库", 0, activity);

		// initViews must run first: bindListeners and loadData use the views, dialogs,
		// threadManager and courseData it creates.
		initViews();
		bindListeners();
		// 加载数据
		loadData();
	}

	private void loadData() {
		// The cache file is named after the normalized column, so every sub-column of one channel
		// shares the same file.
		cacheName = normalizeColumn(courseId);
		// Pull-to-refresh stays off until a handler reports a successful file or network load and
		// turns it back on.
		scrollView.setRefreshEnabled(false);
		File cacheFile = new File(com.selvezo.util.AppConfig.cacheDir + cacheName
				+ ".xml");
		if (cacheFile.exists()) {
			loadFromFile(cacheFile);
		} else {
			showLoading();
			loadFirstPage();
		}
	}

	public void showDialogAndRefresh() {
		// Only acts before the first network result, so a later cached restore cannot trigger a
		// second automatic refresh.
		if (firstLoad) {
			if (progressDialog == null) {
				progressDialog = createProgressDialog(progressDialog);
			}
			showDialog(progressDialog);
			loadFirstPage();
		}
	}

	private void loadFromFile(File file) {
		loadThread = new Thread(new FileLoadTask(this, file));
		threadManager.execute(loadThread);
	}

	final void showLoading() {
		if (progressLayout != null && !progressLayout.isShown()) {
			progressLayout.setVisibility(RelativeLayout.VISIBLE);
		}
	}

	/* 去除cid中的频道子栏目信息 */
	private String normalizeColumn(String cid) {
		// Keeps only the part before the first comma and adds "all"; for example "12,3" becomes
		// "12all", while "12" stays "12".
		String column = cid;
		if (column.contains(",")) {
			int index = column.indexOf(",");
			column = column.substring(0, index) + "all";
		}
		return column;
	}

	/* 初始化各控件 */
	@SuppressWarnings("deprecation")
	private void initViews() {
		// Tablets get a larger card title: 25 instead of 16.
		if (com.selvezo.util.ScreenUtils.isTablet(getActivity())) {
			titleTextSize = 25;
		} else {
			titleTextSize = 16;
		}
		threadManager = new com.selvezo.util.ThreadRunner();
		screenInfo = com.selvezo.util.ScreenUtils.getScreenSize(getActivity());
		// Places the progress panel two sevenths down the usable height; with a 1280 screen and a
		// 50 status bar, (1280 - 50) * 2 / 7 = 351.
		topMargin = (screenInfo.getHeight() - com.selvezo.util.ScreenUtils
				.getStatusBarHeight(getActivity())) * 2 / 7;

		progressDialog = createProgressDialog(progressDialog);
		tipDialog = new com.selvezo.view.MessageToast(getActivity());
		imageLoader = ImageLoader.getInstance();
		cacheManager = com.selvezo.util.XmlStore.getInstance();
		courseData = new com.selvezo.model.Playlist();
		LayoutInflater inflater = getActivity().getLayoutInflater();
		columnWidth = screenInfo.getWidth() / columnCount;
		// Image height is three quarters of the column width minus 90; on a 720-wide screen each
		// column is 360 and images are (360 - 90) * 3 / 4 = 202 high.
		imageHeight = (columnWidth - 30 * 3) * 3 / 4;

		rootView = inflater
				.inflate(R.layout.video_course_list_layout, null);
		progressLayout = (RelativeLayout) rootView
				.findViewById(R.id.progress_contentLayout);
		((RelativeLayout.LayoutParams) progressLayout.getLayoutParams()).topMargin = topMargin;
		scrollView = (VerticalScrollView) rootView
				.findViewById(R.id.waterfall_scroll);

		rootLayout = (LinearLayout) rootView.findViewById(R.id.rootLinear);

		headView = (LinearLayout) inflater.inflate(R.layout.layout_headview,
				null);
		com.selvezo.util.ScreenUtils.measureView(headView);
		headHeight = headView.getMeasuredHeight();
		// A negative top padding equal to the header's height keeps the pull header hidden above
		// the list until the scroll view pulls it down.
		headPaddingTop = -1 * headHeight;
		headView.setPadding(0, headPaddingTop, 0, 0);
		headView.invalidate();
		rootLayout.addView(headView, 0);
		scrollView.attachHeader(headView, headHeight, headPaddingTop);

		noNetImage = (ImageView) rootView.findViewById(R.id.noNetWorkImg);
		// 获取显示各列的容器
		columnContainer = (LinearLayout) rootView
				.findViewById(R.id.waterfall_container);

		columns = new ArrayList<LinearLayout>();
		// Each column gets weight 1, so the two columns split the container's width equally.
		for (int i = 0; i < columnCount; i++) {
			LinearLayout column = new LinearLayout(getActivity());
			LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			column.setOrientation(LinearLayout.VERTICAL);
			columnParams.weight = 1;
			column.setLayoutParams(columnParams);
			// 保存列
			columns.add(column);
			columnContainer.addView(column);
		}
		// 初始化默认封面图片加载参数
			coverOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.showImageOnLoading(com.selvezo.cpcnet.R.drawable.shipinji_addpic)
				.showImageForEmptyUri(com.selvezo.cpcnet.R.drawable.shipinji_addpic)
				.showImageOnFail(com.selvezo.cpcnet.R.drawable.shipinji_addpic).build();
		
		// 初始化默认图片加载参数
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
								.cacheOnDisk(true)
								.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT)
								.bitmapConfig(Bitmap.Config.RGB_565)
								.showImageOnLoading(com.selvezo.cpcnet.R.drawable.video_course_videolist_zhanweitu)
								.showImageForEmptyUri(com.selvezo.cpcnet.R.drawable.video_course_videolist_zhanweitu)
								.showImageOnFail(com.selvezo.cpcnet.R.drawable.video_course_videolist_zhanweitu)
								.build();
	}

	com.selvezo.view.ProgressDialog2 createProgressDialog(
			com.selvezo.view.ProgressDialog2 progressDialog) {
		// Always builds a new dialog and does not read the argument's value, so callers must keep
		// the returned dialog themselves.
		progressDialog = new com.selvezo.view.ProgressDialog2(
				getActivity(), R.style.CustomProgressDialog);
		progressDialog.setCanceledOnTouchOutside(true);
		return progressDialog;
	}

	void showDialog(
			com.selvezo.view.ProgressDialog2 progressDialog) {
		// Sets the updating message each time; ScrollLoadListener sets its own load-more message
		// on the same dialog.
		String msg = getActivity().getResources()
				.getString(R.string.updating);
		progressDialog.setMessage(msg);
		progressDialog.show();
	}

	/** 为控件绑定事件监听 */
	private void bindListeners() {
		noNetImage.setOnClickListener(new RetryClickListener(this));

		scrollView.setPullListener(scrollListener);
	}

	@Override
	public void onPause() {
		// Hides the toast and the inline progress panel when the fragment leaves the screen; a
		// running task can still deliver its result later.
		if (tipDialog != null) {
			tipDialog.cancel();
		}
		if (progressLayout != null && progressLayout.isShown()) {
			progressLayout.setVisibility(RelativeLayout.GONE);
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/* 执行初始化加载数据 */
	final void loadFirstPage() {
		// initLoad tells CourseListUpdateHandler to clear the columns before rendering, and zeroed
		// heights make the first new card go to the left column.
		initLoad = true;
		startIndex = 0;
		leftColumnHeight = 0;
		rightColumnHeight = 0;
		if (noNetImage.isShown()) {
			noNetImage.setVisibility(View.GONE);
		}
		// The end index is inclusive, so with pageSize 10 the first request asks for items 0 to 9.
		listTask = new ListLoadTask(startIndex, startIndex + pageSize - 1,
				INIT_LOAD);
		loadThread = new Thread(listTask);
		threadManager.execute(loadThread);
	}

	/* 将加载的数据保存至缓存 */
	private void saveCache(com.selvezo.model.Playlist cources) {
		// Null or empty results are never cached, so a failed or empty load leaves any earlier
		// cache file in place.
		if (cources == null || cources.getClips() == null
				|| cources.getClips().isEmpty()) {
			return;
		}
		// Records how many clips were cached; DataLoadHandler appends that many cards when the
		// cache is restored.
		cources.setPosition(cources.getClips().size());
		File cacheFile = new File(com.selvezo.util.AppConfig.cacheDir
				+ cacheName + ".xml");
		// Deletes the old file before saving so the new cache fully replaces it.
		if (cacheFile.exists()) {
			cacheFile.delete();
		}
		cacheManager.saveObject(cources, cacheName,
		com.selvezo.util.AppConfig.cacheDir);
	}

	private VerticalScrollView.OnPullListener scrollListener = new ScrollLoadListener(this);

	// 追加新项目到各栏目中
	void appendItems(int number) {
		// Each pass takes the next clip and puts it in the shorter column: the right one when the
		// left is taller, otherwise the left, so ties go left.
		for (int i = 0; i < number; i++) {
			try {
				// 获取高度较短的那一列
				int columnIndex = leftColumnHeight > rightColumnHeight ? 1 : 0;
				// 调用加载图片的方法
				com.selvezo.model.Episode item = courseData
						.getClips().get(nextIndex);
				// nextIndex is raised before addItemView runs, so the tag it sets on the card is
				// one past the clip's index; ItemClickListener subtracts 1.
				nextIndex++;
				addItemView(item, columnIndex, "");
				
			} catch (Exception e) {
				e.printStackTrace();
				Log.v(TAG, "异常为：Exception e");
				// Running past the end of the clip list throws and ends the loop; with 23 clips
				// and nextIndex 20, appendItems(10) adds 3 cards and stops.
				break;
			}
		}
	}

	/* 构建一个栏目item，用于放指定的item */
	private void addItemView(final com.selvezo.model.Episode item,
			int columnIndex, String url) {
		// Builds one white card holding the clip's images and a two-line title, adds it to the
		// chosen column and records that column's new height.
		LinearLayout imageLayout = new LinearLayout(getActivity());
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// 设置四方向的margin值
		if (columnIndex == 0) {
			// Outer edges get 30 and inner edges 15, so the two columns end up 30 apart.
			layoutParams.setMargins(30, 20, 15, 20);
		} else {
			layoutParams.setMargins(15, 20, 30, 20);
		}
		imageLayout.setBackgroundColor(getResources().getColor(R.color.white));

		imageLayout.setLayoutParams(layoutParams);
		imageLayout.setOnClickListener(itemClickListener);
		imageLayout.setTag(nextIndex);
		imageLayout.setOrientation(LinearLayout.VERTICAL);

		// Index 2 is always read, so the image array needs at least three entries; with three
		// entries and the third set, entries 0 and 1 are shown, and with the third empty only
		// entry 0.
		int n = item.getImages().length;
		if (item.getImages()[2] == null || item.getImages()[2].equals("")) {
			n = n - 1;
		}

		for (int i = 0; i < n - 1; i++) {
			boolean flag = item.getImages()[i] != null
					&& !item.getImages()[i].equals("");
			
			if (flag) {
				ImageView imageView = new ImageView(getActivity());
				// The first image uses coverOptions and so shows the cover placeholder while
				// loading or on failure; later ones use imageOptions.
				if (i == 0) {
					imageView.setLayoutParams(new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							imageHeight));
					imageView.setScaleType(ImageView.ScaleType.FIT_XY);
					imageLayout.addView(imageView);
					// 默认首张视频封面图片
					imageLoader.displayImage(item.getImages()[i], imageView,
							coverOptions);
					continue;
				}
				imageView.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						imageHeight));
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageLayout.addView(imageView);
				imageLoader.displayImage(
					item.getImages()[i], imageView,
					imageOptions);
			}
		}
		TextView textView = new TextView(getActivity());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(5, 10, 5, 10);
		textView.setLayoutParams(params);
		textView.setMaxLines(2);
		textView.setTextSize(titleTextSize);
		textView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		textView.setTextColor(Color.BLACK);
		// A missing or empty description leaves the title blank, but the text view is still added
		// so card layouts stay alike.
		if (item.getDesc() != null && !item.getDesc().equals("")) {
			textView.setText(item.getDesc());
		} else {
			textView.setText("");
		}
		imageLayout.addView(textView);

		columns.get(columnIndex).addView(imageLayout);

		// Measuring the column right away gives its new height before the next card is placed,
		// without waiting for a layout pass.
		com.selvezo.util.ScreenUtils.measureView(columns
				.get(columnIndex));
		// The whole column's measured height is kept after each append; appendItems compares the
		// two heights.
		if (columnIndex == 0) {
			leftColumnHeight = columns.get(columnIndex).getMeasuredHeight();

		} else if (columnIndex == 1) {

			rightColumnHeight = columns.get(columnIndex).getMeasuredHeight();

		}
	}

	/* 记录当前加载的位置标记 */
	ListLoadTask listTask;

	private View.OnClickListener itemClickListener = new ItemClickListener(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The reused root view may still belong to a previous container; it is detached first
		// because a view can have only one parent.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	/* 释放资源 */
	@Override
	public void onDestroy() {

		// Pending messages are dropped so neither handler touches the fields released below after
		// the fragment is gone.
		fileHandler.removeCallbacksAndMessages(null);
		netHandler.removeCallbacksAndMessages(null);
		if (noNetImage != null) {
			BitmapDrawable drawable = (BitmapDrawable) noNetImage
					.getDrawable();
			if (drawable != null && !drawable.getBitmap().isRecycled()) {
				noNetImage.setImageDrawable(null);
			}
		}

		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			progressDialog = null;
		}
		// Clears the static flag so later instances restored from cache do not start an automatic
		// refresh.
		firstLaunch = false;
		threadManager.shutdown();

		columns.clear();
		columns = null;
		// courseData must be non-null here; the clip list is emptied before the reference is
		// dropped.
		courseData.getClips().clear();
		courseData = null;

		imageLoader = null;
		System.gc();
		super.onDestroy();
	}

	/* 加载频道数据任务 */
	class ListLoadTask implements Runnable {
		// 开始加载位置
		private int startPos;

		// 结束加载位置
		private int endPos;
		// 加载类型
		private String loadType;

		/**
		 * Positions are item indexes and endPos is inclusive; loadType is INIT_LOAD or LOAD_MORE.
		 */
		public ListLoadTask(int startPos, int endPos, String loadType) {
			this.startPos = startPos;
			this.endPos = endPos;
			this.loadType = loadType;
		}

		@Override
		public void run() {
			// 没有网络连接
			if (com.selvezo.util.NetUtils.getNetworkType(getActivity()) == -1) {
				// Reports -1 without any request when no network type is available.
				netHandler.sendEmptyMessage(-1);
				return;
			}
			String jsonString = null;
			try {
				com.selvezo.util.HttpHelper client = new com.selvezo.util.HttpHelper();
				// The request names the column and the inclusive start and end positions.
				String listUrl = "http://203.0.113.10/?c=main&a=videoAlbum_list&dt=2014"
						+ "&type=" + "VIDA" +
								"&column=" + courseId
						+ "&start=" + startPos + "&end=" + endPos;
				jsonString = client.fetchString(listUrl);
				if (jsonString != null) {
					// A first-page load swaps in a fresh clip list so old clips are discarded,
					// then caches the parsed page.
					if (INIT_LOAD.equals(loadType)) {
						courseItems = new ArrayList<com.selvezo.model.Episode>();
						courseData.setClips(courseItems);
						com.selvezo.util.ResponseParser
								.parseVideoListPage(jsonString, courseData);
						saveCache(courseData);
						netHandler.sendEmptyMessage(1);
					} else {
						// For load-more, the response's total is read first to see whether items
						// were added on the server since the last count.
						String js = com.selvezo.util.ResponseParser.parseTotle(jsonString);

						int totle = Integer.valueOf(js);
						int old = courseData.getIndex();

						if (totle > old) {
							// The window moves forward by the number of new items so already shown
							// clips are not fetched again; with old 40, total 43 and start 20, the
							// request becomes 23 to 32.
							this.startPos = this.startPos + totle - old;
							this.endPos = this.startPos + pageSize - 1;

							String reJsonString = new com.selvezo.util.HttpHelper()
									.fetchString("http://203.0.113.10/?c=main&a=videoAlbum_list&dt=2014"
											+ "&type="
											+ "VIDA" + "&column=" + courseId
											+ "&start=" + this.startPos + "&end="
											+ this.endPos);

							if (reJsonString != null) {
								com.selvezo.util.ResponseParser
										.parseVideoListPage(reJsonString,
												courseData);
								netHandler.sendEmptyMessage(1);
							} else {
								netHandler.sendEmptyMessage(-2);
							}
						} else {
							// When the total has not grown, the first response is parsed into
							// courseData as is.
							com.selvezo.util.ResponseParser.parseVideoListPage(
									jsonString, courseData);
							netHandler.sendEmptyMessage(1);
						}
					}
				} else {
					// A null response is treated as a failed load.
					netHandler.sendEmptyMessage(-2);
				}

			} catch (Exception e) {
				e.printStackTrace();
				// Any exception, including a total that is not a number, is reported as a failed
				// load.
				netHandler.sendEmptyMessage(-2);
			}
		}
	}
}
