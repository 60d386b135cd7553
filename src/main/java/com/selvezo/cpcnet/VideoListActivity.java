/*
 * Shows one video album: it reads an Episode from the launching intent, fetches the album's detail
 * on a background task, and presents it as a header plus a two-page ViewPager (episode list and
 * text summary) with a sliding tab indicator. onCreate has to run initViews first, because that
 * method calls setContentView and creates the task runner, the dialog and the video list attached
 * to the Episode that the later steps use. PageLoader never touches views; it fills the shared
 * Episode and reports through handler message codes. bindData copies the Episode into the header
 * views. Favorite state is kept as an XML file named after the album id, and whether that file
 * exists decides the collected icon.
 */
package com.selvezo.cpcnet;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.selvezo.adapter.DailyVideoAdapter;
import com.selvezo.adapter.ViewListPagerAdapter;
import com.selvezo.model.Episode;
import com.selvezo.model.Size;
import com.selvezo.model.Video;
import com.selvezo.util.AppConfig;
import com.selvezo.util.FileUtil;
import com.selvezo.util.HttpHelper;
import com.selvezo.util.NetUtils;
import com.selvezo.util.ResponseParser;
import com.selvezo.util.ScreenUtils;
import com.selvezo.util.ThreadRunner;
import com.selvezo.util.XmlStore;
import com.selvezo.view.MessageToast;
import com.selvezo.view.ProgressDialog2;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 视频点播
 * 视频列表页面
 */
