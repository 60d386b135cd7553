/*
 * Runs a home page made of a header ViewPager of big pictures, with a sliding indicator and a
 * title, above a paged list that supports pull-to-refresh and load-more at the end of a scroll.
 * onCreate builds the views, binds the listeners and starts the data load, and onCreateView hands
 * back that same rootView each time. Pull refresh runs HomeDataTask for the header and a PULL
 * LoadDataRunnable for the list. Scrolling to the end runs a LOAD LoadDataRunnable. The background
 * threads write pendingItems and post a result code to handler, which merges the rows into
 * listData on the main thread. refreshingFlag and loadingMore stop a second list load from
 * starting while one is in flight.
 */
package com.selvezo.cpcnet;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvezo.adapter.BigPicAdapter;
import com.selvezo.adapter.HomeListAdapter;
import com.selvezo.model.Contact;
import com.selvezo.model.Episode;
import com.selvezo.model.ObjectList;
import com.selvezo.model.PhoneBook;
import com.selvezo.model.Results;
import com.selvezo.model.Size;
import com.selvezo.model.Video;
import com.selvezo.util.AppConfig;
import com.selvezo.util.BitmapUtil;
import com.selvezo.util.HttpHelper;
import com.selvezo.util.Logger;
import com.selvezo.util.NetUtils;
import com.selvezo.util.ResponseParser;
import com.selvezo.util.ScreenUtils;
import com.selvezo.util.Session;
import com.selvezo.util.ThreadRunner;
import com.selvezo.util.XmlStore;
import com.selvezo.view.MessageToast;
import com.selvezo.view.ProgressDialog2;
import com.selvezo.view.SunzListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Also serves as the list's scroll listener, registered in bindListeners, so scroll position
 * drives load-more.
 */
public class HomePageFragment2 extends Fragment implements AbsListView.OnScrollListener{
	
	
    /**
     * Set in onAttach and read by DialogVisibilityListener to reach newcomeOnePopup.
     */
    MainActivity mainActivity;
    
    private MainActivity hostActivity;
    
	private static final String TAG = "HomePageFg";
	
	/**
	 * LoadDataRunnable.run compares mode with the literals "pull" and "load", so these constants
	 * must keep exactly those values.
	 */
	private static final String PULL = "pull";
	
	private static final String LOAD = "load";
	
	/**
	 * 是否滚动到底部
	 */
	private boolean reachedEnd;
	
	
	private boolean refreshing;
	
	
	private Thread loadThread;
	
	
	/**
	 * Holds the no-network and load-failed images. Its clicks go to clickListener, and onDestroy
	 * recycles its background bitmap.
	 */
	ImageView noNetworkImage;
	
	
	
	/**
	 * Adapts navigationData's contacts, one TextView row per Contact showing its name. It reads
	 * navigationData on every call, so it follows the PhoneBook taken from Session in initViews.
	 */
	class NavigationAdapter extends BaseAdapter {
		
	

		@Override
		public int getCount() {
			// Returns the contact count; converting the size to a string and back leaves the value
			// unchanged.
			return Integer.parseInt(navigationData.getContacts().size()+"");
		}

		@Override
		public Object getItem(int pos) {
			return navigationData.getContacts().get(pos);
		}

		@Override
		public long getItemId(int pos) {
			return pos;
		}

		@Override
		public View getView(int pos, View convertView, ViewGroup parent) {
			if (convertView == null) {
				// Inflated with no parent. The layout root must be a TextView, because the next
				// line casts convertView to one.
				convertView =LayoutInflater.from(getActivity()).inflate(R.layout.navigation_item, null);
			}
			TextView txtItem = (TextView) convertView;
			txtItem.setText(((Contact) navigationData.getContacts().get(pos)).getName());
			return txtItem;
		}
	}
	/**
	 * Static, so every instance shares one value. It is written by setUserVisibleHint and read
	 * through getPageVisible.
	 */
	private static boolean pageVisible;
	
	
	
