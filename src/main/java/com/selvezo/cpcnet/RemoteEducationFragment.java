/*
 * Hosts a screen with a live-video cover, a two-page pager of daily-course and column fragments,
 * and a sliding mark under the tab titles. onCreate builds every view and starts a background
 * live-signal request; onCreateView only hands back the stored root. LiveSignTask and
 * ArticleListTask fetch text on worker threads, parse it into the shared liveVideo and articleList
 * objects, then post result codes to LiveSignHandler and DailyTabHandler, which update the UI. The
 * isRequesting and requestingDaily flags are set when a request starts and cleared by those
 * handlers, which keeps one request of each kind in flight. requestType tells the live handler
 * whether to show errors.
 */
package com.selvezo.cpcnet;

import com.analytics.agent.Analytics;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvezo.adapter.FragmentListPagerAdapter;
import com.selvezo.model.Article;
import com.selvezo.model.Bundle2;
import com.selvezo.model.Size;
import com.selvezo.model.Video;
import com.selvezo.util.HttpHelper;
import com.selvezo.util.Logger;
import com.selvezo.util.NetUtils;
import com.selvezo.util.ResponseParser;
import com.selvezo.util.ScreenUtils;
import com.selvezo.util.ThreadRunner;
import com.selvezo.view.MessageToast;
import com.selvezo.view.ProgressDialog2;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RemoteEducationFragment extends Fragment implements View.OnClickListener {
	/**
	 * The key decides how LiveSignTask reports success: the initial key posts 0, which updates the
	 * cover only, and the again key posts 1, which also opens the player.
	 */
	private static final String initRequestKey = "init_request_live_sign";
	private static final String requestAgainKey = "request_live_sign_again";
	private ViewPager remotePager;
	private Fragment dayCourseFragment,columnFragment;
	MainActivity mainActivity;
	private Button zhiboButton, leftButton, rightButton, csTabButton; //直播按钮  左按钮   右边按钮
	private TextView centerTitle;
	private View rootView;
	private ThreadRunner threadManager;
	private FragmentListPagerAdapter pagerAdapter;
	private List<Fragment> pageFragments;
	private android.support.v4.app.FragmentManager fragmentManager;
	private android.support.v4.app.FragmentTransaction fragmentTransaction;
	/**
	 * Static, so the callback last set through any instance is the one all instances call from the
	 * left and right buttons; it must be set before those buttons are tapped.
	 */
	private static ResultCallback menuClickListener;
    private ProgressDialog2 progressDialog;
    /**
     * Static flag shared by all instances: onResume sets it true and onPause sets it false through
     * setUserVisibleHint, as do the pager's own calls.
     */
    private static boolean pageVisible;
	private Thread requestThread;
	MessageToast messageTip;
    TextView dayCourseText, reEdColumnText;
    /**
     * Written by TabPageChangeListener.onPageSelected and read by onResume to put the mark back
     * under the selected tab.
     */
    int currentPage;//记录当前tab
    boolean requestingDaily; //是否正在加载课表
    boolean isRequesting;
    /**
     * Replaced by requestLiveSign before each fetch and filled in place by the worker thread;
     * openLiveVideo treats a non-null getGuiId() as the sign that the data is ready.
     */
    Video liveVideo;
    /**
     * Created once in initViews and refilled in place by each ArticleListTask; DailyTabHandler
     * passes this same object to PhonePaperDetail.
     */
    Article articleList; //课表list
    String requestType;
    private Size screenInfo;
    ImageView liveTotalImage,slideMarkImage;
    DisplayImageOptions displayOptions;
    private int screenHeight,markWidth;
    /**
     * Mark positions for tab 0 (markOffset) and tab 1 (markMaxOffset), computed in
     * initMarkPosition and read by animateMark and TabPageChangeListener.
     */
    int markMaxOffset,markOffset = 0;
    private int tabIndex = 0;
    private ViewPager.OnPageChangeListener pageChangeListener = new TabPageChangeListener(this); //tab切换监听器
	public RemoteEducationFragment() {

	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mainActivity = (MainActivity) activity;
	}

	/**
	 * Views are built here rather than in onCreateView, so screenInfo must be read first:
	 * initViews uses its width for the cover height, and initMarkPosition uses it to size the
	 * mark.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		screenInfo = ScreenUtils.getScreenSize(getActivity());
		screenHeight = ScreenUtils.getStatusBarHeight(getActivity());
		initViews(savedInstanceState);
		bindClickListeners();
		initMarkPosition();
		// The empty URI makes the loader show the placeholder until signal data arrives.
		if(!isRequesting){
			ImageLoader.getInstance().displayImage("", liveTotalImage, displayOptions);
			requestType = initRequestKey;
			requestLiveSign(initRequestKey);    //发送http请求 请求直播信号
		}
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser){
			pageVisible = isVisibleToUser;
		}else{
			pageVisible = isVisibleToUser;
		}
	}

	 public boolean isPageVisible(){
		 return pageVisible;
	 }

	/**
	 * Splits the usable width (screen width less both side margins) into thirds, sizes the mark to
	 * one third, then centres it using its measured width. Example: width 720 and margin 20 give
	 * 680, a third of about 226.7 and a mark width of 226. If the mark measures 200, markOffset is
	 * (226.7 - 200) / 2 = 13 and markMaxOffset is 13 * 2 + 200 = 226.
	 */
	private void initMarkPosition() {
		float maxOffset = screenInfo.getWidth()-getActivity().getResources().getDimension(R.dimen.remote_marginLeftAndRight)*2;
		ViewGroup.LayoutParams params = slideMarkImage.getLayoutParams();
		params.width = (int)(maxOffset/3);
		slideMarkImage.setLayoutParams(params);
		ScreenUtils.measureView(slideMarkImage);
		markWidth = slideMarkImage.getMeasuredWidth();
		markOffset = (int)((maxOffset/3 - markWidth)/2);
		markMaxOffset = markOffset*2+markWidth;
		// Shifts the drawn image right by markOffset, so it starts under the first tab before any
		// animation runs.
		Matrix matrix = new Matrix();
		matrix.postTranslate(markOffset, 0);
		slideMarkImage.setImageMatrix(matrix);
	}

	/**
	 * Every click goes to this fragment's onClick, which dispatches by view id.
	 */
	private void bindClickListeners() {
		liveTotalImage.setOnClickListener(this);
		dayCourseText.setOnClickListener(this);
        reEdColumnText.setOnClickListener(this);
		csTabButton.setOnClickListener(this);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
		zhiboButton.setOnClickListener(this);
		remotePager.setOnPageChangeListener(pageChangeListener);
	}

	@Override
	public void onResume() {
		// Marks the page visible, then moves the mark straight to the last selected page.
		this.setUserVisibleHint(true);
		animateMark(currentPage);
		super.onResume();
	}

	@Override
	public void onDestroy() {
		// Stops the runner that executes live-signal tasks; ArticleListTask runs on its own Thread
		// and is not owned by it.
		threadManager.shutdown();
		super.onDestroy();
	}

	public void setMenuClickListener(ResultCallback menuClickListener) {
		RemoteEducationFragment.menuClickListener = menuClickListener;
	}

	private void initViews(Bundle savedInstanceState) {
		threadManager = new ThreadRunner();
		messageTip = new MessageToast(getActivity());
		articleList = new Article();
		progressDialog = new ProgressDialog2(mainActivity,
				R.style.CustomProgressDialog);
		// The layout is inflated with no parent, because it runs from onCreate before any
		// container exists; onCreateView later returns it.
		this.rootView = getLayoutInflater(savedInstanceState).inflate(R.layout.remote_ed_layout, null);
		liveTotalImage = (ImageView)rootView.findViewById(R.id.liveTotalImg);
        zhiboButton = (Button) rootView.findViewById(R.id.zhiboBtn);
		leftButton = (Button) rootView.findViewById(R.id.leftBtn);
		rightButton = (Button) rootView.findViewById(R.id.rightBtn);
		centerTitle = (TextView) rootView.findViewById(R.id.centerTitle);
        slideMarkImage = (ImageView)rootView.findViewById(R.id.huakuaiMark);
		leftButton.setBackgroundResource(R.drawable.cehua_menu_selector);
		rightButton.setBackgroundResource(R.drawable.sosuo_btn_selector);
		centerTitle.setTextColor(this.getActivity().getResources().getColor(R.color.top_title_fontcolor));
		centerTitle.setText(getResources().getString(R.string.remoteEd));
		//直播图片高宽比例
		ViewGroup.LayoutParams params = liveTotalImage.getLayoutParams();
		// Keeps the cover at 13/36 of the screen width. For example, width 720 gives a height of
		// 720 * 13 / 36 = 260.
		params.height = screenInfo.getWidth()*13/36;
		liveTotalImage.setLayoutParams(params);
		liveTotalImage.invalidate(); //刷新View
        dayCourseText = (TextView)rootView.findViewById(R.id.dayCourseBtn);
        dayCourseText.setTextColor(getActivity().getResources().getColorStateList(R.color.top_title_backgroud));
        reEdColumnText = (TextView)rootView.findViewById(R.id.ReEdColumnBtn);
        reEdColumnText.setTextColor(getActivity().getResources().getColorStateList(R.color.list_title));
        csTabButton = (Button)rootView.findViewById(R.id.csTabBtn);
        remotePager = (ViewPager)rootView.findViewById(R.id.remotePages);
        dayCourseFragment = new RemoteDailyCourseFragment();
        columnFragment = new RemoteColumnFragment();
        pageFragments = new ArrayList<Fragment>(); //fragment列表
        pageFragments.add(dayCourseFragment);
        pageFragments.add(columnFragment);
        // The pager pages are managed by the same FragmentManager that holds this fragment.
        fragmentManager = getFragmentManager();
        // With only two pages, a limit of 1 keeps both pages alive while either is shown.
        remotePager.setOffscreenPageLimit(1);
        pagerAdapter = new FragmentListPagerAdapter(fragmentManager,
				pageFragments); //自定义fragmentViewPager适配器
		remotePager.setAdapter(pagerAdapter); //绑定数据适配器
        remotePager.setCurrentItem(0);
		// Shared with LiveSignHandler. Images are cached in memory and on disk, decoded as RGB_565
		// and faded in over 300 ms. One placeholder serves for loading, an empty URI and failure.
		displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565)
        .displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
		.resetViewBeforeLoading(true).showImageOnLoading(R.drawable.bigpic_zhanweitu)
		.showImageForEmptyUri(R.drawable.bigpic_zhanweitu)
		.showImageOnFail(R.drawable.bigpic_zhanweitu).build();
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same rootView is returned each time. If it still sits in an old parent, it is
        // removed from it first, because Android refuses to add a view that already has a parent.
        ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return this.rootView;
    }

    private void showProgress(ProgressDialog2 progressDialog, String info) {
		progressDialog.setMessage(info);
		// The dialog can be cancelled by the user; the request keeps running, and the handler's
		// later dismissProgress call then does nothing.
		progressDialog.setCancelable(true);
		progressDialog.setCanceledOnTouchOutside(true);
		progressDialog.show();
	}

    final void dismissProgress() {
		// Called by both handlers; the isShowing check makes repeated or late calls harmless.
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	@Override
	public void onPause() {
        this.setUserVisibleHint(false);
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The left and right buttons log the same event and forward the clicked id, so
		// menuClickListener tells them apart.
		case R.id.leftBtn: //左边按钮点击事件
			Analytics.onEvent("菜单", "点击菜单按钮", "菜单", 0, mainActivity);
			menuClickListener.onResult(v.getId());
			break;
		case R.id.rightBtn:
			Analytics.onEvent("菜单", "点击菜单按钮", "菜单", 0, mainActivity);
			menuClickListener.onResult(v.getId());
			break;
		case R.id.liveTotalImg:   //直播封面图片点击开始直播
			this.openLiveVideo();
			break;
		case R.id.zhiboBtn:
			this.openLiveVideo();
			break;
		case R.id.dayCourseBtn: //点击今日课表按钮
            // The tab titles switch the page directly; onPageSelected then applies the same
            // colours again.
            remotePager.setCurrentItem(0);
            dayCourseText.setTextColor(getActivity().getResources().getColorStateList(R.color.top_title_backgroud));
            reEdColumnText.setTextColor(getActivity().getResources().getColorStateList(R.color.list_title));
			break;
        case R.id.ReEdColumnBtn: //点击栏目按钮
            remotePager.setCurrentItem(1);
            dayCourseText.setTextColor(getActivity().getResources().getColorStateList(R.color.list_title));
            reEdColumnText.setTextColor(getActivity().getResources().getColorStateList(R.color.top_title_backgroud));
			break;
		case R.id.csTabBtn:  //今天课表按钮
			try {
                // Repeated taps are filtered out. A schedule request starts only when
                // Bundle2.current holds an article and none is already running; the article's
                // author and source are used as id and type.
                if(!NetUtils.isRapidClick()){
                    // Today's date in yyyyMMdd form is added to the event label, so events are
                    // grouped per day.
                    String s = (new SimpleDateFormat("yyyyMMdd")).format(new Date());
                    Analytics.onEvent("今日课表_"+s, "今日课表", "远程教育", 0, mainActivity);
                    if (Bundle2.current != null) {
                        if (!requestingDaily) {
                            if(Bundle2.current.getArticle() != null){
                                String articleId = Bundle2.current.getArticle().getAuthor();
                                String articleType = Bundle2.current.getArticle().getSource();
                                showProgress(progressDialog,
                                        mainActivity.getResources().getString(R.string.livesingget));
                                new Thread(new ArticleListTask(articleId, articleType)).start();
                                // DailyTabHandler clears this flag when any result arrives, which
                                // allows the next tap.
                                requestingDaily = true;
                            }else{
                                messageTip.show(getResources().getString(R.string.request_fail_wait));
                            }
                        }
                    }else{
                        messageTip.show(getResources().getString(R.string.request_fail_wait));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Logger.errorWithTag("", "跳转到今日课表异常-------------------------------------------------------");
                messageTip.show(getResources().getString(R.string.request_fail_wait));
            }
			break;
		}
	}
	
	//打开直播信号
	private void openLiveVideo(){
		try {
			if(!NetUtils.isRapidClick()){
				Analytics.onEvent("远教直播", "远教直播", "推荐页", 0, mainActivity);
				if(liveVideo.getGuiId() != null){
					liveVideo.setVdPath("远程教育");
					Intent i = new Intent(getActivity(),
							PlayerActivity.class); // 跳转到播放页面
					i.putExtra("video", liveVideo);
					startActivity(i);
				}else{
					if(!isRequesting){
						requestType = requestAgainKey;
						showProgress(progressDialog,
								mainActivity.getResources().getString(R.string.livesingget));
						requestLiveSign(requestAgainKey); //再次发起请求
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.errorWithTag("", "直播跳转失败(异常)---------------------------------------------------------------");
		}
	}
	
	/**
	 * A fresh Video replaces the old one, so getGuiId() starts out unset for each request. The
	 * Thread object is given to ThreadRunner as a task instead of being started here, and
	 * isRequesting is set right after.
	 */
	private void requestLiveSign(String s){
		liveVideo = new Video();
		liveVideo.setFlag(1);
		requestThread = new Thread(new LiveSignTask(s));
		threadManager.execute(requestThread);
		isRequesting = true;
	}
	
	private class LiveSignTask implements Runnable {
		private String requestKey;
		public LiveSignTask(String s) {
			requestKey = s;
		}
		public void run() {
			// Tasks that lock the same object returned by getActivity() run one at a time.
			synchronized (getActivity()) {
				try {
					// A network type of -1 is posted as code -1, which the handler treats as a
					// connection error.
					if (NetUtils
							.getNetworkType(RemoteEducationFragment.this
									.getActivity()) == -1) {
						liveSignHandler.sendEmptyMessage(-1);
					} else {
						HttpHelper httphelper = new HttpHelper();
						String ret = httphelper.fetchString("http://res.apps.example/mobileapp/remoteEducation_live/index.json");
						// A null response is posted as -2; otherwise the response is parsed into
						// liveVideo, and the request key picks success code 0 or 1. Any exception,
						// parsing included, is also posted as -2.
						if (ret != null) {
                            ResponseParser.parseLiveInfo(ret,  liveVideo);     //liveVideo数值改变
                            if(initRequestKey.equals(requestKey)){
                                liveSignHandler.sendEmptyMessage(0); //已成功获取直播信号
                            }else{
                                liveSignHandler.sendEmptyMessage(1); //已成功获取直播信号
                            }
						}else{
							liveSignHandler.sendEmptyMessage(-2);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					liveSignHandler.sendEmptyMessage(-2);
				}
			}
		}
	}

    /**
     * Both handlers are built as field initializers, so they bind to the looper of the thread that
     * creates the fragment.
     */
    Handler liveSignHandler = new LiveSignHandler(this);

	Handler dailyTabHandler = new DailyTabHandler(this);
	
	/**
	 * Unlike LiveSignTask, it takes no lock. No network, a null response and any exception all
	 * post -1; success posts 1 after articleList has been parsed in place.
	 */
	private class ArticleListTask implements Runnable{
		private String articleId;
		private String articleType;
		public ArticleListTask(String id , String type) {
			articleId = id;
			articleType = type;
		}

		@Override
		public void run() {
			try {
				if(NetUtils.getNetworkType(RemoteEducationFragment.this.getActivity()) == -1){
					dailyTabHandler.sendEmptyMessage(-1);
				}else{
					String s = (new SimpleDateFormat("yyyyMMdd")).format(new Date());
					// The query carries the article type, the id and today's date in yyyyMMdd
					// form.
					String url = "http://203.0.113.47/?c=main&a=article_list&type="+articleType+"&id="+articleId+"&dt="+s;
					HttpHelper httphelper = new HttpHelper();
					String ret = httphelper.fetchString(url);
					if (ret != null) {
						ResponseParser.parseArticleLink(ret, articleList);     //articleList数值改变
						dailyTabHandler.sendEmptyMessage(1); //已成功获取articleList
					}else{
						dailyTabHandler.sendEmptyMessage(-1);
					}
				}
			} catch (Exception e) {
				dailyTabHandler.sendEmptyMessage(-1);
			}
			
		}		
	}
	
	 /**
	  * Start and end offsets are equal, so the animation just jumps the mark to markOffset for
	  * page 0 or markMaxOffset for page 1, and fill-after holds it there. Any other page leaves
	  * the mark as it is.
	  */
	 private void animateMark(int page){
		 Animation a = null;
	        switch (page) {
	        case 0:
	            a = new AnimationSet(true);  
	            TranslateAnimation translate = new TranslateAnimation(markOffset, markOffset, 0, 0);  //  markOffset和markMaxOffset对应两个tab title的最大偏移量
	            ((AnimationSet) a).addAnimation(translate);  
	            break;  
	        case 1:
	            a = new AnimationSet(true);  
	            translate = new TranslateAnimation(markMaxOffset, markMaxOffset, 0, 0);  
	            ((AnimationSet) a).addAnimation(translate);  
	            break;
	        default:
	        	break;
	        }
	        if(a != null){
		        a.setFillAfter(true);
		        a.setInterpolator(new AccelerateDecelerateInterpolator());
		        a.setDuration(350);  
		        slideMarkImage.startAnimation(a);  
	        }
	 }
}
