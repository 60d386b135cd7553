/*
 * Hosts the app's main screen: five page fragments in one container, a sliding menu on each side
 * (a left tab list and a right option list), first-run tip popups and a press-back-twice exit.
 * onCreate runs initData, which sets the layout, builds the popups, fragments and menus in
 * initViews and then calls bindListeners; bindListeners relies on the fragment fields that
 * initViews fills. Page changes go through switchFragment, which hides the current page and adds
 * or shows the target. The static currentIndex and the numbered "page" keys carry the page set
 * across recreation. onDestroy clears model statics and the image and XML stores, stops
 * ConfigService and calls restartApp on the AppRestarter.
 */
package com.selvezo.cpcnet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.analytics.agent.Analytics;
import com.selvezo.adapter.LeftMenuAdapter;
import com.selvezo.adapter.MenuAdapter;
import com.selvezo.cpcnet.push.PushRegistrar;
import com.selvezo.cpcnet.service.ConfigService;
import com.selvezo.model.Account;
import com.selvezo.model.Bundle2;
import com.selvezo.model.Option;
import com.selvezo.model.Preference;
import com.selvezo.model.Setting;
import com.selvezo.model.Size;
import com.selvezo.util.AppConfig;
import com.selvezo.util.AppRestarter;
import com.selvezo.util.AppUpdater;
import com.selvezo.util.BitmapUtil;
import com.selvezo.util.Logger;
import com.selvezo.util.NetUtils;
import com.selvezo.util.PreferenceHelper;
import com.selvezo.util.PreferenceStore;
import com.selvezo.util.ScreenUtils;
import com.selvezo.util.XmlStore;
import com.selvezo.view.MessageToast;
import com.selvezo.view.SlidingMenu;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class MainActivity extends android.support.v4.app.FragmentActivity implements ResultCallback {
	private static final String INDEX_KEY = "index";
	/** Bundle key prefix for the pages that were added, numbered as currentIndex counts them. */
	private static final String PAGE_KEY = "page";
	
	//数据保存指针
	public static int currentIndex;
			
	public SlidingMenu slidingMenu;
	
	//导航菜单
	RelativeLayout rootLayout;
	private ListView leftListView;
	private ListView rightListView;
	private LinearLayout popBgLayout;
	ImageView cehuaMark;
	ImageView bottomMark;
	private View newcomeOnePopView;
	private View newcomePopView;
	public PopupWindow newcomeOnePopup;
	public PopupWindow newcomePopup;

	private MessageToast tipToast;
	
	// 新闻、热播、分类、我的聚点
	Fragment newsFragment;
	Fragment hotFragment;
	Fragment profileFragment;
	Fragment classifyFragment;
	Fragment settingFragment;
	Fragment currentFragment;
	ProgressDialog progressDialog;
	
	// 导航栏
	LeftMenuAdapter leftAdapter;

	private View leftMenuView;
	private View rightMenuView;
    private android.support.v4.app.FragmentManager fragmentManager;
    private android.support.v4.app.FragmentTransaction fragmentTransaction;
    
	// 设备尺寸
	private Size appConfig;
	
	// 状态栏高度
	private int statusBarHeight;
    /**
     * Time of the last back press that showed the exit tip; zero means none is pending, and onStop
     * resets it so the next press shows the tip again instead of exiting.
     */
    private long lastBackPressTime = 0;

	HomeFragment.LoadingStateListener newsListener;

	private MenuAdapter rightAdapter;

	/**
	 * 导航状态监听
	 */
	private SlidingMenu.OnOpenedListener slidingMenuListener = new MainSlidingMenuListener(this);
	
	private AdapterView.OnItemClickListener rightItemListener = new MainMenuItemClickListener(this);
	
	private AdapterView.OnItemClickListener leftItemListener = new MainTabClickListener(this);

	AppUpdater updateChecker;
	
	AppUpdater.UpdateCallback updateCallback = new UpdateCallbackAdapter(this);
	// 小贴士点击事件
	private View.OnClickListener clickListener = new MainOverlayClickListener(this);

	/**
	 * 引导页消失监听
	 */
	private PopupWindow.OnDismissListener dismissListener = new MainPopupDismissListener(this);

	/**
	 * Runs the MainRefreshTask that initViews posts on a fresh start; onDestroy clears every
	 * callback and message queued on it.
	 */
	Handler handler = new MainEmptyHandler(this);

	Runnable delayedTask = new MainDelayedTask(this);
	/**
	 * Created last in onCreate and used by onDestroy to call restartApp.
	 */
	private AppRestarter releaser;
	/**
	 * 左右菜单监听
	 */
	private SlidingMenu.OnLeftRightListener menuCloseListener = new MainSlidingMenuOpenListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.errorWithTag("", "主页面初始化--------------------------------------------");
		Analytics.init(this);
		// initData sets the content view and creates the fragments, so it has to run before
		// anything here touches views or pages.
		initData(savedInstanceState);
		Intent mIntent = getIntent();
		// 如果是推送消息，在打开主页界面时上报一条
		if (mIntent != null && "pushAction".equals(mIntent.getAction())){
			Analytics.onEvent("跳转回主界面", "","推送消息", 0, this);
		}
		// ConfigService is started only when the application reports getEnabled as true, but
		// onDestroy stops it either way.
		if (((CpcApplication) getApplication()).getEnabled()) {
			startConfigService();
		}
		releaser = new AppRestarter(this);
	}

	/**
	 * 开启服务
	 */
	private void startConfigService() {
		Intent intent = new Intent(this.getApplicationContext(),
				ConfigService.class);
		startService(intent);
	}

	private void initData(Bundle savedInstanceState) {
		// Status bar height and screen size are read before initViews, because the menu adapters
		// and the sliding menu's behind offset are sized from them.
		statusBarHeight = ScreenUtils.getStatusBarHeight(this);
		ScreenUtils.requestNoTitle(this);
		appConfig = ScreenUtils.getScreenSize(this);
		setContentView(R.layout.activity_main);
		initViews(savedInstanceState);
		bindListeners();
		// isFirstLoad turns true once onWindowFocusChanged has shown the first tip, so the update
		// check is skipped on the run that shows the tips and runs on later starts.
		if (PreferenceStore.isFirstLoad(MainActivity.this)) {
			checkUpdate();
		}
	}

	/**
	 * 保存当前页索引
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Logger.errorWithTag("", "数据得到临时保存--------------------------------------------");
		// Pages that were never added are skipped, so on restore their keys come back null; for
		// example with only news and hot added, just "page0" and "page3" are written.
		outState.putInt(INDEX_KEY, currentIndex);
		Fragment[] pages = pages();
		for (int i = 0; i < pages.length; i++) {
			if (pages[i].isAdded()) fragmentManager.putFragment(outState, PAGE_KEY + i, pages[i]);
		}
	}

	/** The pages in the order of the left menu, as currentIndex counts them. */
	private Fragment[] pages() {
		// The order fixes what each currentIndex value means (0 news, 1 profile, 2 setting, 3 hot,
		// 4 classify) and must match the slots initViews copies back. A new array is built on each
		// call, so writing into it doesn't change the fields.
		return new Fragment[] {newsFragment, profileFragment, settingFragment, hotFragment, classifyFragment};
	}

	/**
	 * 启动推送
	 */
	final void startPush() {
		// Registers only when the preference already reads "on", then writes "on" again; any other
		// value leaves push off.
		if ("on".equals(PreferenceHelper.getPreference(MainActivity.this,
				"push_key"))) {
			Logger.errorWithTag("", "推送开启--------------------------------------------");
			PushRegistrar.registerAndStartPush(this);
			PreferenceHelper.setPreference(MainActivity.this, "push_key", "on");
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 埋点
		Analytics.onResume(this);
	}

	@Override
	protected void onStop() {
		// 点击第二次退出标志置0
		lastBackPressTime = 0;
		super.onStop();
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (tipToast != null) {
			tipToast.cancel();
		}
		// 埋点
		Analytics.onPause(this);
		
	}

	@Override
	protected void onDestroy() {
		Logger.errorWithTag("", "主页面销毁--------------------------------------------");
		// The tip views exist only when initViews built them, hence the null checks; their
		// backgrounds were set there as BitmapDrawables from sampled decodes, which is why the
		// cast holds and why the bitmaps are recycled here.
		if (cehuaMark != null && cehuaMark.getBackground() != null){  
			 BitmapDrawable  bd = 
				(BitmapDrawable) cehuaMark.getBackground();
				 if (bd != null && !bd.getBitmap().isRecycled()){  
			bd.getBitmap().recycle();  
}  
		}
			if (popBgLayout != null && popBgLayout.getBackground() != null){  
    			 BitmapDrawable  bd = 
    				(BitmapDrawable) popBgLayout.getBackground();  
    				 if (bd != null && !bd.getBitmap().isRecycled()){  
				bd.getBitmap().recycle();  
	}  
      }
		
		// Drops the pending MainRefreshTask so it cannot run once the activity is torn down.
		handler.removeCallbacksAndMessages(null);
		// 数据清空
	     stopService(new Intent(getApplicationContext(), ConfigService.class));
		fragmentManager = null;
		// Reset to 0 so the next instance without saved state starts on the news page.
		currentIndex = 0;
		Account.current = null;
        Setting.current = null;
        Preference.current = null;
        Bundle2.current = null;
		Option.current = null;
		ImageLoader.getInstance().clearMemoryCache();
		ImageLoader.getInstance().destroy();
		XmlStore.getInstance().clearInstance();
		System.gc();
		// restartApp is called before super.onDestroy, after all shared state above has been
		// cleared.
		releaser.restartApp();
		
		super.onDestroy();
		
	}

	/**
	 * 绑定监听事件
	 */
	private void bindListeners() {
		// Each page gets this activity through its own setter, which is how the fragments' left
		// and right buttons reach onResult. The casts need each field to hold its matching class,
		// which pages() order and the restore in initViews keep.
		leftListView.setOnItemClickListener(leftItemListener);
		rightListView.setOnItemClickListener(rightItemListener);
		slidingMenu.setOnOpenedListener(slidingMenuListener);
		((HomeFragment)newsFragment).setMenuListener(this);
		((RemoteEducationFragment)hotFragment).setMenuClickListener(this);
		((VideoCoursePagerFragment)classifyFragment).setMenuCallback(this);
		((PhonePaperFragment)profileFragment).setMenuListener(this);
		((TvColumnFragment)settingFragment).setMenuListener(this);
	}

	/**
	 * 设置新闻页加载状态监听
	 */
	public void setNewsListener(HomeFragment.LoadingStateListener listener) {
		newsListener = listener;
	}

	/**
	 * 初始化相关配置及第一次进入显示的引导图片
	 */
	private void initViews(Bundle savedInstanceState) {
		rootLayout = (RelativeLayout) findViewById(R.id.rootRelative);
		// 第一次进入应用显示的小贴士
		if (!PreferenceStore.isFirstLoad(this)) {
			// The first tip is built only until the first-load flag is set; onWindowFocusChanged
			// shows it and sets the flag.
			newcomeOnePopView = View.inflate(this,
					R.layout.newcome_one_pop_layout, null);
			LinearLayout topLinear = (LinearLayout) newcomeOnePopView
					.findViewById(R.id.topLinear);
			topLinear.setBackgroundResource(R.drawable.xszy_cdl_bg);
			cehuaMark = (ImageView) newcomeOnePopView
					.findViewById(R.id.cehuaMark);
			cehuaMark
					.setBackgroundDrawable(new BitmapDrawable(BitmapUtil.decodeResourceSampled(getResources(), R.drawable.xszy_cdl)));
			bottomMark = (ImageView) newcomeOnePopView
					.findViewById(R.id.bottomMark);
			bottomMark.setBackgroundResource(R.drawable.xszy_sx);
			
			// The status-bar top margin applies on phones and on the one tablet model that is matched
			// by name.
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			if (!ScreenUtils.isTablet(this)) {
				param.setMargins(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
			} else {
				if (NetUtils.getDeviceModel().contains("MediaPad 7 Vogue")) {
					param.setMargins(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
				}
			}
			cehuaMark.setLayoutParams(param);
			// MATCH_PARENT设置宽度和高度
			newcomeOnePopup = new PopupWindow(newcomeOnePopView,
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			// An empty background together with outside touch and focus lets a touch outside the
			// popup or the back key dismiss it.
			newcomeOnePopup.setBackgroundDrawable(new BitmapDrawable());
			newcomeOnePopup.setOutsideTouchable(true);
			newcomeOnePopup.setFocusable(true);
			cehuaMark.setOnClickListener(clickListener);
			// Only the first tip has a dismiss listener; dismissing it runs
			// MainPopupDismissListener.
			newcomeOnePopup.setOnDismissListener(dismissListener);
		}

		if (!PreferenceStore.isSecLoad(this)) {
			// Built only while isSecLoad reports false; its background bitmap is recycled in
			// onDestroy.
			newcomePopView = View.inflate(this,
					R.layout.newcome_pop_layout, null);
			popBgLayout = (LinearLayout) newcomePopView
					.findViewById(R.id.popBg);
			popBgLayout.setClickable(true);
			popBgLayout.setBackgroundDrawable(new BitmapDrawable(BitmapUtil.decodeResourceSampled(getResources(), R.drawable.newcometwo)));
			// MATCH_PARENT设置宽度和高度
			newcomePopup = new PopupWindow(newcomePopView,
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			newcomePopup.setBackgroundDrawable(new BitmapDrawable());
			newcomePopup.setOutsideTouchable(true);
			newcomePopup.setFocusable(true);
			popBgLayout.setOnClickListener(clickListener);
		}
	tipToast = new MessageToast(this);
		
		// Fresh instances are made even on recreation; a slot the fragment manager does not return
		// keeps its fresh, unadded fragment, which switchFragment adds when first opened.
		newsFragment = new HomeFragment();
		hotFragment = new RemoteEducationFragment();
		settingFragment = new TvColumnFragment();
		profileFragment = new PhonePaperFragment();
		classifyFragment = new VideoCoursePagerFragment();

		fragmentManager = getSupportFragmentManager();// 拿到Fragment管理器
		// After recreation currentIndex is read back, and the fields point at the pages that the
		// fragment manager brought back, in the order of the left menu. All of them come back
		// shown, so all but the current page are hidden. StartupTask is not posted.
		if (savedInstanceState != null) {
			currentIndex = savedInstanceState.getInt(INDEX_KEY);
			Fragment[] pages = pages();
			fragmentTransaction = fragmentManager.beginTransaction();
			for (int i = 0; i < pages.length; i++) {
				Fragment page = fragmentManager.getFragment(savedInstanceState, PAGE_KEY + i);
				if (page != null) {
					pages[i] = page;
					// Restored pages all come back attached, so every one except the current index
					// is hidden in the same transaction.
					if (i != currentIndex) fragmentTransaction.hide(page);
				}
			}
			fragmentTransaction.commit();
			newsFragment = pages[0];
			profileFragment = pages[1];
			settingFragment = pages[2];
			hotFragment = pages[3];
			classifyFragment = pages[4];
			currentFragment = pages[currentIndex];
		} else {
			
			fragmentTransaction = fragmentManager.beginTransaction();
			currentFragment = newsFragment;
			// On a fresh start only the news page is added; executePendingTransactions runs the
			// add at once, and MainRefreshTask is posted to run 2000 ms later.
			fragmentTransaction.add(R.id.fgContainer, currentFragment);
			fragmentTransaction.addToBackStack((String) null);
			fragmentTransaction.commit();
			fragmentManager.executePendingTransactions();
			handler.postDelayed(new MainRefreshTask(this), 2000L);
		}
		
		
		// 初始化SlidingMenu
		slidingMenu = new SlidingMenu(this);
		slidingMenu.setleftRight(menuCloseListener);
		// 设置菜单的布局模式
		slidingMenu.setMode(2);
		// viewabove_view的触摸模式
		slidingMenu.setTouchModeAbove(0);
		// 设置渐变程度
		slidingMenu.setFadeDegree(0.35f);
		// 设置阴影的宽度
		slidingMenu.setShadowWidthRes(R.dimen.activity_horizontal_margin);
		// 设置菜单打开后主界面露出的宽度
		slidingMenu.setBehindOffset(appConfig.getWidth() / 3);
		// 将滑动菜单附加到当前界面
		slidingMenu.attachToActivity(this, 0);

		// 左侧菜单
		leftMenuView = View.inflate(this, R.layout.left_menu_layout, null);
		leftListView = (ListView) leftMenuView.findViewById(R.id.cehua_lv);
		leftListView.setSelected(true);
		View headMenu = View.inflate(this, R.layout.cehua_menu_head_view, null);
		// The header is measured first so its measured height can be passed to LeftMenuAdapter
		// together with screen height and status bar height.
		ScreenUtils.measureView(headMenu);
		leftListView.addHeaderView(headMenu);
		leftAdapter = new LeftMenuAdapter(appConfig.getHeight(),
				statusBarHeight, headMenu.getMeasuredHeight(), MainActivity.this);
		leftListView.setAdapter(leftAdapter);
		slidingMenu.setMenu(leftMenuView);

		// 右侧菜单
		rightMenuView = View.inflate(this, R.layout.right_menu_layout, null);
		rightListView = (ListView) rightMenuView.findViewById(R.id.cehua_lv2);
		rightListView.setSelected(true);
		// The right menu has no header view, so its adapter gets only the screen height and status
		// bar height.
		rightAdapter = new MenuAdapter(appConfig.getHeight(), statusBarHeight, this);
		rightListView.setAdapter(rightAdapter);
		slidingMenu.setSecondaryMenu(rightMenuView);
	}
	/**
	 * 首次获得焦点时清空缓存目录并显示小贴士
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// Runs once: while the first-load flag is unset, the files directly inside five cache
			// and history directories are deleted, the first tip is shown and the flag is set.
			// File.delete leaves a directory in place if it still has content.
			if (!PreferenceStore.isFirstLoad(this)) {
				// 删除所有离线列表
				File playHistoryDirFile = new File(AppConfig.playHistoryDir);
				if (playHistoryDirFile.isDirectory()) {
					File[] array = playHistoryDirFile.listFiles();
					if (array.length > 0) {
						for (File file : array) {
							file.delete();
						}
					}
				}
				File playBookDirFile = new File(AppConfig.playBookDir);
				if (playBookDirFile.isDirectory()) {
					File[] array = playBookDirFile.listFiles();
					if (array.length > 0) {
						for (File file : array) {
							file.delete();
						}
					}
				}
				File videoCacheDirFile = new File(AppConfig.videoCacheDir);
				if (videoCacheDirFile.isDirectory()) {
					File[] array = videoCacheDirFile.listFiles();
					if (array.length > 0) {
						for (File file : array) {
							file.delete();
						}
					}
				}
				File videoListCacheDirFile = new File(AppConfig.videoListCacheDir);
				if (videoListCacheDirFile.isDirectory()) {
					File[] array = videoListCacheDirFile.listFiles();
					if (array.length > 0) {
						for (File file : array) {
							file.delete();
						}
					}
				}
				File videoBookCacheDirFile = new File(AppConfig.videoBookCacheDir);
				if (videoBookCacheDirFile.isDirectory()) {
					File[] array = videoBookCacheDirFile.listFiles();
					if (array.length > 0) {
						for (File file : array) {
							file.delete();
						}
					}
				}
				// Shown here rather than in initViews because at this point the root layout is
				// attached to a focused window.
				newcomeOnePopup.showAtLocation(rootLayout, 0, 0, 0);
				PreferenceStore.setFirstLoad(MainActivity.this, true);
			}
		}
	}

	/**
	 * 检测更新
	 */
	final void checkUpdate() {
		// The update check starts only when NetUtils.getNetworkType returns 1; its outcome arrives
		// through updateCallback.
		if (NetUtils.getNetworkType(this) == 1) {
			updateChecker = new AppUpdater(MainActivity.this,updateCallback);
			updateChecker.checkServerVersion();
		}
	}

	/**
	 * 替换Fragment
	 */
	private void replaceFragment(Fragment fragment) {
		// Unlike switchFragment, this replaces the container's content and puts the change on the
		// back stack.
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.fgContainer, fragment);
		fragmentTransaction.addToBackStack((String) null);
		fragmentTransaction.commit();
		fragmentManager.executePendingTransactions();
	}

	/**
	 * Fragment切换
	 */
	final void switchFragment(Fragment from, Fragment to) {
		// If the target is already current, only the menu is closed. Opening hot from news the
		// first time hides news and adds hot; later the same switch hides news and shows hot.
		// currentIndex is not changed here.
		if (currentFragment != to) {
			currentFragment = to;
			fragmentTransaction = fragmentManager.beginTransaction();
			if (!to.isAdded()) { 
				// 判断被添加过或不
				fragmentTransaction.hide(from).add(R.id.fgContainer, to).commit();
			} else {
				fragmentTransaction.hide(from).show(to).commit();
			}
		}
		slidingMenu.showContent();
	}

	/**
	 * 菜单键盘事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The menu key toggles the sliding menu and is still passed on to super.
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			slidingMenu.toggle();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 连击退出
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// A back ACTION_DOWN is never passed to super and returns false; every other event,
		// including back ACTION_UP, goes to super. Presses within 500 ms of the last click are
		// ignored.
		boolean handled = false;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// 连击BACK阻止
            if (!NetUtils.isRapidClickWithin(500)) {
				// Exit needs two presses within 4000 ms: a press at 10000 ms shows the tip, one at
				// 12500 ms (2500 apart) finishes, and one at 15000 ms (5000 apart) shows the tip
				// again.
				if (System.currentTimeMillis() - lastBackPressTime > 4000L) {
					tipToast.showMessage(getResources().getString(R.string.again_close));
					lastBackPressTime = System.currentTimeMillis();
				} else {
					if (tipToast != null) {
						tipToast.cancel();
					}
					finish();
					overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
				}
				}
		} else {
			handled = super.dispatchKeyEvent(event);
		}
		return handled;
	}

	@Override
	public void onResult(int viewId) {
		// The left button opens the left menu and the right button the right one, each after
		// setting the secondary shadow drawable; other ids are ignored.
		switch (viewId) {
		case R.id.leftBtn:
			slidingMenu.setSecondaryShadowDrawable(R.drawable.shadow);
			slidingMenu.showMenu();
			break;
		case R.id.rightBtn:
			slidingMenu.setSecondaryShadowDrawable(R.drawable.shado);
			slidingMenu.showSecondaryMenu();
			break;
		default:
			break;
		}
	}

}
