/*
 * Shows one paper page in a WebView, loaded from a URL taken from the launching intent, with a
 * progress bar, a share dialog and a favorite button. onCreate picks the title and URL by the
 * intent's action. initView then builds the views and the dialog and writes a history entry,
 * bindListeners wires the back button and the progress client, and loadContent loads the URL or,
 * when offline, sends message -1 to the handler. The favorite and share buttons get their
 * listeners last, since initView creates them.
 */
package com.selvezo.cpcnet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.selvezo.model.Article;
import com.selvezo.model.PhonePaper;
import com.selvezo.model.Size;
import com.selvezo.util.AppConfig;
import com.selvezo.util.Logger;
import com.selvezo.util.NetUtils;
import com.selvezo.util.ScreenUtils;
import com.selvezo.util.XmlStore;
import com.selvezo.view.MessageToast;
import com.selvezo.view.ShareDialog;

import java.io.File;

/**
 * 仿手机报界面
 */
public class PhonePaperDetail extends Activity {
	final Activity activity = this;
	// 菜单项
	private Button backButton;

	private TextView titleView;

	private ProgressBar progressBar;
	private WebView webView;
	Intent intent;
	private String paperId;
	private String paperUrl;
	private Article dailyItem;

	MessageToast tipToast;
	private Size appConfig;
	XmlStore collectManager;
	Button favoriteButton;
	private Button shareButton;
	ShareDialog shareDialog;
	PhonePaper phonePaper;
	File cacheFile;

	private ImageButton smsButton;
	private ImageButton emailButton;
	private ImageButton weChatButton;
	private ImageButton weChatFriendButton;
	private Button closeDialogButton;
	/**
	 * 执行handler
	 */
	Handler handler =  new PhonePaperHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Analytics.init(this);
		ScreenUtils.requestNoTitle(PhonePaperDetail.this);
		setContentView(R.layout.phone_papger_detail);
		intent = getIntent();
		// 根据来源设置对应内容
		if ("dailyTab".equals(intent.getAction())) {
			// For the daily tab the article headline is the title and its subtitle is the URL; an
			// action matching none of the three branches leaves paperUrl null.
			dailyItem = (Article) intent.getSerializableExtra("DailyTabKey");
			paperId = dailyItem.getHeadline();
			paperUrl = dailyItem.getSubtitle();
		} else if ("phonePapgerFlag".equals(intent.getAction())) {
			// phonePaper is set only on this branch. For the other actions it stays null, so
			// saveHistory ends in its catch block and the favorite icon is left unset.
			phonePaper = (PhonePaper) intent.getExtras().getSerializable("phonepaper");
			paperId = phonePaper.getTitle();
			paperUrl = phonePaper.getUrl();
			Logger.errorWithTag("", "手机报:" + paperUrl);
		} else if ("pushAction".equals(intent.getAction())) {
			Article tempItem = (Article) intent.getSerializableExtra("phonepaper");
			// A push launch also logs an analytics event under the article's headline.
			Analytics.onEvent(tempItem.getHeadline(), "", "推送消息", 0, this);
			paperId = tempItem.getHeadline();
			paperUrl = tempItem.getSubtitle();
		}
		// initView must come first: bindListeners and the two listeners below use the buttons and
		// the WebView it finds.
		initView();
		bindListeners();
		loadContent();
		shareButton.setOnClickListener(new PhonePaperShowDialogListener(this));
		favoriteButton.setOnClickListener(new PhonePaperCollectClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (tipToast != null) {
			tipToast.cancel();
		}
		Analytics.onPause(this);
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onResume(this);
		
	}

	/**
	 * 绑定事件
	 */
	private void bindListeners() {
		backButton.setOnClickListener(new BackButtonListener(this));
		webView.setWebChromeClient(new PaperWebChromeClient());
	}

	/**
	 * 加载内容
	 */
	private void loadContent() {
		// When getNetworkType returns -1 the URL is not loaded, and PhonePaperHandler receives a
		// message whose what is -1.
		if (NetUtils.getNetworkType(this) == -1) {
			handler.sendEmptyMessage(-1);
		} else {
			webView.loadUrl(paperUrl);
		}
	}