public class VideoListActivity extends Activity implements android.view.View.OnClickListener {
	private Button rightButton;
	private Button leftButton;//返回按钮
	private TextView titleText;//标题
	private ImageView videoImage;//视频图片
	TextView abstractText;//视频描述
	private TextView speakCountText;//演讲者、演讲次数
	private TextView classificationText;//分类
	private TextView classOrNumberText;//"分类"、"次数"转换
	TextView moreButton;//更多按钮
	private ImageView tabIndicator;//当前页面指引图片
	private ViewPager viewPager;
	private TextView videoNameTab;//标题按钮
	private TextView abstractTab;//简介按钮
	private View listPage;//节目清单页面
	ListView listView;//视频列表
	private View textPage;//视频简介页面
	private TextView abstractPageText;//视频简介
	private ImageButton collectButton;//收藏按钮
	DailyVideoAdapter listAdapter;
	private List<View> pageViews;
	/**
	 * Comes from the "videolist" intent extra and is filled in place by the parser, so the loader
	 * thread and the UI share this one object.
	 */
	Episode videoList;
	private ImageLoader imageLoader;
	private int tabWidth;
	List<Video> videoItems;
	private XmlStore favoriteStore;
	/**
	 * Result of the last saveObject call; it only chooses which toast to show.
	 */
	private boolean collectSuccess;
	/**
	 * Mirrors whether the id.xml cache file exists: set in bindData and flipped on each collect
	 * press.
	 */
	private boolean isCollected = false;
	/**
	 * The collect button only saves or removes anything while this is true and the album id is
	 * non-null.
	 */
	boolean canCollect = false;
	private boolean abstractCollapsed = true;//简介是否收起
	/**
	 * Left margin that centres the indicator image inside its half-width slot, computed in
	 * initTabIndicator.
	 */
	private int tabOffset = 0;//当前页面指引图片偏移量
	private int currentTab = 0;//当前tab
	Thread loadThread;
	int pageSize = 10;//滚动条每次加载10个视频
	/**
	 * Starts at 0, so the first request asks for items 0 through 9 (inclusive) with pageSize 10.
	 */
	int startIndex;
	int firstIndex;
	int lastIndex;
	int totalCount;
	int pageNumber;
	boolean loadStarted;
    boolean isLoadingMore;//是否加载的状态
	boolean isFirstLoad;//是否第一次加载
	boolean isRefreshing;//是否刷新数据
	private String videoId;//点击视频的id
	ProgressDialog2 loadingDialog;//进度条弹出框
	MessageToast toast;//小吐司
	ThreadRunner taskRunner;
	private Intent intent;
	ProgressBar footProgress = null;//滚动动画
	TextView footTipsText;//加载动画提示
	ImageView noNetworkImage;//没有网络显示图片
	View footView = null;//加载动画（滚动加载）
	String category;//视频分类
	private Size screenInfo;
	/**
	 * Receives PageLoader's codes: 1 for loaded, -1 for no network, -2 for a failed or empty
	 * response.
	 */
	Handler handler = new VideoListHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Analytics.init(this);
		intent = this.getIntent();// 获取已有的intent对象
		// Launches from a push notification log the push extra as an analytics event before
		// anything else.
		if ("pushAction".equals(intent.getAction())) {
			String tjpush = intent.getStringExtra("tjPush");
			Analytics.onEvent(tjpush, "", "推送消息", 0, this);
		}
		// The extra must be present, because its id is read on the very next line.
		videoList = (Episode)intent.getSerializableExtra("videolist");//获取点击该视频的信息
		videoId = videoList.getId();//获取点击的视频id
		// May be null; PageLoader then fills it from the parsed album kind.
		category = intent.getStringExtra("fenleiming");//获取点击活动栏目的名称的
		// Order matters: tab and pager setup need the views and screen size from initViews, and
		// bindListeners needs the list view created in initViewPager.
		initViews();
		initTabIndicator();
		initViewPager();
		bindListeners();
		startLoading();


	}
	@Override
	protected void onResume() {
		super.onResume();
		Analytics.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		if(toast != null){
			toast.cancel();
		}
		Analytics.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// A dialog still showing when the activity is destroyed would leak its window, so it is
		// dismissed first.
		if(loadingDialog != null && loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
		taskRunner.shutdown();
		super.onDestroy();
	}
	/**
	 * 开始加载视频列表
	 */
	private void startLoading(){
		loadStarted = true;
		// The end index is inclusive: start 0 with pageSize 10 gives end 9. The Thread is handed
		// to taskRunner rather than started here.
		loadThread = new Thread(new PageLoader(startIndex, startIndex + pageSize - 1));
		taskRunner.execute(loadThread);
	}
	/**
	 * 视频列表
	 */
	class PageLoader implements Runnable{
		private int startIndex;
		private int endIndex;
		public PageLoader(int startIndex, int endIndex){
			this.startIndex = startIndex;
			this.endIndex = endIndex;
		}
		@Override
		public void run(){
			try {
				int net = NetUtils.getNetworkType(VideoListActivity.this);
				// A type of -1 means no connection, so no HTTP request is made.
				if(net == -1){
					handler.sendEmptyMessage(-1);//没有网络
					return;
				}
				HttpHelper client = new HttpHelper();
				String response = client.fetchString(AppConfig.videoAlbumUrl + "id=" + videoId + "&start=" + startIndex + "&end=" + endIndex);
                System.out.println("data数据："+"+++++++++++++++++"+response);
				if(response!=null){
					// Parsing writes into videoList itself rather than returning a new object.
					ResponseParser.parseAlbumDetail(response, videoList);
					// Launches that bring no category extra take it from the parsed kind and also
					// store it as the summary.
					if(category==null){//判断栏目名（从首页进来与推送过来），属性中都有
						category = videoList.getKind();
						videoList.setSummary(category);
					}
					handler.sendEmptyMessage(1);
					}else{
					handler.sendEmptyMessage(-2);
				}
			} catch (Exception e) {
				e.printStackTrace();
				Analytics.reportError(e, VideoListActivity.this);
				handler.sendEmptyMessage(-2);
			}
		}
	}
	final void bindData(){
		// Reads element 0 of the image array, so the array must hold at least one entry; a missing
		// URL loads the empty string instead.
		if (videoList.getImages()[0] != null && !videoList.getImages()[0].equals("")) {
			imageLoader.displayImage(videoList.getImages()[0], videoImage);
		} else {
			imageLoader.displayImage("", videoImage);
		}
		if (videoList.getDesc() != null && !videoList.getDesc().equals("")) {
			titleText.setText(videoList.getDesc());//标题
		} else {
			titleText.setText("");
		}
		//去掉全角字符
		if (videoList.getDesc() != null && !videoList.getDesc().equals("")) {
			String videoDetail = FileUtil.toHalfWidth(videoList.getDesc());//视频描述
			abstractText.setText(videoDetail);//简介
		} else {
			abstractText.setText("");
		}
			// Posted to the view's queue so it runs after the new text has been set and laid out.
			abstractText.post(new TitleExpandRunnable(VideoListActivity.this));
			// A "remoteFlag" launch labels the field as a count and shows the headline; any other
			// launch shows the source as the speaker.
			if("remoteFlag".equals(intent.getAction())){
				classOrNumberText.setText(getString(R.string.number));//分类或次数 
				speakCountText.setText(videoList.getHeadline());//次数
			}else{
				classOrNumberText.setText(getString(R.string.speaker));//分类或次数 
				if (videoList.getSource()!= null && !videoList.getSource().equals("")) {
					speakCountText.setText(videoList.getSource());//演讲者
				} else {
					speakCountText.setText("");
				}
			}
			if (videoList.getCover() != null && !videoList.getCover().equals("")) {
				classificationText.setText(videoList.getCover());//分类
			} else {
				classificationText.setText("");
			}
		
		if (videoList.getAuthor()!= null && !videoList.getAuthor().equals("")) {
			abstractPageText.setText(videoList.getAuthor());//简介
		} else {
			abstractPageText.setText("");
		}
		
		//判断是否是收藏过的节目
		File f = new File(AppConfig.videoListCacheDir + videoList.getId()+".xml");
		if(f.exists()){
			collectButton.setImageResource(R.drawable.icon_yishoucang);
			isCollected = true;
		}else{
			collectButton.setImageResource(R.drawable.icon_meishoucang);
			isCollected = false;
		}
	}
	/**
	 * 初始化当前页面指引标签
	 */
	private void initTabIndicator(){
		tabIndicator = (ImageView)findViewById(R.id.videolistTabImageview);
		// Width of both tabs together: screen width minus the left and right margins.
		float tabWidthSum = screenInfo.getWidth() - this.getResources().getDimension(R.dimen.remote_marginLeftAndRight) * 2;
		ViewGroup.LayoutParams params = tabIndicator.getLayoutParams();
		params.width = ((int) (tabWidthSum / (float) 2));//设置当前页面指引标签图片宽度
		tabIndicator.setLayoutParams(params);
		ScreenUtils.measureView(tabIndicator);//告诉系统，去预测导航栏图片的宽高
		tabWidth = tabIndicator.getMeasuredWidth();//得到预测的导航栏图片的宽度
		// Example: screen 720 and margin 20 give a sum of 680 and a slot of 340; an image measured
		// at 100 gives an offset of (340 - 100) / 2 = 120.
		tabOffset = (int) ((tabWidthSum / (float) 2 - tabWidth) / (float) 2);
		Matrix matrix = new Matrix();
		matrix.postTranslate(tabOffset, 0);//移动图片到中间
		tabIndicator.setImageMatrix(matrix);//设置图片的变换矩阵
	}
	/**
	 * 初始化ViewPager
	 */
	private void initViewPager(){
		viewPager = (ViewPager)findViewById(R.id.videolistViewpager);
		// With a limit of 1, both pages stay alive, so switching tabs never rebuilds the list.
		viewPager.setOffscreenPageLimit(1);
		pageViews = new ArrayList<View>();
		LayoutInflater inflater = getLayoutInflater();
		listPage = inflater.inflate(R.layout.videolist_listview,null);
		listView = (ListView)listPage.findViewById(R.id.videolistListing);
		listView.setOnScrollListener(new VideoListScrollListener(this));//添加滚动监听器
		textPage = inflater.inflate(R.layout.videolist_textview,null);
		abstractPageText = (TextView)textPage.findViewById(R.id.videolistAbstractTextview);
		pageViews.add(listPage);
		pageViews.add(textPage);
		viewPager.setAdapter(new ViewListPagerAdapter(pageViews));
		viewPager.setCurrentItem(0);//设置进入activity的时候，显示第一页面
		viewPager.setOnPageChangeListener(new TabPageChangeListener());
		footView  = inflater.inflate(R.layout.footview_layout,null);
		footProgress = (ProgressBar)footView.findViewById(R.id.foot_progressBar);
		footTipsText = (TextView)footView.findViewById(R.id.foot_tipsTextView);
		
		//设置listView光标所在位置
		listView.setSelection(lastIndex-firstIndex+2);
		// Older Android versions require footer views to be added before setAdapter.
		listView.addFooterView(footView);
		// The footer stays hidden and unclickable until a load-more is shown.
		footView.setVisibility(View.GONE);
		footView.setClickable(false);
	}
	private void initViews(){
		// Window features must be requested before setContentView, which comes later in this
		// method.
		ScreenUtils.requestNoTitle(this);
		screenInfo = ScreenUtils.getScreenSize(this);
		taskRunner = new ThreadRunner();
		toast = new MessageToast(this);//小吐司
		imageLoader = ImageLoader.getInstance();
		loadingDialog = new ProgressDialog2(this, R.style.CustomProgressDialog);
		loadingDialog.setMessage(getString(R.string.loading));
		loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);
		// Shown before any content exists; onDestroy dismisses it if it is still up.
		loadingDialog.show();
		videoItems = new ArrayList<Video>();
		// The empty list is attached now so the parser and the list adapter work on the same
		// instance.
		videoList.setVideos(videoItems);
		favoriteStore = XmlStore.getInstance();//获取收藏
		setContentView(R.layout.video_list);
		noNetworkImage = (ImageView) findViewById(R.id.noNetWorkImg);
		leftButton = (Button)findViewById(R.id.leftBtn);
		leftButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.backbtn_selector));
		titleText = (TextView)findViewById(R.id.centerTitle);
		titleText.setTextColor(getResources().getColor(R.color.top_title_fontcolor));
		videoImage = (ImageView)findViewById(R.id.videoListImageview);
		abstractText = (TextView)findViewById(R.id.videolistAbstract);
		speakCountText = (TextView)findViewById(R.id.speakcountTextview);
		classificationText = (TextView)findViewById(R.id.classificationTextview);
		classOrNumberText = (TextView)findViewById(R.id.classOrNumber);
		moreButton = (TextView)findViewById(R.id.videolistAbstractButton);
		moreButton.setText(R.string.more);
		moreButton.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.bt_jiantou_gengduo),null);
		collectButton = (ImageButton)findViewById(R.id.videolistCollectButton);
		videoNameTab = (TextView)findViewById(R.id.videoListName);
		abstractTab = (TextView)findViewById(R.id.videoListAbstractTitle);
		videoNameTab.setTextColor(getResources().getColorStateList(R.color.top_title_backgroud));
		abstractTab.setTextColor(getResources().getColorStateList(R.color.list_title));
	}
	private void bindListeners(){
		leftButton.setOnClickListener(this);
		moreButton.setOnClickListener(this);
		collectButton.setOnClickListener(this);
		noNetworkImage.setOnClickListener(this);
		
		videoNameTab.setOnClickListener(new TabClickListener(0));//设置竖向两个tab的监听器
		abstractTab.setOnClickListener(new TabClickListener(1));
		listView.setOnItemClickListener(new VideoListItemClickListener(this));
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.noNetWorkImg:
			// isRapidClick debounces repeated taps so one retry starts a single load.
			if (!NetUtils.isRapidClick()) {
			loadingDialog.show();
			startLoading();
			}
			break;//没有网络界面
		case R.id.leftBtn://返回按钮
			if(intent.getAction() != null) {
				// A push launch has no screen behind it, so back opens MainActivity before
				// finishing.
				if (intent.getAction().equals("pushAction")) {
					startActivity(new Intent(this,MainActivity.class));
					finish();
				}else{
					finish();
				}	
			}else{
				finish();	
			}
			break;
		case R.id.videolistAbstractButton://分类和视频描述
			// Expanding removes ellipsizing and the line cap so the full description shows.
			if(abstractCollapsed){
				abstractCollapsed = false;
				abstractText.setEllipsize(null);
				moreButton.setText(R.string.hide);
				abstractText.setMaxLines(Integer.MAX_VALUE);//设置标题的最大行数，超过部分忽略
				//设置菜单文字向上的箭头
				moreButton.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.bt_jiantou_yingcang),null);
			}else{
				abstractCollapsed = true;
				moreButton.setText(R.string.more);
				// Collapsing truncates to three lines only when the text is longer; shorter text
				// keeps its natural height.
				if(abstractText.getLineCount()>3){
					abstractText.setEllipsize(TextUtils.TruncateAt.END);
					abstractText.setLines(3);//设置标题的行数为3
				}else{
					abstractText.setMaxLines(Integer.MAX_VALUE);//设置标题的最大行数
				}
				//设置菜单文字向下的箭头
				moreButton.setCompoundDrawablesWithIntrinsicBounds(null,null,getResources().getDrawable(R.drawable.bt_jiantou_gengduo),null);
			}
			break;
		case R.id.videolistCollectButton://收藏按钮
			if(videoList.getId() != null && canCollect){
				Analytics.onEvent(videoList.getDesc()+"_"+category, "视频集", "收藏", 0, this);
				// The timestamp and a formatted remark are stored on the Episode before it is
				// saved.
				videoList.setTimestamp(System.currentTimeMillis());
				//显示时间 格式化日期
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");     
			 	String remark = formatter.format(new Date(System.currentTimeMillis()));
				videoList.setRemark(remark );
				collectSuccess = favoriteStore.saveObject(videoList, videoList.getId(), AppConfig.videoListCacheDir);
				if(!isCollected){//未收藏
					if (collectSuccess) {
						collectButton.setImageResource(R.drawable.icon_yishoucang);//设置收藏成功状态
						toast.show(getString(R.string.collect_success));
					} else {
						toast.show(getString(R.string.collect_fail));
					}
					isCollected = true;
				}else{//已收藏，取消收藏
					collectButton.setImageResource(R.drawable.icon_meishoucang);//设置取消收藏状态
					toast.show(getString(R.string.collect_cancel));
					// Deleting the id.xml file is what un-collects, because bindData checks that
					// same file.
					File f = new File(AppConfig.videoListCacheDir + videoList.getId()+".xml");
					if(f.exists()){//文件存在
						f.delete();//删除文件
					}
					isCollected = false;
				}		
			}else{
				toast.show(getString(R.string.collect_fail));
			}
			break;
		default:
			break;
		}
	}
	private class TabClickListener implements android.view.View.OnClickListener{
		private TextView tabLabel;

		private int tabIndex = 0;
		public TabClickListener(int tabIndex){
			this.tabIndex = tabIndex;
		}
		@Override
		public void onClick(View v) {
			// Changing the page also fires onPageSelected, which moves the indicator and sets the
			// tab colours again.
			viewPager.setCurrentItem(tabIndex);
			//点击节目清单和视频简介的时候，切换页面
			if(tabIndex == 0){
				videoNameTab.setTextColor(getResources().getColorStateList(R.color.top_title_backgroud));
				abstractTab.setTextColor(getResources().getColorStateList(R.color.list_title));
			}else if(tabIndex == 1){
				videoNameTab.setTextColor(getResources().getColorStateList(R.color.list_title));
				abstractTab.setTextColor(getResources().getColorStateList(R.color.top_title_backgroud));
			}
		}
	}
	public class TabPageChangeListener implements ViewPager.OnPageChangeListener{
		//指引图片每次切换移动的距离
		int slideWidth = tabOffset * 2 + tabWidth;
		@Override
		public void onPageSelected(int arg0) {
			// Slides from the current tab's slot to the new one; going from 0 to 1 with a width of
			// 340 moves it from x 0 to x 340. setFillAfter keeps it there, so the next slide
			// starts from currentTab's slot.
			Animation slideAnimation = new TranslateAnimation((slideWidth * (currentTab)), slideWidth * (arg0), 0, 0);
			currentTab = arg0;//重新设置currentTab
			slideAnimation.setFillAfter(true);//动画结束时是否停止在最后一帧
			slideAnimation.setDuration(300);
			tabIndicator.startAnimation(slideAnimation);//启动动画效果
			if(arg0 == 0){//看节目清单的时候
				videoNameTab.setTextColor(getResources().getColorStateList(R.color.top_title_backgroud));
				abstractTab.setTextColor(getResources().getColorStateList(R.color.list_title));
			}else{
				videoNameTab.setTextColor(getResources().getColorStateList(R.color.list_title));
				abstractTab.setTextColor(getResources().getColorStateList(R.color.top_title_backgroud));
			}
		}
		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}
	}
	
	
}
