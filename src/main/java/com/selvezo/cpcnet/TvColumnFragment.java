/*
 * Shows one TV column: a header with image, source, category and a collapsible description, above
 * a paged episode list. Views, helpers and the loading dialog are built in onCreate, where the
 * first page fetch also starts. ColumnLoader fetches a page on the executor, parses it into the
 * shared columnInfo, and reports a result code to messageHandler, which updates the UI.
 * ScrollListener requests further pages when the list comes to rest at its bottom, using the
 * scroll fields and loading flag kept here. Collection state is tied to a cached XML file named
 * after the column id.
 */
package com.selvezo.cpcnet;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvezo.adapter.TvColumnAdapter;
import com.selvezo.model.Episode;
import com.selvezo.model.Preference;
import com.selvezo.model.Video;
import com.selvezo.util.AppConfig;
import com.selvezo.util.HttpHelper;
import com.selvezo.util.Logger;
import com.selvezo.util.NetUtils;
import com.selvezo.util.ResponseParser;
import com.selvezo.util.ThreadRunner;
import com.selvezo.util.XmlStore;
import com.selvezo.view.MessageToast;
import com.selvezo.view.ProgressDialog2;
import com.analytics.agent.Analytics;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TvColumnFragment extends Fragment implements View.OnClickListener {
	private Activity activity;
	private TextView titleView;
	private Button menuButton;
	private Button searchButton;
	private View rootView;
	ImageView noNetImage;// 无网络图片
	private ImageView columnImage;// 栏目大图
	private TextView speakTextView;
	TextView classifyText;// 栏目分类
	TextView contentText;// 内容简介
	TextView moreButton;// 更多
	private ImageButton collectButton;// 收藏
	private boolean collected;
	private boolean expanded = true;
	private ImageLoader imageLoader;
	private XmlStore collectManager;

	private boolean isCollected;
	MessageToast toastHelper;
	ThreadRunner taskExecutor;

	/**
	 * Static, so every instance shares one flag; the last setUserVisibleHint call from any
	 * instance wins.
	 */
	private static boolean userVisible;
	ProgressDialog2 loadingDialog;
	boolean loading;
	/**
	 * Also static: setMenuListener on any instance replaces the callback used by the menu and
	 * search clicks of all instances.
	 */
	private static ResultCallback menuListener;

	Episode columnInfo;// 栏目内容

	private String columnId;

	ListView listView;// 剧集列表
	TvColumnAdapter columnAdapter;
	private List<Episode> columnList;
	private List<Video> videoList;

	/**
	 * ScrollListener.onScroll rewrites these four on each scroll callback; lastVisible is
	 * firstVisible + visibleCount - 1.
	 */
	int firstVisible;
	int lastVisible;
	int visibleCount;
	int totalItems;
	/**
	 * Set when the last row is on screen and cleared when a page request starts, so one arrival at
	 * the bottom starts at most one fetch.
	 */
	boolean canLoadMore;
	/**
	 * Episode total, parsed from the headline on the first handled load; once the adapter count
	 * equals it, paging stops.
	 */
	int totalCount;
	int pageSize = 10;// 剧集每页显示数量
	boolean firstLoad;
	boolean loadFinished;
	ProgressBar footProgress = null;
	TextView footTipsText;
	View footView = null;
	Thread loadThread;

	/**
	 * Created with the field, so it already exists when initViews may queue a no-network message.
	 */
	Handler messageHandler = new MessageHandler(this);

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView is built once in initViews. If it still has a parent container, it is removed
		// from that parent before the same view is returned.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}

		return rootView;
	}

	@Override
	public void onPause() {
		setUserVisibleHint(false);
		super.onPause();
	}

	/**
	 * Both branches store the argument unchanged; onPause passes false and onResume passes true.
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		if (isVisibleToUser) {
			TvColumnFragment.userVisible = isVisibleToUser;
		} else {
			TvColumnFragment.userVisible = isVisibleToUser;
		}
	}

	public boolean isUserVisible() {
		return userVisible;
	}

	/**
	 * Views are built here rather than in onCreateView, so rootView exists before onCreateView
	 * returns it. bindListeners needs the views from initViews, and the dialog and loader need the
	 * dialog and executor created there.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		bindListeners();
		showLoadingDialog(this.getActivity().getResources()
				.getString(R.string.loading));
		startLoading();
	}

	/**
	 * Re-reads collection state from the cache file on each resume and redraws existing list rows.
	 */
	@Override
	public void onResume() {
		setUserVisibleHint(true);
		File collectFile = new File(AppConfig.videoListCacheDir
				+ columnInfo.getId() + ".xml");
		if (collectFile.exists()) {// 栏目详情信息收藏状态
			collectButton.setImageResource(R.drawable.icon_yishoucang);
			isCollected = true;
		} else {
			collectButton.setImageResource(R.drawable.icon_meishoucang);
			isCollected = false;
		}
		if (columnAdapter != null) {
			columnAdapter.notifyDataSetChanged();
		}
		super.onResume();
	}

	/**
	 * Fetches the page starting at firstVisible. On the first load that is 0, giving start 0 and
	 * end 9 with pageSize 10; the retry click also comes here.
	 */
	private void startLoading() {
		ColumnLoader loader = new ColumnLoader(firstVisible, firstVisible
				+ pageSize - 1);
		loadThread = new Thread(loader);
		taskExecutor.execute(loadThread);
	}

	public void setMenuListener(ResultCallback menuListener) {
		TvColumnFragment.menuListener = menuListener;
	}

	/**
	 * Called by the handler on the first successful load, before the adapter exists. Null or empty
	 * fields show as blank text; the description is set by the posted ColumnTextUpdater, which
	 * also reads its line count.
	 */
	final void bindColumnData() {

		// Reads only the first image, so getImages() must return a non-empty array here.
		if (columnInfo.getImages()[0] != null
				&& !columnInfo.getImages()[0].equals("")) {// 剧集大图
			imageLoader.displayImage(columnInfo.getImages()[0], columnImage);
		} else {
			imageLoader.displayImage("", columnImage);
		}

		if (columnInfo.getSource() != null
				&& !columnInfo.getSource().equals("")) {
			speakTextView.setText(columnInfo.getSource());
		} else {
			speakTextView.setText("");
		}

		if (columnInfo.getCover() != null && !columnInfo.getCover().equals("")) {
			classifyText.setText(columnInfo.getCover());
		} else {
			classifyText.setText("");
		}
		contentText.post(new ColumnTextUpdater(this));
		// 剧集详情信息收藏状态,收藏文件若存在即已经收藏
		File collectFile = new File(AppConfig.videoListCacheDir
				+ columnInfo.getId() + ".xml");
		if (collectFile.exists()) {// 栏目详情信息收藏状态
			collectButton.setImageResource(R.drawable.icon_yishoucang);
			isCollected = true;
		} else {
			collectButton.setImageResource(R.drawable.icon_meishoucang);
			isCollected = false;
		}
	}

	/**
	 * Back or an outside touch can dismiss the dialog while loading continues; the handler
	 * dismisses it only if it is still showing.
	 */
	private void showLoadingDialog(String message) {
		loadingDialog.setMessage(message);
		loadingDialog.setCancelable(true);// 用户可以点击后退键关闭dialog
		loadingDialog.setCanceledOnTouchOutside(true);
		loadingDialog.show();
	}

	private void bindListeners() {
		menuButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		noNetImage.setOnClickListener(this);
		listView.setOnItemClickListener(new ItemClickListener3(this));
	}

	private void initViews() {
		LayoutInflater inflater = getActivity().getLayoutInflater();
		toastHelper = new MessageToast(getActivity());
		taskExecutor = new ThreadRunner();
		loadingDialog = new ProgressDialog2(getActivity(),
				R.style.CustomProgressDialog);
		firstLoad = true;
		imageLoader = ImageLoader.getInstance();
		collectManager = XmlStore.getInstance();
		// A fresh columnInfo holds videoList; the same list is later given to the adapter, so the
		// adapter shows what is stored in it.
		columnInfo = new Episode();
		videoList = new ArrayList<Video>();
		columnInfo.setVideos(videoList);
		rootView = inflater.inflate(R.layout.tvcolumn, null);
		noNetImage = (ImageView) rootView.findViewById(R.id.noNetWorkImg);
		menuButton = (Button) rootView.findViewById(R.id.leftBtn);// 菜单
		menuButton.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.cehua_menu_selector));
		searchButton = (Button) rootView.findViewById(R.id.rightBtn);// 搜索
		searchButton.setBackgroundDrawable((getResources()
				.getDrawable(R.drawable.sosuo_btn_selector)));
		titleView = (TextView) rootView.findViewById(R.id.centerTitle);// 标题
		titleView.setTextColor(getResources().getColor(
				R.color.top_title_fontcolor));
		titleView.setText(R.string.tvColumn);
		columnImage = (ImageView) rootView
				.findViewById(R.id.tvcolumnImageview);// 栏目大图
		speakTextView = (TextView) rootView
				.findViewById(R.id.tvcolumnSpeakTextview);
		classifyText = (TextView) rootView
				.findViewById(R.id.tvcolumnClassifyTextview);// 分类
		contentText = (TextView) rootView
				.findViewById(R.id.tvcolumnContentTextview);// 简介
		moreButton = (TextView) rootView
				.findViewById(R.id.tvcolumnAbstractButton);// 更多
		moreButton.setText(R.string.more);
		moreButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
				getResources().getDrawable(R.drawable.bt_jiantou_gengduo), null);
		collectButton = (ImageButton) rootView
				.findViewById(R.id.tvcolumnCollectImagebutton);// 收藏
		listView = (ListView) rootView.findViewById(R.id.tvcolumnListview);// 剧集列表
		listView.setOnScrollListener(new ScrollListener(this));

		// Without a current preference no column id is known, so a no-network message is queued
		// for the handler.
		if (Preference.current != null) {
			columnId = Preference.current.getKey();
		} else {
			messageHandler.sendEmptyMessage(-1);
		}

		footView = inflater.inflate(R.layout.footview_layout, null);
		footProgress = (ProgressBar) footView
				.findViewById(R.id.foot_progressBar);
		footTipsText = (TextView) footView.findViewById(R.id.foot_tipsTextView);
		// The footer starts hidden and unclickable; ScrollListener makes it visible when it first
		// loads more.
		footView.setVisibility(View.GONE);
		footView.setClickable(false);

	}

	@Override
	public void onDestroy() {
		// Detaches the placeholder bitmap unless it is already recycled, then stops the loader
		// executor, then calls the superclass.
		if (noNetImage != null) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) noNetImage
					.getDrawable();
			if (bitmapDrawable != null) {
				if (!bitmapDrawable.getBitmap().isRecycled()) {
					noNetImage.setImageDrawable(null);
				}
			}
		}
		taskExecutor.shutdown();
		super.onDestroy();
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.leftBtn:// 菜单
			Analytics.onEvent("菜单", "点击菜单按钮", "菜单", 0, activity);
			menuListener.onResult(view.getId());
			break;
		case R.id.rightBtn:// 搜索
			Analytics.onEvent("菜单", "点击菜单按钮", "菜单", 0, activity);
			menuListener.onResult(view.getId());
			break;
		case R.id.tvcolumnAbstractButton:// 更多
			// expanded is true while the text is collapsed. The first click shows the full text
			// and switches the button to hide. The next click restores three ellipsized lines only
			// if the text runs over three lines.
			if (expanded) {
				expanded = false;
				contentText.setEllipsize(null);
				moreButton.setText(R.string.hide);
				contentText.setMaxLines(Integer.MAX_VALUE);
				moreButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
						getResources().getDrawable(
								R.drawable.bt_jiantou_yingcang), null);
			} else {
				expanded = true;
				moreButton.setText(R.string.more);
				if (contentText.getLineCount() > 3) {
					contentText.setEllipsize(TextUtils.TruncateAt.END);
					contentText.setLines(3);
				} else {
					contentText.setMaxLines(Integer.MAX_VALUE);
				}
				moreButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
						getResources().getDrawable(
								R.drawable.bt_jiantou_gengduo), null);
			}

			break;
		case R.id.tvcolumnCollectImagebutton:// 收藏
			// saveObject runs on each click with a known id. If the column was not collected, its
			// result sets the icon and isCollected. If it was, the file just written is deleted,
			// so the click uncollects.
			if (columnInfo.getId() != null) {
				collected = collectManager.saveObject(columnInfo,
						columnInfo.getId(), AppConfig.videoListCacheDir);
				Analytics.onEvent(columnInfo.getDesc() + "_" + "电视栏目", "视频集",
						"收藏", 0, activity);
				if (!isCollected) {
					if (collected) {
						collectButton
								.setImageResource(R.drawable.icon_yishoucang);
						toastHelper
								.show(getString(R.string.collect_success));
					} else {
						toastHelper.show(getString(R.string.collect_fail));
					}
					isCollected = collected;
				} else {
					collectButton.setImageResource(R.drawable.icon_meishoucang);
					toastHelper.show(getString(R.string.collect_cancel));
					File collectFile = new File(AppConfig.videoListCacheDir
							+ columnInfo.getId() + ".xml");
					if (collectFile.exists()) {
						collectFile.delete();
					}
					isCollected = false;
				}
			} else {
				toastHelper.show(getString(R.string.collect_fail));
			}

			break;
		case R.id.noNetWorkImg:// 点击屏幕重新加载
			// Retry tap on the error image: it reloads from the current firstVisible, or reports a
			// server failure when no preference is set.
			if (!NetUtils.isRapidClick()) {
				showLoadingDialog(this.getActivity().getResources()
						.getString(R.string.loading));
				if (Preference.current != null) {
					columnId = Preference.current.getKey();
					startLoading();
				} else {
					messageHandler.sendEmptyMessage(-2);
				}

			}
			break;
		default:
			break;
		}
	}

	/**
	 * Runs on the executor and reports back only through messageHandler codes. It sends -1 for no
	 * network and 1 after parsing. It sends -2 for a null response, a missing id, or any
	 * exception. Its start and end indexes go into the request as start and end, for example 10
	 * and 19 for the second page of ten.
	 */
	class ColumnLoader implements Runnable {
		private int startIndex;
		private int endIndex;

		public ColumnLoader(int startIndex, int endIndex) {
			this.startIndex = startIndex;
			this.endIndex = endIndex;
		}

		@Override
		public void run() {
			String content;
			int rescode;
			try {
				rescode = NetUtils.getNetworkType(TvColumnFragment.this
						.getActivity());
				if (rescode == -1) {// 无网络连接
					messageHandler.sendEmptyMessage(-1);
				} else {
					// When there is no current preference, no message is sent.
					if (Preference.current != null) {
						columnId = Preference.current.getKey();
						if (columnId != null) {
							HttpHelper httpHelper = new HttpHelper();
							String url = AppConfig.videoAlbumUrl + "id="
									+ columnId + "&start=" + startIndex
									+ "&end=" + endIndex;
							content = httpHelper.fetchString(url);
							if (content != null) {
								// Parses into the shared columnInfo; the handler then either
								// builds the adapter or only refreshes it.
								ResponseParser.parseAlbumDetail(content,
										columnInfo);
								messageHandler.sendEmptyMessage(1);
							} else {
								messageHandler.sendEmptyMessage(-2);
							}
						} else {
							messageHandler.sendEmptyMessage(-2);
						}

					}

				}
			} catch (Exception e) {
				e.printStackTrace();
				Logger.errorWithTag("", "电视栏目异常为：" + e.getMessage());
				messageHandler.sendEmptyMessage(-2);
			}

		}
	}

}