	@Override
	protected void onDestroy() {
		webView.destroyDrawingCache();
		// The WebView is destroyed before super.onDestroy.
		webView.destroy();
		super.onDestroy();
		
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		appConfig = ScreenUtils.getScreenSize(PhonePaperDetail.this);
		collectManager = XmlStore.getInstance();
		tipToast = new MessageToast(PhonePaperDetail.this);
		progressBar = (ProgressBar) findViewById(R.id.pb);
		shareButton = (Button) findViewById(R.id.fenxiang);
		favoriteButton = (Button) findViewById(R.id.shoucang);
		shareDialog = new ShareDialog(this, R.style.CustomProgressDialog);
		shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		final View contentView = View.inflate(this, R.layout.share_dialog_layout,null);
		shareDialog.setContentView(contentView);
		WindowManager.LayoutParams params = shareDialog.getWindow().getAttributes();
		// The dialog takes the screen width less 60 px and a quarter of the height; on a 720 x
		// 1280 screen that is 660 x 320.
		params.width = appConfig.getWidth() - 60;
		params.height = appConfig.getHeight() / 4;
		shareDialog.getWindow().setAttributes(params);
		shareDialog.setCancelable(true);
		// 初始化播放历史
		saveHistory();
		// The favorite icon depends on whether a saved XML for this paper id exists in
		// videoBookCacheDir. setBounds is needed because setCompoundDrawables draws with the
		// drawable's own bounds.
		if (phonePaper != null && phonePaper.getId() != null) {
			cacheFile = new File(AppConfig.videoBookCacheDir + phonePaper.getId()+ ".xml");
			if (cacheFile != null) {
				if (cacheFile.exists()) {
					// 初始化归档状态
					Drawable topDrawable = getResources().getDrawable(R.drawable.shoucang_chenggong);
					topDrawable.setBounds(0, 0, topDrawable.getIntrinsicWidth(),topDrawable.getIntrinsicHeight());
					favoriteButton.setCompoundDrawables(topDrawable, null, null,null);
				} else {
					Drawable topDrawable = getResources().getDrawable(R.drawable.soucang_zzp_lan);
					topDrawable.setBounds(0, 0, topDrawable.getIntrinsicWidth(),topDrawable.getIntrinsicHeight());
					favoriteButton.setCompoundDrawables(topDrawable, null, null,null);
				}
			}
		}
		smsButton = (ImageButton) contentView.findViewById(R.id.smsBtn);
		emailButton = (ImageButton) contentView.findViewById(R.id.emailBtn);
		weChatButton = (ImageButton) contentView.findViewById(R.id.weChatBtn);
		weChatFriendButton = (ImageButton) contentView.findViewById(R.id.weChatFriBtn);
		closeDialogButton = (Button) contentView.findViewById(R.id.closeDialogBtn);
		// All five dialog buttons share one DetailClickListener. That field is initialized when
		// the object is built, before onCreate, so it is already set here.
		smsButton.setOnClickListener(shareClickListener);
		emailButton.setOnClickListener(shareClickListener);
		weChatButton.setOnClickListener(shareClickListener);
		weChatFriendButton.setOnClickListener(shareClickListener);
		closeDialogButton.setOnClickListener(shareClickListener);
		// Matches the 0 to 100 progress that WebChromeClient reports.
		progressBar.setMax(100);
		backButton = (Button) findViewById(R.id.leftBtn);
		backButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.backbtn_selector));
		titleView = (TextView) findViewById(R.id.centerTitle);
		titleView.setTextColor(getResources().getColor(R.color.top_title_fontcolor));

		webView = (WebView) findViewById(R.id.loadWb);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDefaultTextEncodingName("UTF-8");
		webView.getSettings().setLoadsImagesAutomatically(true);
	}

	/**
	 * 进度条控制、图标显示
	 */
	private class PaperWebChromeClient extends WebChromeClient {
		
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			// The bar is hidden at 100 and nothing here shows it again, so later loads in the same
			// WebView show no progress.
			progressBar.setProgress(newProgress);
			if (newProgress == 100) {
				progressBar.setVisibility(View.GONE);
			}
			super.onProgressChanged(view, newProgress);
		}

	}
	
	// 分享对话框按钮点击事件
	private View.OnClickListener shareClickListener = new DetailClickListener(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key code 1024 finishes the activity; the event is still passed to super.
		if (keyCode == 1024) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 保存播放历史
	 */
	public void saveHistory() {
		try {
			// The history file is playBookDir plus the paper id plus ".xml". An existing copy is
			// deleted and rewritten with the current time, so reopening a paper refreshes its
			// timestamp. The analytics event is logged before the id is checked.
			cacheFile = new File(AppConfig.playBookDir
					+ phonePaper.getId() + ".xml");
			if (cacheFile != null) {
				Analytics.onEvent(phonePaper.getTitle()+"_"+phonePaper.getType(), "图文", "播放历史", 0, this);
				if (cacheFile.exists()) {
					cacheFile.delete();
				}
				if (phonePaper != null && phonePaper.getId() != null) {
					long timeStamp = System.currentTimeMillis();
					phonePaper.setTime(timeStamp);
					collectManager
							.saveObject(phonePaper, phonePaper.getId(),
									AppConfig.playBookDir);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