	public boolean getPageVisible(){
		return pageVisible;
	}
	
	
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the host is not a MainActivity.
		mainActivity=(MainActivity) getActivity();
	}

	
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The order matters: initViews creates the widgets that bindListeners wires up, and
		// initData then uses loadingDialog and listView.
		super.onCreate(savedInstanceState);
		Logger.errorWithTag("", "首页FragmentView创建-------------------------------------");
		initViews();
		bindListeners();
		initData();
	}

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// rootView outlives onDestroyView. It has to leave its previous parent before it is
		// returned, or adding it again throws IllegalStateException.
		ViewGroup p = (ViewGroup) rootView.getParent();
	    if (p != null) {
	        p.removeView(rootView);
	    }
	    return rootView;
	}

	
	@Override
	public void onStart() {
		
		super.onStart();
	}

	@Override
	public void onPause() {
		Logger.errorWithTag("", "首页Fragment暂停-------------------------------------");
		// Marks the page as not visible while paused; onResume sets it back to true.
		setUserVisibleHint(false);
		
		if(messageBox!=null)
		  messageBox.cancel();
		
		super.onPause();
	}

	@Override
	public void onResume() {
		Logger.errorWithTag("", "首页Fragment恢复-------------------------------------");
		// Re-applies the title for currentIndex. The animation starts and ends at the same offset,
		// and with fillAfter that pins the indicator in its current slot. This needs pageData to
		// hold an entry at currentIndex.
		moveIndicatorTo(currentIndex);
		setUserVisibleHint(true);
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		Logger.errorWithTag("", "首页FragmentView销毁-------------------------------------");
		super.onDestroyView();
	}

	
	
	@Override
	public void onDestroy() {
		Logger.errorWithTag("", "首页Fragment销毁-------------------------------------");
		if(noNetworkImage!=null){
			// The cast assumes the background set by the layout is a BitmapDrawable; the bitmap is
			// recycled only if it is not already recycled.
			BitmapDrawable bitmapDrawable=(BitmapDrawable) noNetworkImage.getBackground();
			if(bitmapDrawable!=null)
			  if(!bitmapDrawable.getBitmap().isRecycled())
			    bitmapDrawable.getBitmap().recycle();
		}
		// Stops the runner that executes LoadDataRunnable jobs.
		threadRunner.shutdown();
		if(dataTask!=null){
			// A running or pending task is cancelled. After cancel, AsyncTask skips onPostExecute,
			// so onResult does not touch views of a destroyed fragment.
			if(dataTask.getStatus()!=AsyncTask.Status.FINISHED){
				dataTask.cancel(true);//立即打断，无论是否运行到了结束
			}
		}
			
		loadingDialog.dismiss();
		// After this point only the handler's null check reads these fields.
		listData=null;
		pageData=null;
		pendingItems=null;
		System.gc();
		super.onDestroy();
	}

	/**
	 * 首页Fragment数据初始化
	 */
	private void initData() {
		
		loadCachedList(); //加载本地缓存
	}
	
	
	/**
	 * Only the header picture list is read from the cache. If the file exists, the list view is
	 * not refreshed here. If it does not, a loading dialog is shown and the list refresh is
	 * started.
	 */
	private void loadCachedList() {
		
		
		File file=new File(AppConfig.cacheDir+"homePiclist.xml");
		if (file.exists()) {
			
			// Posting defers applyCachedList until onCreate has returned, and it still runs on the
			// main thread.
			handler.post(new HomeListLoadTask(this,file));
		}
		else{
			showUpdatingDialog();
			startListRefresh();
		}

	}
	
	
	/**
	 * 显示loading的dialog
	 */
	final void showUpdatingDialog(){
		loadingDialog.setMessage(getActivity().getResources().getString(R.string.updating));
        // The dialog can be dismissed with back or an outside touch; handler also dismisses it
        // whenever any list result arrives.
        loadingDialog.setCancelable(true);
		loadingDialog.setCanceledOnTouchOutside(true);
		loadingDialog.show();
	}
	
	/**
	 * 显示网络错误
	 */
	final void showNetworkError() {
		// Shows the full no-network image only when nothing has ever loaded, meaning pendingItems
		// is null and listData has no entry list. In every other case the header and footer are
		// reset and a toast is shown, so rows already on screen stay visible.
		if(pendingItems==null){ 
			if(listData.getEntries()==null){
				noNetworkImage.setImageBitmap(BitmapUtil.decodeResourceScaled(R.drawable.wuwangluo,getActivity()));
                noNetworkImage.setVisibility(View.VISIBLE);
			}else{
				listView.resetHeader();
				listView.removeFooterView(footView);
				messageBox.show(getActivity().getResources().getString(R.string.connect_net_fail));
			}
		}else{
			listView.resetHeader();
			listView.removeFooterView(footView);
			messageBox.show(getActivity().getResources().getString(R.string.connect_net_fail));
		}
	}
	
	/**
	 * 显示页面加载失败
	 */
	final void showLoadFailed() {
		// Reuses the same ImageView as the no-network state, with a different drawable.
		noNetworkImage.setImageBitmap(BitmapUtil.decodeResourceScaled(R.drawable.yemianjiazaishibai,getActivity()));
        noNetworkImage.setVisibility(View.VISIBLE);
	}
	
	
	//加载本地大图和广告语缓存List
	private void applyCachedList(File file) {
		
			// Replaces pageData with the cached ObjectList and builds a fresh adapter over it. The
			// list must hold at least one value, because the title is taken from element 0: a
			// Video's title or an Episode's desc.
			pageData = (ObjectList) dataStore.loadObject(file);
			layoutIndicator(pageData.getValues().size());
			pageAdapter=new BigPicAdapter(pageData,getActivity(),imageLoader,displayOptions);
		    bigPicPager.setAdapter(pageAdapter);
		    Object object = pageData.getValues().get(0);
			if(object instanceof Video){
				Video video=(Video) object;
			    picTitleView.setText(video.getTitle());
			}else if(object instanceof Episode){
				Episode episode=(Episode) object;
				 picTitleView.setText(episode.getDesc());
			}
		    
		
	}
	
	
	
	
	final void startListRefresh() {
		listView.startRefresh();
	}
	
	
	/**
	 *导航数据 
	 */
	private PhoneBook navigationData;
	
	
	private LayoutInflater inflater;

	/**
	 * Inflated once in initViews and reused each time the view is recreated.
	 */
	private View rootView;
	
	/**
	 * 大图
	 */
	private ViewPager bigPicPager;
	
	/**
	 * 放大图片显示
	 */
	private RelativeLayout bigPicLayout;
	

	/**
	 * 放大图片显示标题
	 */
	private LinearLayout bigPicTitleLayout;
	
	/**
	 * 放大图片显示标题TextView
	 */
	private TextView picTitleView;
	
	private LinearLayout imgLinearLayout;
	
	
	private ProgressDialog2 loadingDialog;
	
	 /**
     * 当前移动的图片指示条
     */
    private ImageView indicatorImage;
    
    /**
     * The left offset, in pixels, that centres the indicator bitmap inside its slot. It is
     * computed in layoutIndicator.
     */
    private int indicatorLeftMargin;
	
	private int indicatorWidth;
	
	
	/*广告图等管理组件***********************************************************/
	
	private ObjectList pageData;
	
	private ImageLoader imageLoader;
	
	private DisplayImageOptions displayOptions;
	
	private BigPicAdapter pageAdapter;
	
	/**
	 * Written by HomeDataTask on its background thread and read in onResult on the main thread.
	 */
	private List<Object> newPageList;
	
	private Size screenMetrics; //屏幕尺寸
	
	XmlStore dataStore;
	
	private ThreadRunner threadRunner;
	

	/**
	 * The most recent HomeDataTask. onDestroy cancels it if it has not finished.
	 */
	private HomeDataTask dataTask;
	
	
	/**
	 * 指示条每次移动的距离
	 */
	
	private int indicatorStep;
	
	/**
	 * 指示条当前位置
	 */
	private int currentIndex;
	
	
	
	
	/*******************************列表数据********************************/
	
	boolean refreshingFlag;

	/**
	 * 存储列表项数据
	 */
	Results listData;
	
	/**
	 * True from the start of a LOAD until handler receives code 2 or -3. While it is set,
	 * onRefresh and further scrolls start no list load.
	 */
	boolean loadingMore;
	
	/**
	 * While true, reaching maxCount sends nothing; onRefresh clears it.
	 */
	boolean allLoaded;

	private Button leftButton;

	private Button rightButton;
	
	SunzListView listView;
	
	/**
	 * Added to the list only while a load-more runs, and removed when the result arrives.
	 */
	View footView = null;
	
	/**
	 * Adapter
	 */
	HomeListAdapter listAdapter;
	
	/**
	 * 加载更多时进度条
	 */

	private ProgressBar footProgress = null;
	/**
	 * 加载更多时加载文字
	 */
	private TextView footText = null;
	
	/**
	 * 数据总量
	 */
	int maxCount;
	
	/**
	 * List最后一条显示的索引
	 */
	private int lastIndex;
	
	/**
	 * 可见条目总数
	 */
	private int visibleCount;
	
	MessageToast messageBox;
	
	/**
	 * 分页参数
	 */
	private int pageSize =10;
	
	/**
	 * Handed from the loading thread to handler. Each write happens before the matching
	 * sendEmptyMessage.
	 */
	List<Object> pendingItems;
	/**
	 * 下拉刷新listener
	 */
	private SunzListView.OnRefreshListener refreshListener = new ListRefreshListener(this);

	
	/**
	 * 加载数据线程，加载完成后通知主线程更新列表数据和listAdapter
	 */
	class LoadDataRunnable implements Runnable{
		private int startIndex;
		private int endIndex;
		/**
		 * 加载模式，pull/load
		 */
		private String mode;
		public LoadDataRunnable(int startIndex,int endIndex,String mode) {
			this.startIndex=startIndex;
			this.endIndex=endIndex;
			this.mode=mode;
		}
		@Override
		public void run() {
			try {
				// A network type of -1 means no connection and leads to code -1.
				if (NetUtils.getNetworkType(getActivity()) != -1) {
					
					HttpHelper httpHelper=new HttpHelper();
					
			    	String responseString=httpHelper.fetchString("http://203.0.113.10/?c=main&a=maintain&start="+startIndex+"&end="+endIndex+"&dataurl=home_tab1");
			    	
			    	System.out.println("首页列表标签1"+responseString);
					
					if(responseString!=null){
				    	
							if("pull".equals(mode)){
								pendingItems=ResponseParser.parseMixedList(responseString,listData);
								handler.sendEmptyMessage(1);
							}else if("load".equals(mode)){
								// A total that cannot be parsed throws here, and the catch below
								// turns it into -3.
								int total=Integer.valueOf(ResponseParser.extractTotle(responseString));
								//获取文档总数
								if(total>listData.getTotal()){
									//服务器的文档总数大于本地的，说明中间插入了子文档
									startIndex=startIndex+total-listData.getTotal();
									//再次从服务器获取startIndex开始的一页数据
									endIndex=startIndex+pageSize-1;
									String childResponseString=new HttpHelper().fetchString("http://203.0.113.10/?c=main&a=maintain&start="+startIndex+"&end="+endIndex+"&dataurl=home_tab1");
									if (childResponseString != null) {
									
										pendingItems = ResponseParser.parseMixedList(childResponseString, listData);
										handler.sendEmptyMessage(2);
									} else {
										handler.sendEmptyMessage(-3);
									}
									
								}else{
									//没变化，直接解析该文档即可
									pendingItems=ResponseParser.parseMixedList(responseString,listData);
									handler.sendEmptyMessage(2);
								}
							}
							
						}
						else{
							if("pull".equals(mode))
							  handler.sendEmptyMessage(-2);
							else if("load".equals(mode))
							  handler.sendEmptyMessage(-3);
						}
					}
					else{
						handler.sendEmptyMessage(-1);
					}
			} catch (Exception e) {
				e.printStackTrace();
				if("pull".equals(mode))
					  handler.sendEmptyMessage(-2);
				else if("load".equals(mode))
					  handler.sendEmptyMessage(-3);
			}
		}
	}	
	

	/**
	 * Saves only a list with exactly 10 entries. After one refresh page the list is saved; after a
	 * load-more brings it to 20, it is not.
	 */
	private void cacheListData(Results searchResults) {
		if (searchResults == null || searchResults.getEntries() == null	|| searchResults.getEntries().isEmpty()) {
			return;
		}
		if (searchResults.getEntries().size() != 10) {
			return;
		}
		dataStore.saveObject(searchResults, "homepagelist", AppConfig.cacheDir);
	}

	
	/**
	 * 根据数量分配好Indicator指示条位置
	 * @param indicatorCount
	 */
	private void layoutIndicator(int indicatorCount) {
		
		float screenWidth = screenMetrics.getWidth();
    	ViewGroup.LayoutParams para = indicatorImage.getLayoutParams();
    	para.width=(int) (screenWidth/indicatorCount);
    	indicatorImage.setLayoutParams(para);
    	
    	
    	ScreenUtils.measureView(indicatorImage);
    	// Starting this identity scale animation replaces any translate animation set earlier, so
    	// the indicator is drawn with no translate offset afterwards.
    	indicatorImage.startAnimation(createIndicatorAnimation());
    	
    	// Decoded only to read the bitmap's pixel width.
    	Bitmap bitmap= BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.datuhuakuai);
    	indicatorWidth=bitmap.getWidth();
    	indicatorLeftMargin=(int) ((screenWidth/indicatorCount-indicatorWidth)/2);  //适配不同数量的广告语显示位置
    	indicatorStep=2*indicatorLeftMargin+indicatorWidth;
    	Matrix matrix=new Matrix();
        // Shifts the bitmap inside the slot-wide ImageView so that it sits centred in the first
        // slot.
        matrix.postTranslate(indicatorLeftMargin, 0);
        indicatorImage.setImageMatrix(matrix);
         
        indicatorImage.invalidate();
		
	}

	/**
	 * 绑定各控件的监听器
	 */
	private void bindListeners() {
		listView.setonRefreshListener(refreshListener);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(itemClickListener);
		leftButton.setOnClickListener(clickListener);
		rightButton.setOnClickListener(clickListener);
		noNetworkImage.setOnClickListener(clickListener);
		bigPicPager.setOnPageChangeListener(pageChangeListener);
		bigPicPager.setOnTouchListener(touchListener);
	}
	
	
	
	/**
	 * 将标题的广告语换成指定索引位置的广告语
	 * @param index 
	 */
	private void updateTitleAt(int index) {
		
		if(pageData.getValues()!=null){
			Object object = pageData.getValues().get(index);
			if(object instanceof Video){
				Video video=(Video) object;
				if(video.getTitle()!=null&&!video.getTitle().equals("")){
					picTitleView.setText(video.getTitle());
				}else
					picTitleView.setText("");
			}else if(object instanceof Episode){
				Episode episode=(Episode) object;
				if(episode.getDesc()!=null&&!episode.getDesc().equals("")){
					picTitleView.setText(episode.getDesc());
				}else
					picTitleView.setText("");
			}
		}
		    
		Animation animation = new TranslateAnimation(indicatorStep*currentIndex, indicatorStep*index, 0, 0);
		
		 currentIndex=index;
		 
        if(animation!=null){
        	  animation.setFillAfter(true);//true:图片停在动画结束位置  
              animation.setInterpolator(new AccelerateDecelerateInterpolator());  
              animation.setDuration(300); 
              indicatorImage.startAnimation(animation); 
        }
        
	}
	
	
	
	/**
	 * 将指示导航条移动到指定索引位置
	 * @param index
	 */
	private void moveIndicatorTo(int index) {
		
		if(pageData.getValues()!=null){
			Object object = pageData.getValues().get(index);
			if(object instanceof Video){
				Video video=(Video) object;
				picTitleView.setText(video.getTitle());
			}else if(object instanceof Episode){
				Episode episode=(Episode) object;
				 picTitleView.setText(episode.getDesc());
			}
		}
		    
		Animation animation = new TranslateAnimation(indicatorStep*currentIndex, indicatorStep*index, 0, 0);
		
		 currentIndex=index;
		 
        if(animation!=null){
        	  animation.setFillAfter(true);//true:图片停在动画结束位置  
              animation.setInterpolator(new AccelerateDecelerateInterpolator());  
              animation.setDuration(300); 
              indicatorImage.startAnimation(animation); 
        }
        
	}
	
	

	/**
	 * Scales from 1 to 1, so nothing changes visibly; layoutIndicator uses it only to replace the
	 * running animation.
	 */
	private Animation createIndicatorAnimation() {
		Animation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f,
				Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f);
		return scaleAnimation;
	}
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		threadRunner=new ThreadRunner();
		
		loadingDialog = new ProgressDialog2(getActivity(), R.style.CustomProgressDialog);
		
		messageBox=new MessageToast(getActivity());
		
		listData=new Results();
		
		pageData=new ObjectList();
		
		imageLoader=ImageLoader.getInstance();
		
		dataStore=XmlStore.getInstance();
		
		//获取屏幕数据
		screenMetrics=ScreenUtils.getScreenSize(getActivity());
		
		inflater = getActivity().getLayoutInflater();
		
		rootView = inflater.inflate(R.layout.home_page_layout, null);
		
		noNetworkImage=(ImageView)rootView.findViewById(R.id.noNetWorkImg);
		
		leftButton = (Button) rootView.findViewById(R.id.leftBtn);
		rightButton=(Button) rootView.findViewById(R.id.rightBtn);
		//标题
		TextView centerText=(TextView) rootView.findViewById(R.id.centerTitle);
		centerText.setTextColor(getActivity().getResources().getColor(R.color.top_title_fontcolor));
		centerText.setText(getResources().getString(R.string.recommend));
		leftButton.setBackgroundResource(R.drawable.cehua_menu_selector);
		rightButton.setBackgroundResource(R.drawable.sosuo_btn_selector);
		navigationData = new PhoneBook();
		navigationData =Session.getInstance().getUser();
		
		
		//顶部多图滚动
		
		View view = inflater.inflate(R.layout.layout_viewpager_headview, null);
		indicatorImage=(ImageView)view.findViewById(R.id.daohangBar);
		bigPicLayout=(RelativeLayout)view.findViewById(R.id.bigPicRelative);
		
		picTitleView=(TextView)view.findViewById(R.id.picTitle);
		
		// Pager images are cached in memory and on disk and decoded as RGB_565, fade in over 300
		// ms, and use one placeholder for loading, empty URI and failure.
		displayOptions = new DisplayImageOptions.Builder()
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT)
		.bitmapConfig(Bitmap.Config.RGB_565)
		.displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300))
		.resetViewBeforeLoading(true)
		.showImageOnLoading(R.drawable.bigpic_zhanweitu)
		.showImageForEmptyUri(R.drawable.bigpic_zhanweitu)
		.showImageOnFail(R.drawable.bigpic_zhanweitu)
		.build();
			
		
		bigPicPager=(ViewPager)view.findViewById(R.id.bigPicPager);
		ViewGroup.LayoutParams para = bigPicPager.getLayoutParams();
    	// The pager is one third of the screen height.
    	para.height=screenMetrics.getHeight()/3;
    	bigPicPager.setLayoutParams(para);
    	bigPicPager.setOffscreenPageLimit(1);
		
		bigPicTitleLayout=(LinearLayout)view.findViewById(R.id.bigPicTitle);
		// Alpha 50 out of 255 makes the title background mostly transparent.
		bigPicTitleLayout.getBackground().setAlpha(50);  //修改背景颜色透明度 
		
		
		imgLinearLayout=(LinearLayout)view.findViewById(R.id.imgLinear);
		imgLinearLayout.getBackground().setAlpha(20);  //修改背景颜色透明度 
		
		listView=(SunzListView)rootView.findViewById(R.id.defineLv);
		
		// The pager header becomes list position 0, which is why onScroll subtracts it from
		// lastIndex.
		listView.addHeaderView(view);
		
		footView=inflater.inflate(R.layout.footview_layout, null);
	    footProgress=(ProgressBar)footView.findViewById(R.id.foot_progressBar);
	    footText=(TextView)footView.findViewById(R.id.foot_tipsTextView);
	    // Hidden until a load-more shows it. Not clickable, so a tap on the footer does not reach
	    // the item click handling as a row.
	    footView.setVisibility(View.GONE);
	    footView.setClickable(false);  //处理末页点击条目时异常关闭
		
	}
	

	
	private Context getNullContext() {
		return null;
	}
	
	
	
	// 首页大图监听
	
	private View.OnTouchListener touchListener=new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// On touch-down the indicator is re-synced to the pager's current item. Returning
			// false lets the pager still handle the swipe.
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				Logger.errorWithTag(TAG, "首页广告图触摸了-------------------------------------");
				moveIndicatorTo(bigPicPager.getCurrentItem());
				break;
			case MotionEvent.ACTION_MOVE:

				break;
			case MotionEvent.ACTION_UP:
				
				break;
			}
			return false;
		}
	};
	
	
	private ViewPager.OnPageChangeListener pageChangeListener=new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			
			// Each page selection moves the indicator and swaps the title.
			updateTitleAt(position);
			
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
			
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			
			
			
		}
	};
	

	// 首页列表监听
	
	/**
	 * 列表点击事件
	 */
	private AdapterView.OnItemClickListener itemClickListener =new HomePageItemClickListener(this);
	
	
	/**
	 * 点击事件
	 */
	private View.OnClickListener clickListener =new HomePageClickListener(this);

	
	/**
	 * 处理列表加载结果
	 */
	Handler handler = new Handler(){
		
		public void handleMessage(Message msg) {
			if(listData==null)
				return;
			// The loading dialog is dismissed for every code, failures included.
			loadingDialog.dismiss();
			
			switch (msg.what) {
			case -3:  //加载更多失败
				listAdapter.notifyDataSetChanged();
				// Clearing loadingMore allows the next scroll to the end to retry.
				loadingMore=false;
				footText.setVisibility(View.VISIBLE);
				footProgress.setVisibility(View.GONE);
				footText.setText("加载失败...");
				messageBox.show(getActivity().getResources().getString(R.string.connect_net_fail));
				break;
			case -2:  //刷新数据失败
				refreshingFlag=false;
				listView.resetHeader();
				messageBox.show(getActivity().getResources().getString(R.string.connect_net_fail));
				
				showNetworkError();
				break;
			case -1:   //无网络
				refreshingFlag=false;
				listView.resetHeader();
				messageBox.show(getActivity().getResources().getString(R.string.connect_net_fail));
				break;
			case 1: //刷新数据
				refreshingFlag=false;
				// A refresh replaces every row with the new page, then caches it; the cache is
				// written only if it holds exactly 10 rows.
				listData.getEntries().clear(); //清除历史记录
				listData.getEntries().addAll(pendingItems);
				listData.setPage(listData.getPage());
				listData.setTotal(listData.getTotal());
				cacheListData(listData);
				
				listAdapter.notifyDataSetChanged();
				
				// Jumps back to the top and drops the footer a load-more may have left.
				listView.setSelection(0);
				listView.removeFooterView(footView);
				footText.setVisibility(View.GONE);
				footProgress.setVisibility(View.VISIBLE);
				listView.resetHeader();
				footView.setVisibility(View.GONE);
				break;
			case 2:  //加载更多
				
				// Appends the next page after the existing rows.
				listData.getEntries().addAll(pendingItems); //存入缓存数据
				listData.setPage(listData.getPage());
				listData.setTotal(listData.getTotal());
				cacheListData(listData);
				
				
				listAdapter.notifyDataSetChanged();
				loadingMore=false;
				if(!listView.isShown()){
					listView.setVisibility(View.VISIBLE);
				}
				
				footText.setVisibility(View.GONE);
				footProgress.setVisibility(View.VISIBLE);
				listView.removeFooterView(footView);
				break;
			case 3:  //刷新到尾页了
				// At the last row of a full list, a new refresh is started instead of another page
				// request.
				listView.startRefresh();
				break;
			}
		}
	};
	
	
	
	/**
	 * Ignores the fragment argument and uses the enclosing instance's applyCachedList on the main
	 * thread, where handler posts it.
	 */
	class HomeListLoadTask implements Runnable{
		
		public HomeListLoadTask(HomePageFragment2 homePageFragment2,	File file) {
			this.file=file;
		}

		private File file;
		
		@Override
		public void run() {
			applyCachedList(file);
		}

		
	}
	
	
	/**
	 * 列表滚动监听
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {	
		SunzListView.scrollState=firstVisibleItem;
		// Example: first visible 14 and 8 visible gives lastIndex 20.
		lastIndex=firstVisibleItem+visibleItemCount-2; //1是headerView，2是headerView+footView
		visibleCount=visibleItemCount;
		// True once the last list item, header and footer included, is on screen.
		if(firstVisibleItem+visibleItemCount==totalItemCount&&totalItemCount>0)
			reachedEnd=true;
	}
	
	
	/**
	 * 列表滚动状态监听
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A page request starts only when no list load is in flight, the list is idle at the end,
		// and the adapter count equals lastIndex. Example: count 20 and lastIndex 20 request rows
		// 20..29.
		if (!refreshingFlag&&!loadingMore) {
			
				int count = listAdapter.getCount();
				//获取已经累加样本数量
				if (scrollState == SCROLL_STATE_IDLE && reachedEnd&& count==lastIndex) {
					if(count==maxCount){
						if(!allLoaded){
							handler.sendEmptyMessage(3);
						}
					}
					else{
					    
						Log.v("", "加载中------------------------------------------------------------");
						
						reachedEnd=false;
						footProgress.setVisibility(View.VISIBLE);
						footText.setText( getActivity().getResources().getString(R.string.loading));
						
							if(!footView.isShown())
								footView.setVisibility(View.VISIBLE);		
							// The next page starts right after the last adapter row.
							int lastFirst=listAdapter.getCount();
					        listAdapter.notifyDataSetChanged();
					        
							listView.setSelection(lastIndex-visibleCount+2);
							listView.addFooterView(footView);
							
							loadThread = new Thread(new LoadDataRunnable(lastFirst, lastFirst+pageSize-1, LOAD));
					        threadRunner.execute(loadThread);
							// Set after execute, but handler runs on this same main thread, so no
							// result can clear the flag before this line.
							loadingMore=true;
					}	
				}
		}
	}
	
	
	
	/**
	 * 下拉刷新处理
	 */
	final void onRefresh() {
		
		if (NetUtils.getNetworkType(getActivity())==1){
			
			fetchHomeDataTask(); //加载网络数据	
		}

		//获取列表数据
		if(loadingMore){
			listView.resetHeader();
		}
		else if(!refreshingFlag){
			listView.removeFooterView(footView);
			// A pull always requests the first page, rows 0..9.
			lastIndex=0;
			allLoaded=false;
			refreshingFlag=true;
			footView.setVisibility(View.GONE);
			loadThread = new Thread(new LoadDataRunnable(lastIndex, lastIndex+pageSize-1, PULL));
			threadRunner.execute(loadThread);
		}
		else
			listView.resetHeader();
		
	}
	
	
	/**
	 * Each call creates a new task; dataTask keeps only the latest one.
	 */
	final void fetchHomeDataTask(){
		
		dataTask=new HomeDataTask();
		dataTask.execute();
		
	}
	
	
	/**
	 * Fetches rows 0..9 and parses them into the header picture list. Results: 1 success, -1 when
	 * the network type is not 1, -2 on a null response or any exception.
	 */
	class HomeDataTask extends AsyncTask<Void, Void, Integer>{

         /**
          * 处理耗时操作，并返回结果，传给onPostExecute
          */
		@Override
		protected Integer doInBackground(Void... params) {
			
			int result;
			
			try {
				
				if (NetUtils.getNetworkType(getActivity())==1){
					
					HttpHelper httpHelper=new HttpHelper();
					
			    	String responseString=httpHelper.fetchString("http://203.0.113.10/?c=main&a=maintain&start=0&end=9&dataurl=home_tab1");
			    	
			    	if(responseString!=null){
			    		
			    		// Writes newPageList from the background thread; onResult reads it after
			    		// onPostExecute.
			    		newPageList=ResponseParser.parseHeadList(responseString,pageData);
			    		
			    		result=1;
			    	}
			    	else
			    	   return -2;
				}
				else
				   return -1;
			
			} catch (Exception e) {
				e.printStackTrace();
				result=-2;
			}
			
			return result;
		}
		
		
		/**
		 * 在doInBackground方法执行后执行
		 * 执行在UI线程中的，可以对UI控件进行设置
		 */
		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			onResult(result);
		}
		
		/**
		 * 在execute()执行后，doInBackground()执行前，onPreExecute()将被调用
		 * 执行在UI线程中的，可以对UI控件进行设置
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		
		protected void onResult(Integer result) {
			
			// 1 installs the new list, and -1 or any other code falls back to placeholders.
			switch (result) {
			case -1:
				if(pageData!=null)
				  fillPlaceholders();
				break;
			case 1:
				// The adapter holds pageData itself, so replacing its values and calling
				// notifyDataSetChanged shows the new list.
				pageData.setValues(newPageList);
				layoutIndicator(pageData.getValues().size());
				
				if(pageAdapter==null){
					pageAdapter=new BigPicAdapter(pageData,getActivity(),imageLoader,displayOptions);
					bigPicPager.setAdapter(pageAdapter);
					bigPicPager.setCurrentItem(0);
				}
				else{
					pageAdapter.notifyDataSetChanged();
					bigPicPager.setCurrentItem(0);
				}
				
				// Needs a non-empty parsed list, because element 0 supplies the title.
				Object object = pageData.getValues().get(0);
				if(object instanceof Video){
					Video video=(Video) object;
					if(video.getTitle()!=null&&!video.getTitle().equals(""))
						picTitleView.setText(video.getTitle());
					else
						picTitleView.setText("");
				}else if(object instanceof Episode){
					Episode episode=(Episode) object;
					if(episode.getDesc()!=null&&!episode.getDesc().equals(""))
					   picTitleView.setText(episode.getDesc());
					else
						picTitleView.setText("");
				}
				
				// Saves the header list to cacheDir for the next start.
				dataStore.saveObject(pageData, "homePiclist", AppConfig.cacheDir);
				break;
			default:
				if(pageData!=null)
				  fillPlaceholders();
				break;
			}
		}
	}
	
	
	/**
	 * Puts three plain Objects in place so the pager and indicator still show three slots. They
	 * are neither Video nor Episode, so no title is set from them. The indicator is laid out only
	 * when the adapter is created here.
	 */
	private void fillPlaceholders() {
		
		pageData.setValues(new ArrayList<Object>());
		
		for (int i = 0; i < 3; i++) {
			pageData.getValues().add(new Object());
		}
		
		if(pageAdapter==null){
			layoutIndicator(pageData.getValues().size());
			pageAdapter=new BigPicAdapter(pageData,getActivity(),imageLoader,displayOptions);
			bigPicPager.setAdapter(pageAdapter);
			bigPicPager.setCurrentItem(0);
		}
		else{
			pageAdapter.notifyDataSetChanged();
			bigPicPager.setCurrentItem(0);
		}
	}
	
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Both branches store the same value, so pageVisible always follows the hint.
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser){
			pageVisible=isVisibleToUser;
			
		}else{
			pageVisible=isVisibleToUser;
		}
	}
	
	
	/**
	 * Notifies a listener when the home page's visibility changes. DialogVisibilityListener
	 * implements it.
	 */
	public interface VisibilityListener{
		
		/**
		 * 首页可见状态变化时回调
		 * @param isShow
		 */
		void onVisibilityChanged(boolean isShow);
		
	}
	
	
	/**
	 * Static, so the last setHomeCallback call wins across every instance.
	 */
	static ResultCallback homeCallback;

	public void setHomeCallback(ResultCallback homeCallback) {
		HomePageFragment2.homeCallback = homeCallback;
	}
	
	
	/**
	 * Closes the host activity's newcomeOnePopup when this page's visibility changes.
	 */
	VisibilityListener visibilityListener= new DialogVisibilityListener(this) ;

}
