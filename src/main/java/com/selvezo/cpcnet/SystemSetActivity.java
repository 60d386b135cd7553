/*
 * Runs the settings screen. onCreate builds the views and then points each clickable one at this
 * activity's single onClick, which branches on view id. Two fields carry state between taps:
 * pushEnabled, loaded from the "push_key" preference and flipped by the news checkbox, and
 * clearing, which stops a second clear-cache dialog from opening. Cache clearing runs in
 * CacheClearTask on a worker thread and reports to uiHandler. Update checks use a new AppUpdater
 * whose answer goes to updateListener, and the other rows open child activities or show toasts.
 */
package com.selvezo.cpcnet;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.selvezo.cpcnet.push.PushRegistrar;
import com.selvezo.util.AppConfig;
import com.selvezo.util.AppUpdater;
import com.selvezo.util.FileUtil;
import com.selvezo.util.Logger;
import com.selvezo.util.NetUtils;
import com.selvezo.util.PreferenceHelper;
import com.selvezo.util.ScreenUtils;
import com.selvezo.view.MessageToast;
import com.selvezo.view.ProgressDialog2;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 *系统设置
 *
 */
public class SystemSetActivity extends Activity implements View.OnClickListener {

	private Button leftButton;
	private Button rightButton;
	private TextView titleView;
	private RadioButton fluencyRadio;
	private RadioButton distinctRadio;
	private LinearLayout shareNumberLayout;
	private RelativeLayout settingNewsLayout;
	private CheckBox newsCheckBox;
	private LinearLayout clearLayout;
	private LinearLayout updateLayout;
	private LinearLayout aboutLayout;
	private LinearLayout helpLayout;  	    //帮助
	private LinearLayout feedbackLayout;	//反馈
	/**
	 * Shared by every navigation case; each one builds a new Intent here before startActivity, so
	 * nothing carries over between clicks.
	 */
	private Intent intent;
	private AlertDialog.Builder alertBuilder;
	private boolean active=true;
	private TextView versionText;
	TextView cacheText;
    ProgressDialog progressDialog;
    /**
     * Built anew on each update check with updateListener attached. appUpdater is separate and is
     * used here only to read the local version name.
     */
    AppUpdater updateRequest;
    ProgressDialog2 loadingDialog;
    public ResultCallback settingsHolder;

    private AppUpdater appUpdater;
    /**
     * Set when the clear-cache dialog opens. While it is true, taps on the clear row are ignored,
     * so a second dialog cannot stack on the first.
     */
    boolean clearing;
    /**
     * Cache folder at AppConfig.CACHE_PATH. initViews shows its size and CacheClearTask deletes
     * it, so both use the same path.
     */
    File cacheDir;
    MessageToast toast;

    AppUpdater.UpdateCallback updateListener = new UpdateCallbackListener(this);

