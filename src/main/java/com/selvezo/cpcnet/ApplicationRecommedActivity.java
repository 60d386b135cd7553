/*
 * Shows a list of recommended apps whose data loads off the UI thread. onCreate shows a cancelable
 * loading dialog, then initViews sets up the title bar and starts a RecommendLoadTask through a
 * ThreadRunner. The task fetches JSON from the recommend URL, parses it into the shared ItemPage
 * and sends the outcome to the handler as 1, -1 or -2. Tapping the no-network image shows the
 * dialog again and retries, and onDestroy closes the dialog and shuts the runner down.
 */
package com.selvezo.cpcnet;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.selvezo.adapter.CourseListAdapter;
import com.selvezo.model.Item;
import com.selvezo.model.ItemPage;
import com.selvezo.util.AppConfig;
import com.selvezo.util.HttpHelper;
import com.selvezo.util.NetUtils;
import com.selvezo.util.ResponseParser;
import com.selvezo.util.ScreenUtils;
import com.selvezo.util.ThreadRunner;
import com.selvezo.view.MessageToast;
import com.selvezo.view.ProgressDialog2;

import java.util.ArrayList;
import java.util.List;

public class ApplicationRecommedActivity extends Activity implements View.OnClickListener{

	ListView appListView;
	ProgressDialog2 loadingDialog;
	/**
	 * Gets the task's result codes: 1 after data is parsed, -2 when a request fails or is skipped,
	 * and -1 when there is no network.
	 */
	Handler handler = new RecommendHandler(this);
	MessageToast cancelTask;
	private Button rightButton;
	private Button leftButton;
	private TextView titleView;
	private List<Item> apps;
	private Thread loadThread;
	private ThreadRunner threadManager;
	CourseListAdapter helper;
	ItemPage adapter;
	ImageView noNetworkImage;
	boolean loading;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		Analytics.init(this);
		threadManager = new ThreadRunner();
		// The dialog is shown before initViews starts the first load, so it is already up while
		// that request runs.
		loadingDialog = new ProgressDialog2(this, R.style.CustomProgressDialog);
		loadingDialog.setMessage(getString(R.string.load_more_course));
		loadingDialog.setCanceledOnTouchOutside(true);
		loadingDialog.setCancelable(true);
		loadingDialog.show();

		initViews();
	}

	@Override
	protected void onResume(){
		super.onResume();
		Analytics.onResume(this);
	}

	@Override
	protected void onPause(){
		super.onPause();
		if (cancelTask != null){
			cancelTask.cancel();
		}
		Analytics.onPause(this);
	}

	/**
	 * Each call wraps a new task in a new Thread, so every retry tap starts a separate load.
	 */
	private void startLoading(){
		loading = true;
		loadThread = new Thread(new RecommendLoadTask());
		threadManager.execute(loadThread);
	}

	private void bindClickListeners(){
		leftButton.setOnClickListener(this);
		noNetworkImage.setOnClickListener(this);
	}

	private void initViews(){

		cancelTask = new MessageToast(this);
		adapter = new ItemPage();
		apps = new ArrayList<Item>();
		// The adapter holds the same list object, so items added to apps also show up in the
		// adapter.
		adapter.setItems(apps);

		ScreenUtils.requestNoTitle(this);
		setContentView(R.layout.application_recommend);
		rightButton = (Button)findViewById(R.id.rightBtn);
		rightButton.setVisibility(View.INVISIBLE);
		leftButton = (Button)findViewById(R.id.leftBtn);
		leftButton.setBackgroundResource(R.drawable.backbtn_selector);
		titleView = (TextView)findViewById(R.id.centerTitle);
		titleView.setTextColor(getResources().getColor(R.color.top_title_fontcolor));
		titleView.setText(R.string.appRecommend);
		appListView = (ListView)findViewById(R.id.appListview);
		noNetworkImage = (ImageView)findViewById(R.id.noNetWorkImg);
		bindClickListeners();
		// The load starts only after the views and the adapter exist.
		startLoading();
	}

	@Override
	public void onClick(View v){
		switch (v.getId()){
			case R.id.noNetWorkImg:
				loadingDialog.show();
				startLoading();
				break;
			case R.id.leftBtn:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy(){
		// A dialog that is still showing is dismissed before the activity goes away, so its window
		// does not outlive the screen.
		if (loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
		threadManager.shutdown();
		super.onDestroy();
	}

	class RecommendLoadTask implements Runnable{

		@Override
		public void run(){
			// -1 表示当前无网络
			if (NetUtils.getNetworkType(ApplicationRecommedActivity.this) != -1){
				try{
					// When this is true, no request is made and -2 is sent, so the handler still
					// ends this attempt.
					if (!NetUtils.isRapidClick()){
						HttpHelper client = new HttpHelper();
						String json = client.fetchString(AppConfig.recommendUrl);
						// A null body counts as a failure and sends -2.
						if (json != null){
							// Parsing fills the adapter before 1 is sent, so the handler sees the
							// new items.
							ResponseParser.parseChannelList(json, adapter);
							handler.sendEmptyMessage(1);
						} else{
							handler.sendEmptyMessage(-2);
						}
					} else{
						handler.sendEmptyMessage(-2);
					}
				} catch (Exception e){
					e.printStackTrace();
					Analytics.reportError(e, ApplicationRecommedActivity.this);
					handler.sendEmptyMessage(-2);
				}
			} else{
				handler.sendEmptyMessage(-1);
			}
		}
	}
}
