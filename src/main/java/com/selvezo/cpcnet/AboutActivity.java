/*
 * Shows an about screen with a title bar that has only a back button, an image area a quarter of
 * the screen high, and version text in a font loaded from the app's assets. onCreate reads the
 * screen size and creates the AppUpdater before initViews runs, because initViews uses both.
 * onResume and onPause pass lifecycle events on to Analytics.
 */
package com.selvezo.cpcnet;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.selvezo.model.Size;
import com.selvezo.util.AppUpdater;
import com.selvezo.util.ScreenUtils;

public class AboutActivity extends Activity{

	private Button rightButton;
	private Button leftButton;
	private TextView titleView;
	private LinearLayout imageLayout;
	private TextView versionNameView, numberView, newsView;
	private AppUpdater versionInfo;
	private Size config;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		ScreenUtils.requestNoTitle(this);
		setContentView(R.layout.about);
		Analytics.init(this);
		// Must be set before initViews, because adjustImageHeight divides this height.
		config = ScreenUtils.getScreenSize(this);
		// Created before initViews, which reads the local version name from it.
		versionInfo = new AppUpdater(this);
		initViews();
		// 为back键设置点击事件
		leftButton.setOnClickListener(new FinishClickListener(this));
	}

	@Override
	protected void onResume(){
		super.onResume();
		Analytics.onResume(this);
	}

	@Override
	protected void onPause(){
		super.onPause();
		Analytics.onPause(this);
	}

	private void initViews(){
		rightButton = (Button)findViewById(R.id.rightBtn);
		// INVISIBLE rather than GONE, so the button still takes its space in the bar.
		rightButton.setVisibility(View.INVISIBLE);
		leftButton = (Button)findViewById(R.id.leftBtn);
		leftButton.setBackgroundResource(R.drawable.backbtn_selector);
		titleView = (TextView)findViewById(R.id.centerTitle);
		titleView.setTextColor(getResources().getColor(R.color.top_title_fontcolor));
		titleView.setText(getResources().getString(R.string.setting_about));

		imageLayout = (LinearLayout)findViewById(R.id.imageview);
		versionNameView = (TextView)findViewById(R.id.versionNameTv);
		newsView = (TextView)findViewById(R.id.aboutnews);

		adjustImageHeight(imageLayout);
		// One Typeface is loaded here and shared by all three text views below.
		Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/stxihei.ttf");

		numberView = (TextView)findViewById(R.id.number);
		// The shown text is the version name plus a suffix; for example, a version name of 2.1
		// shows as "2.1 测试版".
		StringBuilder builder = new StringBuilder(String.valueOf(versionInfo.readLocalVersionName()));
		builder.append(" 测试版");
		numberView.setText(builder.toString());
		versionNameView.setTypeface(tf);
		newsView.setTypeface(tf);
		numberView.setTypeface(tf);
	}

	// 图片区域高度为屏幕高度的四分之一
	private void adjustImageHeight(LinearLayout layout){
		ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
		// Integer division drops the remainder: a height of 1920 gives 480, and 1279 gives 319.
		layoutParams.height = config.getHeight() / 4;
		layout.setLayoutParams(layoutParams);
	}
}