    /**
     * Gets the what=1 message that CacheClearTask sends when deletion ends. The worker thread
     * hands off to this handler instead of touching views itself.
     */
    Handler uiHandler = new CleanResultHandler(this);
	/**
	 * Mirrors the news checkbox. It is true when the selected drawable is shown and "on" was
	 * stored, and the news case in onClick always updates the flag, drawable and preference
	 * together.
	 */
	private boolean pushEnabled;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Analytics.init(this);
		ScreenUtils.requestNoTitle(SystemSetActivity.this);
		setContentView(R.layout.setting);
		// initViews has to run before bindListeners, because bindListeners calls
		// setOnClickListener on fields that only initViews assigns; in the other order every call
		// would throw NullPointerException.
		initViews();
		bindListeners();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
        Analytics.onResume(this);
  	}
	
	@Override
	protected void onPause() {
		super.onPause();
        // toast is assigned in initViews, so the null check covers a pause that comes before it is
        // set.
        if (toast != null) {
            toast.cancel();
        }
        Analytics.onPause(this);
  	} 
  	
	@Override
	protected void onDestroy() {
		super.onDestroy();
  	}

	/**
     * 初始化
     */
    private void initViews(){
    	loadingDialog = new ProgressDialog2(this, R.style.CustomProgressDialog);
        appUpdater = new AppUpdater(this);
        cacheDir = new File(AppConfig.CACHE_PATH);
        toast = new MessageToast(this);
    	rightButton=(Button) findViewById(R.id.rightBtn);
    	rightButton.setVisibility(View.INVISIBLE);
	    leftButton=(Button) findViewById(R.id.leftBtn);
	    leftButton.setBackgroundResource(R.drawable.backbtn_selector);
	    titleView=(TextView) findViewById(R.id.centerTitle);
	    titleView.setTextColor(getResources().getColor(R.color.top_title_fontcolor));
	    titleView.setText(getResources().getString(R.string.set));//设置标题
	    
	    fluencyRadio=(RadioButton) findViewById(R.id.fluency);
	    distinctRadio=(RadioButton) findViewById(R.id.distinct);
	    // Only the background is set here; the checked flags stay as the layout defines them.
	    distinctRadio.setBackgroundResource(R.drawable.bt_danxuan_xuanzhong);
	    shareNumberLayout=(LinearLayout) findViewById(R.id.shareNumber);
	    settingNewsLayout=(RelativeLayout) findViewById(R.id.settingNnewsLinearlayout);
	    newsCheckBox=(CheckBox) findViewById(R.id.news);
        // Push shows as on only when the stored value is exactly "on"; a missing preference or any
        // other text leaves it off.
        String pushValue = PreferenceHelper.getPreference(this, "push_key");
        if ("on".equals(pushValue)) {
            newsCheckBox.setBackgroundResource(R.drawable.yixuanze);
            pushEnabled = true;
        } else {
            newsCheckBox.setBackgroundResource(R.drawable.meixuanze);
            pushEnabled = false;
        }
	    cacheText=(TextView) findViewById(R.id.cache);
        // Size text is computed from cacheDir only once, at view setup.
        cacheText.setText(FileUtil.getSizeText(cacheDir));
	    clearLayout=(LinearLayout) findViewById(R.id.clear);
	    updateLayout=(LinearLayout) findViewById(R.id.update);
	    versionText=(TextView) findViewById(R.id.version);
	    versionText.setText("当前版本："+appUpdater.readLocalVersionName());
	    helpLayout=(LinearLayout) findViewById(R.id.help);//帮助
	    feedbackLayout=(LinearLayout) findViewById(R.id.feedback);//反馈
	    aboutLayout=(LinearLayout) findViewById(R.id.about);
    }
	    
    /**
     * 设置监听
     */
    private void bindListeners(){
    	leftButton.setOnClickListener(this);
    	fluencyRadio.setOnClickListener(this);
    	distinctRadio.setOnClickListener(this);
    	settingNewsLayout.setOnClickListener(this);
    	shareNumberLayout.setOnClickListener(this);//我的分享号
    	clearLayout.setOnClickListener(this);
    	updateLayout.setOnClickListener(this);
    	helpLayout.setOnClickListener(this);
    	feedbackLayout.setOnClickListener(this);
    	newsCheckBox.setOnClickListener(this);
    	aboutLayout.setOnClickListener(this);
    }

    /**
     * 版本更新
     */
    private void checkUpdate() {
        // The check goes ahead only when getNetworkType returns 1; any other result shows the
        // connect_net_fail toast and sends no request.
        if (NetUtils.getNetworkType(this) == 1) {
            updateRequest = new AppUpdater(this, updateListener);
            updateRequest.checkServerVersion();
        } else {
            //显示提示信息
            toast.showText(getResources().getString(R.string.connect_net_fail));
        }
    }

    /**
     * 按钮事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBtn://返回
                finish();
                break;
            case R.id.fluency://流畅
                // This case runs two flip blocks in a row, and each moves the check to the other
                // button. For example, entering with fluency checked, the first block checks
                // distinct and the second checks fluency again, so the second block always
                // reverses the first.
                if (fluencyRadio.isChecked()) {
                    //设置流畅无效
                    fluencyRadio.setChecked(false);
                    distinctRadio.setChecked(true);
                    fluencyRadio.setBackgroundResource(R.drawable.bt_danxuan_moren);
                    distinctRadio.setBackgroundResource(R.drawable.bt_danxuan_xuanzhong);

                } else {
                    //设置流畅有效
                    fluencyRadio.setChecked(true);
                    distinctRadio.setChecked(false);
                    fluencyRadio.setBackgroundResource(R.drawable.bt_danxuan_xuanzhong);
                    distinctRadio.setBackgroundResource(R.drawable.bt_danxuan_moren);
                }
                if (!fluencyRadio.isChecked()) {
                    fluencyRadio.setChecked(true);
                    distinctRadio.setChecked(false);
                    fluencyRadio.setBackgroundResource(R.drawable.bt_danxuan_xuanzhong);
                    distinctRadio.setBackgroundResource(R.drawable.bt_danxuan_moren);
                } else {
                    fluencyRadio.setChecked(false);
                    distinctRadio.setChecked(true);
                    fluencyRadio.setBackgroundResource(R.drawable.bt_danxuan_moren);
                    distinctRadio.setBackgroundResource(R.drawable.bt_danxuan_xuanzhong);
                }
                break;

            case R.id.distinct://标准
                // Mirrors the fluency case: the first block swaps the check between the pair and
                // the second swaps it back. Entering with distinct checked therefore ends with
                // distinct checked.
                if (distinctRadio.isChecked()) {
                    distinctRadio.setChecked(false);
                    fluencyRadio.setChecked(true);
                    distinctRadio.setBackgroundResource(R.drawable.bt_danxuan_moren);
                    fluencyRadio.setBackgroundResource(R.drawable.bt_danxuan_xuanzhong);
                } else {
                    distinctRadio.setChecked(true);
                    fluencyRadio.setChecked(false);
                    distinctRadio.setBackgroundResource(R.drawable.bt_danxuan_xuanzhong);
                    fluencyRadio.setBackgroundResource(R.drawable.bt_danxuan_moren);
                }
                if (!distinctRadio.isChecked()) {
                    distinctRadio.setChecked(true);
                    fluencyRadio.setChecked(false);
                    distinctRadio.setBackgroundResource(R.drawable.bt_danxuan_xuanzhong);
                    fluencyRadio.setBackgroundResource(R.drawable.bt_danxuan_moren);
                } else {
                    distinctRadio.setChecked(false);
                    fluencyRadio.setChecked(true);
                    distinctRadio.setBackgroundResource(R.drawable.bt_danxuan_moren);
                    fluencyRadio.setBackgroundResource(R.drawable.bt_danxuan_xuanzhong);

                }
                break;

            case R.id.shareNumber: //我的分享号
                intent = new Intent(SystemSetActivity.this, ShareNumberActivity.class);
                startActivity(intent);
                break;

            case R.id.news: //消息推送开关
                // Switching off: "off" is saved so that initViews shows the unchecked drawable on
                // the next open, then the app unregisters from push and shows the push_close
                // toast.
                if (pushEnabled) {
                    Logger.errorWithTag("", "推送停止--------------------------------------------");
                    //推送消息开关
                    Analytics.onEvent("消息推送", "关", "设置", 0, this);
                    newsCheckBox.setBackgroundResource(R.drawable.meixuanze);
                    PreferenceHelper.setPreference(this, "push_key", "off");
                    PushRegistrar.unregisterAgain(this);
                    //显示提示信息
                    toast.showText(getResources().getString(R.string.push_close));
                    pushEnabled = false;
                } else {
                    // Switching on is the mirror image: "on" is saved, registration starts push,
                    // and pushEnabled turns true only after these calls.
                    Logger.errorWithTag("", "推送开启--------------------------------------------");
                    //推送消息开关
                    Analytics.onEvent("消息推送", "开", "设置", 0, this);
                    newsCheckBox.setBackgroundResource(R.drawable.yixuanze);
                    PreferenceHelper.setPreference(this, "push_key", "on");
                    PushRegistrar.registerAndStartPush(this);
                    //显示提示信息
                    toast.showText(getResources().getString(R.string.push_open));
                    pushEnabled = true;
                }
                break;

            case R.id.clear: //清除缓存
                // Two guards apply. isRapidClick drops quick repeat taps, and clearing stays true
                // from here on, so later taps do nothing while the dialog is up.
                if (!NetUtils.isRapidClick() && !clearing) {
                    clearing = true;
                    Analytics.onEvent("清除缓存", "", "设置", 0, this);
                    alertBuilder = new AlertDialog.Builder(this);
                    // 设置标题
                    alertBuilder.setTitle(R.string.set_promptmessage);
                    // 设置内容
                    alertBuilder.setMessage(R.string.set_message);
                    // The dialog cannot be dismissed by back or an outside touch, so only the
                    // confirm and cancel listeners can close it.
                    alertBuilder.setCancelable(false);
                    // 设置确定按钮
                    alertBuilder.setPositiveButton(R.string.confirm, new ClearConfirmListener(this));
                    // 取消按钮
                    alertBuilder.setNegativeButton(R.string.cancle, new CancelClearListener(this));
                    alertBuilder.show();
                }
                break;
            case R.id.update: //检查更新
                // A rapid repeat tap is ignored, so one tap starts at most one server version
                // request.
                if (!NetUtils.isRapidClick()) {
                    Analytics.onEvent("检查更新", "", "设置", 0, this);
                    checkUpdate();
                }
                break;

            case R.id.help: //帮助
                // The help row only shows a fixed toast and opens no screen.
                toast.showText("敬请期待");
                break;

            case R.id.feedback://反馈
                // The feedback and about rows share this pattern: rapid taps are filtered, then an
                // analytics event is logged before the activity starts.
                if (!NetUtils.isRapidClick()) {
                    Analytics.onEvent("反馈", "", "设置", 0, this);
                    intent = new Intent(SystemSetActivity.this, FeedbackActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.about: //关于我们
                if (!NetUtils.isRapidClick()) {
                    Analytics.onEvent("关于我们", "", "设置", 0, this);
                    intent = new Intent(SystemSetActivity.this, AboutActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

  	
    /**
     * Deleting files and the image cache takes time, so it runs here. The thread must be started
     * with start(), because calling run() directly would do the deletion on the calling thread.
     */
    class CacheClearTask extends Thread { 
    	@Override 
    	public void run(){ 
    		super.run();
    		// The app's cache folder is deleted first through FileUtil, then the shared
    		// ImageLoader clears its disk cache; both finish before the handler is told.
    		FileUtil.delete2(cacheDir);
    		ImageLoader.getInstance().clearDiskCache();

    		// what=1 is the completion signal, and it is sent only after both deletions have
    		// returned.
    		uiHandler.sendEmptyMessage(1);
  		}
    }
}
