/*
 * Settings screen that turns Sina sharing authorization on or off through ShareHelper. initViews
 * creates the helper and sets the checkbox state and background from isAuthorized(), and
 * bindListeners then registers a ShareSelectListener callback on it. Tapping the checkbox calls
 * authorize() or unauthorize() depending on sinaEnabled, and the back button finishes the
 * activity.
 */
package com.selvezo.cpcnet;

import com.analytics.agent.Analytics;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvezo.share.ShareHelper;
import com.selvezo.util.ScreenUtils;

public class ShareNumberActivity extends Activity implements View.OnClickListener {

	private Button leftButton, rightButton;
	private TextView centerTitle;
	private LinearLayout shareSinaLayout;
	CheckBox sinaCheckBox;
	boolean sinaEnabled;
	private ShareHelper shareHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Analytics.init(this);
		ScreenUtils.requestNoTitle(this);
		setContentView(R.layout.share_numbet);
		initViews();
		bindListeners();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Analytics.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onResume(this);
	}

	private void bindListeners() {
		sinaCheckBox.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		// Must follow initViews, which creates shareHelper.
		shareHelper.setCallback(new ShareSelectListener(this));
	}

	private void initViews() {
		shareHelper = new ShareHelper(this, com.umeng.socialize.bean.SHARE_MEDIA.SINA);
		leftButton = (Button) findViewById(R.id.leftBtn);
		leftButton.setBackgroundResource(R.drawable.backbtn_selector);
		centerTitle = (TextView) findViewById(R.id.centerTitle);
		centerTitle.setText(R.string.setting_shareNumber);
		centerTitle.setTextColor(getResources().getColor(R.color.top_title_fontcolor));
		rightButton = (Button) findViewById(R.id.rightBtn);
		rightButton.setVisibility(View.INVISIBLE);
		shareSinaLayout = (LinearLayout) findViewById(R.id.shareSinaMicroblog);
		sinaCheckBox = (CheckBox) findViewById(R.id.sinaMicroblogCheckbox);
		// The checked state, the sinaEnabled flag and the background drawable are all set from the
		// authorization status when the screen opens.
		if (shareHelper.isAuthorized()) {
			sinaCheckBox.setChecked(true);
			sinaEnabled = true;
			sinaCheckBox.setBackgroundResource(R.drawable.yixuanze);
		} else {
			sinaCheckBox.setChecked(false);
			sinaEnabled = false;
			sinaCheckBox.setBackgroundResource(R.drawable.meixuanze);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sinaMicroblogCheckbox:
			// The action depends on sinaEnabled, not on the checkbox's own checked state, which
			// the click has just toggled.
			if (!sinaEnabled) {
				shareHelper.authorize();
			} else {
				shareHelper.unauthorize();
			}
			break;
		case R.id.leftBtn:
			finish();
			break;
		}
	}
}
