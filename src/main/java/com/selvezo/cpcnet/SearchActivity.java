/*
 * Runs a keyword search screen: on creation it fetches a hot-word list on a worker thread, and
 * search() starts a paged query whose outcome is reported to resultHandler as integer message
 * codes. The SearchLoader and HotWordsLoader runnables run on taskExecutor, fetch over HTTP and
 * write shared fields (results, hotWords) before posting a code to a handler. Scrolling to the end
 * of the result list requests the next page in LOAD_MORE mode, and the loading flag blocks
 * overlapping requests. SuggestionTask fetches completions in the background and copies them into
 * suggestions on the UI thread before the popup is refreshed. Search history is read from a cache
 * file in initViews and rewritten in onDestroy.
 */
package com.selvezo.cpcnet;

import com.analytics.agent.Analytics;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvezo.adapter.SearchResultAdapter;
import com.selvezo.model.Batch;
import com.selvezo.model.Size;
import com.selvezo.util.AppConfig;
import com.selvezo.util.FileUtil;
import com.selvezo.util.HttpHelper;
import com.selvezo.util.Logger;
import com.selvezo.util.NetUtils;
import com.selvezo.util.ResponseParser;
import com.selvezo.util.ScreenUtils;
import com.selvezo.util.ThreadRunner;
import com.selvezo.view.MessageToast;
import com.selvezo.view.ProgressDialog2;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends Activity implements AbsListView.OnScrollListener {

	private static final String TAG = "SearchActivity";
	/**
	 * Receives codes from HotWordsLoader: 1 after hotWords has been replaced, -1 when the network
	 * type is not 1, and -2 on a null response or an exception.
	 */
	private Handler hotWordsHandler = new HotWordsHandler(this);
	View.OnClickListener clickListener = new HotWordClickListener(this);
	private Thread worker;
	View footerView = null;
	View popupView;
	PopupWindow suggestionPopup;
	private SearchLoader searchLoader;
	MessageToast toaster;
	/**
	 * Static, so one value is shared by every instance; search() and onDestroy reset it to 0, and
	 * onScrollStateChanged subtracts it from totalCount to decide whether more pages exist.
	 */
	public static int resultOffset = 0;
	private int lastVisibleIndex, visibleCount;
	// 文本框
	EditText searchInput;
	// 按钮
	private Button leftButton;
	private Button rightButton;
	ImageView deleteImage;
	String keyword;
	int pageNumber;
	LinearLayout hotLayout;
	ListView resultListView, wordListView;
	List<Object> results;
	List<String> hotWords;
	List<String> suggestions;
	List<Object> resultTitles;
	SuggestionAdapter suggestionAdapter;
	List<String> searchHistory;
	/**
	 * loading stays true from the start of a page request until something resets it (search()
	 * does), and scrolledToEnd is set by onScroll and cleared when a page load starts.
	 */
	boolean suggestionRunning, hasHistory, initialSearch = false, pendingFlag = false, scrolledToEnd, loading, noMoreData;
	private LayoutInflater inflater;
	SearchResultAdapter resultAdapter;

	private ProgressBar footProgress = null;
	private TextView footTips = null;
	int totalCount;
	/**
	 * Chooses the success code SearchLoader posts: 1 for INIT_LOAD, 2 for LOAD_MORE.
	 */
	private static final String LOAD_MORE = "load_more", INIT_LOAD = "init_load";
	float textSize;

	ProgressDialog2 loadingDialog;
	SuggestionTask suggestionTask;
	private ThreadRunner taskExecutor;
	/**
	 * Receives codes from SearchLoader (1, 2, -1, -2) and from onScrollStateChanged (3).
	 */
	Handler resultHandler = new SearchResultHandler(this);
	private Size settingsHelper;
	private LinearLayout clearHistoryButton;
	View footerClearView;
	static String lastKeyword;
	private boolean footerAdded;
	View hotView;
	ViewStub hotViewStub;
	RelativeLayout searchListLayout;
	Batch resultCache;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settingsHelper = ScreenUtils.getScreenSize(this);
		Analytics.init(this);
		ScreenUtils.requestNoTitle(this);
		setContentView(R.layout.search_layout);
		// initViews must run before bindListeners and loadHotWords2, because it creates the views,
		// loadingDialog and taskExecutor that they use.
		initViews(savedInstanceState);
		bindListeners();
		loadHotWords2();
	}

	private void loadHotWords2() {
		// 区分手机与平板字体
		if (ScreenUtils.isTablet(this))
			textSize = 24.0F;
		else
			textSize = 16.0F;
		showDialog(loadingDialog, getResources().getString(R.string.loading));
		worker = new Thread(new HotWordsLoader());
		taskExecutor.execute(worker);
	}

	private void showDialog(ProgressDialog2 progressDialog, String message) {
		progressDialog.setMessage(message);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	/**
	 * Starts again at page 1 and clears resultAdapter, so onScrollStateChanged ignores scrolling
	 * until a new adapter is set.
	 */
	final void search(String keyword) {
		showDialog(loadingDialog, getResources().getString(R.string.search));
		Logger.errorWithTag(TAG, "获取到的搜索内容：" + keyword);
		pageNumber = 1;
		resultOffset = 0;
		loading = false;
		resultAdapter = null;
		searchLoader = new SearchLoader(keyword, pageNumber, INIT_LOAD);
		worker = new Thread(searchLoader);
		taskExecutor.execute(worker);
		initialSearch = true;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 更新最后的索引
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
		visibleCount = visibleItemCount;
		if (firstVisibleItem + visibleItemCount == totalItemCount) {
			// Guards against an empty list, where 0 + 0 == 0 would otherwise count as reaching the
			// end.
			if (totalItemCount > 0)
				scrolledToEnd = true;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 判断是否可以加载
		if (loading || resultAdapter == null)
			return;
		int resultCount = resultAdapter.getCount();
		// 监测拖动状态
		if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE || !scrolledToEnd || NetUtils.isRapidClickWithin(500))
			return;
		// Example: totalCount 25, resultOffset 0 and 25 rows in the adapter mean every result is
		// shown, so code 3 is posted, unless noMoreData is already set.
		if (resultCount == totalCount - resultOffset) {
			// 不可再加载，如未显示，则显示没有更多的提示
			if (!noMoreData) {
				resultHandler.sendEmptyMessage(3);
			}
		}
		// 更新加载状态，启动加载任务
		else {
			Log.v("", "加载中------------------------------------------------------------");
			scrolledToEnd = false;
			footProgress.setVisibility(View.VISIBLE);
			footTips.setText(getResources().getString(R.string.loading));
			if (!footerClearView.isShown()) {
				footerClearView.setVisibility(View.VISIBLE);
			}
			resultAdapter.notifyDataSetChanged();
			// Example: lastVisibleIndex 8 and visibleCount 4 select row 6, which keeps the view
			// near its current position after the data change.
			resultListView.setSelection(lastVisibleIndex - visibleCount + 2);
			resultListView.addFooterView(footerView, null, false);
			// pageNumber is incremented before the loader is built, so successive loads request
			// pages 2, 3 and so on.
			worker = new Thread(new SearchLoader(keyword, ++pageNumber, LOAD_MORE));
			taskExecutor.execute(worker);
			// Set after the request is queued; while it stays true, the first check in this method
			// returns early.
			loading = true;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Analytics.onPause(this);
		if (toaster != null)
			toaster.cancel();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 1024 finishes with a slide transition; the event is still passed to super
		// either way.
		if (keyCode == 1024) {
			finish();
			this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}
		return super.onKeyDown(keyCode, event);
	}

	private void bindListeners() {
		searchInput.setOnTouchListener(boxTouchListener);
		searchInput.addTextChangedListener(textWatcher);
		clearHistoryButton.setOnClickListener(searchClickListener);
		leftButton.setOnClickListener(searchClickListener);
		rightButton.setOnClickListener(searchClickListener);
		deleteImage.setOnClickListener(searchClickListener);
		resultListView.setOnScrollListener(this);
		resultListView.setOnItemClickListener(resultItemClickListener);
		wordListView.setOnItemClickListener(wordItemClickListener);
	}

	private void showSuggestions() {
		if (suggestions.isEmpty())
			return;
		// The popup is only shown here if it exists and is not already showing, which avoids
		// showing it twice.
		if (suggestionPopup != null && !suggestionPopup.isShowing())
			suggestionPopup.showAsDropDown(searchInput, 0, 0);

		// The adapter is created on the first call and reused afterwards; in both cases it is set
		// on wordListView again.
		if (suggestionAdapter == null) {
			suggestionAdapter = new SuggestionAdapter();
			wordListView.setAdapter(suggestionAdapter);
		} else {
			suggestionAdapter.notifyDataSetChanged();
			wordListView.setAdapter(suggestionAdapter);
		}
	}

	private void initViews(Bundle savedInstanceState) {
		suggestions = new ArrayList<String>();
		searchHistory = new ArrayList<String>();
		taskExecutor = new ThreadRunner();
		resultCache = new Batch();
		toaster = new MessageToast(this);
		loadingDialog = new ProgressDialog2(this, R.style.CustomProgressDialog);
		// If a history file exists, its object is cast to a string list, and hasHistory is set,
		// which makes SuggestionAdapter show the history icon on every row.
		File historyFile = new File(AppConfig.cacheDir + "searchhis.xml");
		if (historyFile.exists()) {
			searchHistory = (List<String>) FileUtil.readObject(historyFile);
			hasHistory = true;
		}
		searchListLayout = (RelativeLayout) findViewById(R.id.searchListRelative);
		searchListLayout.setVisibility(View.GONE);
		resultListView = (ListView) findViewById(R.id.searchLv);
		inflater = (LayoutInflater) SearchActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		searchInput = (EditText) findViewById(R.id.searchContent);
		searchInput.setText("");
		leftButton = (Button) findViewById(R.id.leftBtn);
		rightButton = (Button) findViewById(R.id.rightBtn);
		deleteImage = (ImageView) findViewById(R.id.deleteImg);
		hotViewStub = (ViewStub) findViewById(R.id.viewStub);
		// The ViewStub is inflated once here, and the hot-word container is looked up inside the
		// inflated view.
		hotView = hotViewStub.inflate();
		hotLayout = (LinearLayout) hotView.findViewById(R.id.hotLienar);
		// wordListView lives inside popupView rather than in the activity layout, so it is found
		// through popupView.
		popupView = inflater.inflate(R.layout.search_pop_layout, null);
		wordListView = (ListView) popupView.findViewById(R.id.wordListLv);
		footerClearView = View.inflate(this, R.layout.search_list_footview, null);
		clearHistoryButton = (LinearLayout) footerClearView.findViewById(R.id.clearHisBtn);
		footerView = (View) inflater.inflate(R.layout.footview_layout, null);
		footProgress = (ProgressBar) footerView.findViewById(R.id.foot_progressBar);
		footTips = (TextView) footerView.findViewById(R.id.foot_tipsTextView);
		footerView.setVisibility(View.VISIBLE);
		footerView.setClickable(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		resultOffset = 0;
		if (loadingDialog != null && loadingDialog.isShowing())
			loadingDialog.dismiss();
		resultHandler.removeCallbacks(searchLoader);
		taskExecutor.shutdown();
		// Cancels an unfinished suggestion lookup and clears suggestionRunning, so
		// onSuggestionsResult will not apply results that arrive late.
		if (suggestionTask != null && suggestionTask.getStatus() != AsyncTask.Status.FINISHED) {
			suggestionTask.cancel(true);
			suggestionRunning = false;
			suggestionTask = null;
		}
		// History is persisted only when the list is non-empty: the old file is deleted and then
		// rewritten. With an empty list, an existing file is left as it is.
		if (!searchHistory.isEmpty()) {
			File historyFile = new File(AppConfig.cacheDir + "searchhis.xml");
			if (historyFile.exists())
				historyFile.delete();
			FileUtil.writeObject(searchHistory, AppConfig.cacheDir + "searchhis.xml");
			searchHistory.clear();
			searchHistory = null;
		}
		if (suggestions != null) {
			suggestions.clear();
			suggestions = null;
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back dismisses the suggestion popup, but the event is still dispatched normally.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if (null != suggestionPopup)
				suggestionPopup.dismiss();
		}
		return super.dispatchKeyEvent(event);
	}

	PopupWindow.OnDismissListener popupDismissListener = new SearchDismissListener(this);

	private AdapterView.OnItemClickListener wordItemClickListener = new SearchItemClickListener(this);

	private AdapterView.OnItemClickListener resultItemClickListener = new ResultItemClickListener(this);

	// SearchBox监听器
	private View.OnTouchListener boxTouchListener = new SearchTouchListener(this);

	/**
	 * Fetches one page of results on a taskExecutor thread and reports through resultHandler: -1
	 * when the network type is -1, -2 for an empty result, a null response or any exception, and
	 * otherwise the code chosen by loadMode.
	 */
	private class SearchLoader implements Runnable {

		private String keyword;
		private int page;
		private String loadMode;

		public SearchLoader(String keyword, int page, String loadMode) {
			this.keyword = keyword;
			this.page = page;
			this.loadMode = loadMode;
		}

		@Override
		public void run() {
			int netType = -1;
			try {
				netType = NetUtils.getNetworkType(SearchActivity.this);
				if (netType == -1) {
					resultHandler.sendEmptyMessage(-1);
					return;
				}
				// 查询结果列表
				StringBuilder strBuilder = new StringBuilder(AppConfig.searchApiUrl);
				// Example: keyword "a b" on page 2 appends "q=a+b&t=study&ps=10&pid=2" to
				// searchApiUrl, because URLEncoder turns the space into '+'.
				strBuilder.append("q=").append(URLEncoder.encode(keyword, "UTF-8")).append("&t=study").append("&ps=10&pid=").append
						(page);
				HttpHelper helper = new HttpHelper();
				String searchResultResponse = helper.fetchString(strBuilder.toString());
				if (searchResultResponse != null) {
					// Overwrites the shared results field from the worker thread; resultCache is
					// also passed to the parser.
					results = ResponseParser.parseXmlResults(searchResultResponse, resultCache);
					// 成功获取
					if (!results.isEmpty()) {

						// If loadMode matches neither constant, no message is sent for a non-empty
						// result.
						if (INIT_LOAD.equals(loadMode)) {
							resultHandler.sendEmptyMessage(1);
						} else if (LOAD_MORE.equals(loadMode)) {
							resultHandler.sendEmptyMessage(2);
						}
					}
					// 词表数据为空
					else {
						resultHandler.sendEmptyMessage(-2);
					}
				}
				// 无响应
				else {
					resultHandler.sendEmptyMessage(-2);
				}
			} catch (Exception e) {
				e.printStackTrace();
				resultHandler.sendEmptyMessage(-2);
			}
		}
	}

	/**
	 * Loads hot words only when the network type is exactly 1; any other value, including -1,
	 * posts -1.
	 */
	private class HotWordsLoader implements Runnable {

		@Override
		public void run() {
			try {
				if (NetUtils.getNetworkType(SearchActivity.this) == 1) {
					HttpHelper httpHelper = new HttpHelper();
					String response = httpHelper.fetchString(AppConfig.hotwordsUrl);
					// 成功获取
					if (response != null) {
						hotWords = ResponseParser.parseTitleList(response);
						hotWordsHandler.sendEmptyMessage(1);
					}
					// 词表数据为空
					else {
						hotWordsHandler.sendEmptyMessage(-2);
					}
				} else {
					hotWordsHandler.sendEmptyMessage(-1);
				}
			} catch (Exception e) {
				Logger.errorWithTag(TAG, "初始化热词失败----------------------------" + e.getMessage());
				hotWordsHandler.sendEmptyMessage(-2);
			}
		}
	}

	private View.OnClickListener searchClickListener = new SearchClickListener(this);

	TextWatcher textWatcher = new SearchTextWatcher(this);

	/**
	 * Reads suggestions directly, so a notifyDataSetChanged is needed after that list changes.
	 * Each row's clickable parts share searchClickListener and carry their position as the tag.
	 */
	class SuggestionAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return suggestions.size();
		}

		@Override
		public Object getItem(int position) {
			return suggestions.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.search_word_adapter, null);
			}
			LinearLayout layoutClick = (LinearLayout) convertView.findViewById(R.id.listItemRelative);
			TextView wordText = (TextView) convertView.findViewById(R.id.wordTv);
			ImageView icon_sousuolishiImg = (ImageView) convertView.findViewById(R.id.icon_sousuolishiImg);
			ImageView icon_dingshangImg = (ImageView) convertView.findViewById(R.id.icon_dingshangImg);
			wordText.setText(suggestions.get(position));
			// hasHistory applies to every row at once; it does not track which words came from
			// history.
			if (hasHistory) {
				icon_sousuolishiImg.setVisibility(View.VISIBLE);
			} else {
				icon_sousuolishiImg.setVisibility(View.GONE);
			}
			layoutClick.setOnClickListener(searchClickListener);
			layoutClick.setTag(position);
			icon_dingshangImg.setOnClickListener(searchClickListener);
			icon_dingshangImg.setTag(position);
			return convertView;
		}

	}

	/**
	 * Raw AsyncTask: args[0] is the typed text, and the background result is 1 on a parsed
	 * response or -1 otherwise.
	 */
	class SuggestionTask extends AsyncTask {
		// Working copy filled on the background thread and copied into suggestions on the UI thread.
		private List<String> fetched;

		@Override
		protected Object doInBackground(Object... args) {
			return querySuggestions((String) args[0]);
		}

		@Override
		protected void onPostExecute(Object result) {
			onSuggestionsResult((Integer) result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			suggestionRunning = true;
			// Seeded with the current suggestions on the UI thread and then handed to
			// ResponseParser.parseDataValues in the background, so the shared list is not touched
			// off the UI thread.
			fetched = new ArrayList<String>(suggestions);
		}

		protected Integer querySuggestions(String... args) {
			try {
				int netType = NetUtils.getNetworkType(SearchActivity.this);
				// Only network type 1 triggers a request; every other type, a null response or an
				// exception returns -1.
				if (netType == 1) {
					StringBuilder urlBuilder = new StringBuilder(AppConfig.searchUrl);
					urlBuilder.append(URLEncoder.encode(args[0], "UTF-8"));
					String url = urlBuilder.toString();
					HttpHelper httpHelper = new HttpHelper();
					String response = httpHelper.fetchString(url);
					if (response != null) {
						ResponseParser.parseDataValues(response, fetched);
						return 1;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return -1;
		}

		protected void onSuggestionsResult(Integer result) {
			// onPostExecute delegates here, so the superclass hook is called from this method
			// instead.
			super.onPostExecute(result);

			// Results are applied only if the fetch succeeded and the task was not stopped by
			// onDestroy; the footer is removed in every case.
			if (result == 1 && suggestionRunning) {
				suggestions.clear();
				suggestions.addAll(fetched);
				showSuggestions();
			}
			if (wordListView.getFooterViewsCount() > 0) {
				wordListView.removeFooterView(footerClearView);
			}
		}
	}
}
