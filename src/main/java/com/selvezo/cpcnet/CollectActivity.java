/*
 * Shows the user's collected items in a list. onCreate wires the title bar, the filter popup and
 * the edit-mode buttons to their listeners, then shows a loading dialog and starts
 * CollectRefreshTask on a new thread. load reads every file in one collection folder through
 * XmlStore and appends the result to collectItems. The three load methods each cover one folder,
 * and loadAllCollections runs all of them. refreshView signals mainHandler with message 0 instead
 * of changing views itself.
 */
package com.selvezo.cpcnet;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.selvezo.adapter.CollectAdapter;
import com.selvezo.util.AppConfig;
import com.selvezo.util.ScreenUtils;
import com.selvezo.util.XmlStore;
import com.selvezo.view.MessageToast;
import com.selvezo.view.ProgressDialog2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏: the collected videos, video sets and articles, with a filter popup, a count, and an
 * edit mode to select and delete.
 */
public class CollectActivity extends Activity {
	List<Object> collectItems = new ArrayList<Object>();
	CollectAdapter adapter;
	ListView listView;
	TextView totalView;
	Button rightButton;
	Button filterButton;
	ImageView emptyImage;
	View emptyLayout;
	LinearLayout buttonBar;
	PopupWindow filterPopup;
	TextView allLabel;
	TextView videoLabel;
	TextView videoListLabel;
	TextView bookLabel;
	MessageToast tipDialog;
	ProgressDialog2 loadingDialog;
	/** true while the list opens items, false in edit mode. */
	boolean checked = true;
	int pendingCount;
	/**
	 * The filter starts on the all-items label, spelled with the space it has here.
	 */
	String currentFilter = "全 部";
	/**
	 * Created as the activity is constructed, so refreshView always has a handler to signal,
	 * whichever thread calls it.
	 */
	Handler mainHandler = new CollectHandler(this);
	private XmlStore fileStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Analytics.init(this);
		ScreenUtils.requestNoTitle(this);
		setContentView(R.layout.collect);
		fileStore = XmlStore.getInstance();
		tipDialog = new MessageToast(this);
		((TextView) findViewById(R.id.centerTitle)).setText(R.string.collect);
		findViewById(R.id.leftBtn).setOnClickListener(new BackClickListener(this));
		rightButton = (Button) findViewById(R.id.rightBtn);
		rightButton.setText(R.string.collect_delete);
		rightButton.setOnClickListener(new EditModeClickListener(this));
		filterButton = (Button) findViewById(R.id.selBtn);
		filterButton.setText(R.string.collect_more);
		filterButton.setOnClickListener(new PopupToggleListener(this));
		listView = (ListView) findViewById(R.id.collectLv);
		listView.setOnItemClickListener(new CollectItemClickListener(this));
		totalView = (TextView) findViewById(R.id.total);
		emptyImage = (ImageView) findViewById(R.id.noNetWorkImg);
		emptyLayout = findViewById(R.id.collectRelativelayout);
		buttonBar = (LinearLayout) findViewById(R.id.collectButtonLinearlayout);
		// The select-all and delete buttons share one listener instance, which must tell them
		// apart by the clicked view.
		View.OnClickListener buttons = new CollectClickListener(this);
		findViewById(R.id.collectAll).setOnClickListener(buttons);
		findViewById(R.id.collectDelete).setOnClickListener(buttons);

		View popupView = View.inflate(this, R.layout.collect_pop_layout, null);
		// One listener serves all four category rows of the popup.
		View.OnClickListener categories = new CategoryClickListener(this);
		popupView.findViewById(R.id.all_linear).setOnClickListener(categories);
		popupView.findViewById(R.id.video_linear).setOnClickListener(categories);
		popupView.findViewById(R.id.videolist_linear).setOnClickListener(categories);
		popupView.findViewById(R.id.book_wen).setOnClickListener(categories);
		allLabel = (TextView) popupView.findViewById(R.id.collectSpinnerAll);
		videoLabel = (TextView) popupView.findViewById(R.id.collectSpinnerVideo);
		videoListLabel = (TextView) popupView.findViewById(R.id.collectSpinnerVideolist);
		bookLabel = (TextView) popupView.findViewById(R.id.collectSpinnerbook);
		// The popup takes the size of its content. It is built here but not shown;
		// PopupToggleListener on the filter button deals with it.
		filterPopup = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// The loading dialog is shown before the loading thread starts, so it is on screen for the
		// whole load.
		loadingDialog = new ProgressDialog2(this, R.style.CustomProgressDialog);
		loadingDialog.setMessage(getResources().getString(R.string.loading));
		loadingDialog.show();
		new Thread(new CollectRefreshTask(this)).start();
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
		tipDialog.cancel();
	}

	private void load(String dir) {
		// listFiles gives null for a folder that is missing or unreadable. Such a folder adds
		// nothing instead of throwing.
		File[] files = new File(dir).listFiles();
		if (files != null) {
			for (File file : files) {
				// Items are only appended, never cleared here, so loading the same folder twice
				// lists its items twice.
				collectItems.add(fileStore.loadObject(file));
			}
		}
	}

	/** Every collected item: videos, video sets, articles. */
	final void loadAllCollections() {
		// Items go in folder order: videos, then the video-list folder, then the book folder.
		// Positions in collectItems follow this order.
		loadVideoItems();
		loadGraphicItems();
		loadVideoSetItems();
	}

	/** The collected videos (视 频). */
	final void loadVideoItems() {
		load(AppConfig.videoCacheDir);
	}

	/** The collected video sets (视频集). */
	final void loadGraphicItems() {
		load(AppConfig.videoListCacheDir);
	}

	/** The collected articles (图文). */
	final void loadVideoSetItems() {
		load(AppConfig.videoBookCacheDir);
	}

	/** Shows the empty state once nothing is left. */
	final void refreshView() {
		mainHandler.sendEmptyMessage(0);
	}
}
