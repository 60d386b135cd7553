/*
 * Shows a paged list under a swipeable header of large pictures and keeps both filled from a
 * remote service. onCreate builds every view itself, wires the listeners and reads the title and
 * url arguments. It then either posts a HomeDataLoader for the cached list file or shows a
 * progress dialog and starts a refresh. A pull refresh (pullRefresh) starts HeadPicTask for the
 * header and a DataLoadTask for rows 0 to 9, and scrolling to the bottom starts a DataLoadTask for
 * the next ten. Worker threads put parsed rows in newItems and send a code to handler, which
 * applies it; the pulling and loadingMore flags stop a new list load from starting while one is
 * marked as running.
 */
package com.selvezo.cpcnet;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvezo.adapter.BigPicAdapter;
import com.selvezo.adapter.HomeListAdapter;
import com.selvezo.model.Episode;
import com.selvezo.model.ObjectList;
import com.selvezo.model.PhonePaper;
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

public class HomePageFragment extends Fragment implements AbsListView.OnScrollListener {

	private LayoutInflater layoutInflater;
	
	/**
	 * Data url passed to the service, read from the "url" argument.
	 */
	private String url;
	/**
	 * Header items shown by the pager; their count also sets the indicator width, and each item
	 * supplies the title under its picture.
	 */
	private ObjectList homeData;
	/**
	 * Header items parsed by HeadPicTask in the background; they replace homeData's values only on
	 * success.
	 */
	private List<Object> fetchedItems;

	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	private BigPicAdapter pagerAdapter;

	private HeadPicTask headPicTask;


	private RelativeLayout bigPicContainer;
	private LinearLayout titleLayout;
	private LinearLayout indicatorLayout;
	private int navImageWidth;
	private int navMargin;
	/**
	 * Page the indicator sits on now; the next translation starts from navStep times this value.
	 */
	private int currentIndex;

	private ImageView navBar;
	private TextView picTitleView;
	/**
	 * Pixel distance the indicator moves per page, set by updateNavWidth.
	 */
	private int navStep;


	/**
	 * The two modes DataLoadTask understands: a pull replaces the list, and a load appends a page.
	 */
	private static final String PULL_MODE = "pull";
	private static final String LOAD_MODE = "load";

	/**
	 * Fields without private are shared with HomeHandler and the listener classes in this package,
	 * which read and change them directly.
	 */
	SunzListView listView;
	ImageView errorImage;
	View footView = null;
	private ProgressBar footProgress = null;
	private TextView footTips = null;
	private View rootView;

	HomeListAdapter listAdapter;
	Results listData;
	ProgressDialog2 progressDialog;
	MessageToast toast;
	private Size screenMetrics;

	String title;

	private ThreadRunner threadManager;

	XmlStore cacheManager;

	private Thread loadThread;

	/**
	 * True while a refresh load runs; cleared by handler codes 1, -1 and -2.
	 */
	boolean pulling;

	/**
	 * True while a next-page load runs; cleared by codes 2, 3, -1 and -3. noMoreData is set by
	 * code 3 and reset by pullRefresh.
	 */
	boolean loadingMore;
	boolean noMoreData;

	/**
	 * Rows parsed by the last DataLoadTask; written on the worker thread before the message that
	 * reads them is sent.
	 */
	List<Object> newItems;

	/**
	 * Set by onScroll once the last row is on screen; cleared only when a next-page load starts.
	 */
	private boolean reachedEnd;
	private int lastVisibleIndex;
	private int visibleCount;
	/**
	 * Total taken after the last refresh; a next-page load is skipped once the adapter count
	 * reaches it.
	 */
	int totalCount;
	/**
	 * Rows per request; a request asks for indices start to start + pageSize - 1, for example 10
	 * to 19.
	 */
	private int pageSize=10;


	private boolean hasPendingUpdate;

	private ViewPager bigPicPager;

	private static final String LOG_TAG = "HomePageFg";

	private SunzListView.OnRefreshListener refreshListener = new PullRefreshListener(this);

	/**
	 * Created when the fragment is constructed, so its messages run on that thread's looper.
	 */
	Handler handler = new HomeHandler(this);

	private View.OnTouchListener touchListener= new ParentTouchListener(this);

    private AdapterView.OnItemClickListener itemClickListener = new HomeMoreItemClickListener(this);

	private View.OnClickListener clickListener = new NoNetworkClickListener(this);

	private ViewPager.OnPageChangeListener pageChangeListener = new HomePageChangeListener2(this);
    MainActivity mainActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MainActivity, or this cast throws ClassCastException.
        mainActivity = (MainActivity) activity;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Logger.errorWithTag("", "首页FragmentView创建-------------------------------------");
		// Order matters: the views must exist before listeners are set, and startLoading needs the
		// title from the arguments to name the cache file.
		this.initViews();
		this.setListeners();
		this.readArguments();
		this.startLoading();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// rootView is built once in onCreate and handed back each time the view is recreated, so
		// it is detached from its old parent first, since a view can have only one parent.
		ViewGroup parent = (ViewGroup) rootView.getParent(); 
		if(parent != null){
			parent.removeView(rootView);
		}
		return rootView;
	}

	private void readArguments() {
		// Requires an arguments bundle; a fragment created without one fails here.
		Bundle args=getArguments();
		title = args.getString("title");
		url = args.getString("url");
		Log.d(LOG_TAG, title+"--->"+url);
		
	}

	@Override
	public void onPause() {
        Logger.errorWithTag("", "首页HomeItem暂停-------------------------------------");
		if(toast != null){toast.cancel();}
		super.onPause();
	}

	@Override
	public void onResume() {
        Logger.errorWithTag("", "首页HomeItem恢复-------------------------------------");
		// The start and end are both currentIndex, so the indicator is placed on the current page
		// again without sliding.
		moveNavBar(currentIndex);
		
		super.onResume();
	}

	void moveNavBar(int pos) {
		
		// When header values are set, pos must be a valid index into them; with null values only
		// the indicator moves.
		if(homeData.getValues()!=null){
			Object item = homeData.getValues().get(pos);
			if (item instanceof Video) {
				Video video = (Video) item;				
				picTitleView.setText(video.getTitle());
			}else if(item instanceof Episode){
				Episode episode = (Episode) item;
				picTitleView.setText(episode.getDesc());
				
			}else if(item instanceof PhonePaper) {
                PhonePaper paper = (PhonePaper) item;
                picTitleView.setText(paper.getTitle());
            }
		}
		// Built before currentIndex is updated, so the slide runs from the old page to the new
		// one; for example, with navStep 360, going from page 0 to page 2 slides from 0 to 720
		// pixels.
		Animation animation = new TranslateAnimation(navStep * currentIndex, navStep * pos, 0, 0);
		currentIndex = pos;
        if(animation!=null){
        	animation.setFillAfter(true);// 动画终止时停留在最后一帧，不然会回到没有执行前的状态
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setDuration(300);
            navBar.startAnimation(animation);
        }
	}

	@Override
	public void onDestroyView() {
        Logger.errorWithTag("", "首页HomeItem销毁-------------------------------------");
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
        Logger.errorWithTag("", "首页HomeItem销毁-------------------------------------");
		// The error image's background is taken to be a BitmapDrawable, and its bitmap is recycled
		// unless that already happened.
		if (errorImage!=null) {
			BitmapDrawable drawable = (BitmapDrawable)errorImage.getBackground();
			if (drawable != null&&!drawable.getBitmap().isRecycled()) {
				drawable.getBitmap().recycle();
			}
		}
		// Stops the list-load threads before the data they write is dropped below.
		threadManager.shutdown();
		// A running or pending header task is cancelled; a finished one is left alone.
		if(headPicTask!=null && headPicTask.getStatus()!=AsyncTask.Status.FINISHED){
			headPicTask.cancel(true);
		}
		
		// The data references are cleared so the lists can be collected; System.gc only requests a
		// collection.
		listData = null;
		homeData = null;
		newItems = null;
		System.gc();
		super.onDestroy();
	}

	private void startLoading() {
		loadHomeList();
	}

	private void loadHomeList() {
		// The file name is built from title, so each tab keeps its own cached list; saveListCache
		// writes it under title + "_homepagelist".
		File listCache = new File(AppConfig.cacheDir + title + "_homepagelist.xml");
		if(listCache.exists()){
			// Posted rather than run directly, so the cache is read on a later turn of the
			// handler's looper, after onCreate returns.
			handler.post(new HomeDataLoader(this, listCache));
			
		}else{
			// With no cache, the dialog stays up until the handler's first message dismisses it.
			showProgressDialog();
			startRefreshing();
		}
	}

    final void showProgressDialog() {
        progressDialog.setMessage(getActivity().getResources().getString(R.string.updating));
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
    }

    final void showNetworkError() {
        // The full-page image appears only when no rows were ever parsed or shown; otherwise the
        // current rows stay and the header and footer are reset.
        if (newItems == null && listData.getEntries() == null) {
            errorImage.setImageBitmap(BitmapUtil.decodeResourceScaled(R.drawable.wuwangluo, getActivity()));
            errorImage.setVisibility(View.VISIBLE);
        }
        else {
            listView.resetHeader();
            listView.removeFooterView(footView);
            toast.showMessage(getActivity().getResources().getString(R.string.connect_net_fail));
        }
    }

    final void showLoadError() {
        errorImage.setImageBitmap(BitmapUtil.decodeResourceScaled(R.drawable.yemianjiazaishibai, getActivity()));
        errorImage.setVisibility(View.VISIBLE);
    }

    void loadListFromFile(File listCache) {
        // The cast requires the file to hold an ObjectList, and get(0) below requires at least one
        // value.
        homeData = (ObjectList) cacheManager.loadObject(listCache);
        updateNavWidth(homeData.getValues().size());
        pagerAdapter = new BigPicAdapter(homeData, getActivity(), imageLoader, imageOptions);
        bigPicPager.setAdapter(pagerAdapter);

        Object item=homeData.getValues().get(0);
        if (item instanceof Video) {
            Video video = (Video) item;				
            picTitleView.setText(video.getTitle());
        }else if(item instanceof Episode){
            Episode episode = (Episode) item;
            picTitleView.setText(episode.getDesc());
        }else if(item instanceof PhonePaper) {
            PhonePaper paper = (PhonePaper) item;
            picTitleView.setText(paper.getTitle());
        }
    }

    final void startRefreshing() {
        listView.startRefresh();
    }

    final void pullRefresh() {
        // The header is refetched only for network type 1; the list refresh below runs for any
        // type.
        if (NetUtils.getNetworkType(getActivity()) == 1)
            startHeadPicTask();
        // A pull during a next-page load is dropped, and only the header spinner is reset.
        if (loadingMore) {
            listView.resetHeader();
        }
        else if (!pulling) {
            listView.removeFooterView(footView);
            // Restarts from row 0 and clears noMoreData so paging can resume after the refresh;
            // the request covers rows 0 to pageSize - 1.
            lastVisibleIndex = 0;
            noMoreData = false;
            pulling = true;
            footView.setVisibility(View.GONE);
            loadThread = new Thread(new DataLoadTask(lastVisibleIndex, lastVisibleIndex + pageSize - 1, PULL_MODE));
            threadManager.execute(loadThread);
        }
        else {
            // A second pull while one is already running only resets the header.
            listView.resetHeader();
        }
    }

    final void startHeadPicTask() {
        // A new task is built for each call, since an AsyncTask instance can be executed only
        // once.
        headPicTask = new HeadPicTask();
        headPicTask.execute();
    }

    private void initPlaceholders() {
        // Three plain Objects match none of the item types, so the title is left as it is while
        // the pager shows three pages.
        homeData.setValues(new ArrayList<Object>());
        for (int i = 0; i < 3; i++)
            homeData.getValues().add(new Object());
        // An existing adapter is reused and notified rather than replaced.
        if (pagerAdapter == null)
        {
            updateNavWidth(homeData.getValues().size());
            pagerAdapter = new BigPicAdapter(homeData, getActivity(), imageLoader, imageOptions);
            bigPicPager.setAdapter(pagerAdapter);
            bigPicPager.setCurrentItem(0);
        }
        else
        {
            pagerAdapter.notifyDataSetChanged();
            bigPicPager.setCurrentItem(0);
        }
    }

	void saveListCache(Results listCache) {
		// Only a non-empty list with exactly 10 entries is saved, so a short page is never cached;
		// the limit matches pageSize.
		if(listCache == null) return;
		if(listCache.getEntries() == null) return;
        if (listCache.getEntries().isEmpty()) return;
        if (listCache.getEntries().size() != 10) return;
		cacheManager.saveObject(listCache, title+"_homepagelist", AppConfig.cacheDir);
	}

	private void updateNavWidth(int size) {
		// Each page gets an equal slot of the screen width, and the indicator image is centred in
		// it. For example, a width of 1080 and 3 items give a 360 slot; an image 60 wide then
		// gives navMargin 150 and navStep 360.
		float navWidth = (float) screenMetrics.getWidth() / size;				
		ViewGroup.LayoutParams params = navBar.getLayoutParams();
		params.width = (int) navWidth;
		navBar.setLayoutParams(params);
		ScreenUtils.measureView(navBar);
		// The identity scale animation replaces any fill-after translation, which puts the bar
		// back at its starting position.
		navBar.startAnimation(createNoopAnimation());		
		// The resource is decoded only to read the indicator image's width.
		Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.datuhuakuai);
		navImageWidth = bitmap.getWidth();
		navMargin = (int) ((navWidth - navImageWidth) / 2);
		navStep = navMargin * 2 + navImageWidth;
		Matrix matrix = new Matrix();
		// Shifts the image by navMargin inside the bar so it sits centred in the first slot.
		matrix.postTranslate(navMargin,0);
		navBar.setImageMatrix(matrix);
		navBar.invalidate();
	}

	private void setListeners() {
		listView.setonRefreshListener(refreshListener);
		listView.setOnScrollListener(this);
		listView.setOnItemClickListener(itemClickListener);
		errorImage.setOnClickListener(clickListener);

		bigPicPager.setOnPageChangeListener(pageChangeListener);
		bigPicPager.setOnTouchListener(touchListener);
	}

	/**
	 * Works like moveNavBar, but clears the title when the item's text is null or empty instead of
	 * leaving the old one.
	 */
	void updateNavTitle(int position) {
		if(homeData.getValues()!=null){
			Object item=homeData.getValues().get(position);
			if (item instanceof Video) {
				Video video = (Video) item;
				if (video.getTitle() != null && !video.getTitle().equals("")) {			
					picTitleView.setText(video.getTitle());
				}
				else {
					picTitleView.setText("");
				}
			} else if (item instanceof Episode) {
				Episode episode = (Episode) item;
				if (episode.getDesc() != null && !episode.getDesc().equals("")) {
					picTitleView.setText(episode.getDesc());
				}
				else {
					picTitleView.setText("");
				}
			}
			else if (item instanceof PhonePaper) {
				PhonePaper paper = (PhonePaper) item;	
				if (paper.getTitle() != null && !paper.getTitle().equals("")) {
					picTitleView.setText(paper.getTitle());
				}
				else {
					picTitleView.setText("");
				}
				}
			}
		TranslateAnimation  animation;
		// Built before currentIndex changes, so the slide runs from the old page to position.
		animation = new TranslateAnimation(navStep * currentIndex, navStep * position, 0, 0);
		currentIndex = position;
		if(animation!=null){
			animation.setFillAfter(true);// 动画终止时停留在最后一帧，不然会回到没有执行前的状态
			animation.setInterpolator(new AccelerateDecelerateInterpolator());
			animation.setDuration(300);
			navBar.startAnimation(animation);
		}
	}

	private Animation createNoopAnimation() {
		// Scales from 1 to 1 around the top-left corner, so it changes nothing visible.
		ScaleAnimation animation = new ScaleAnimation(1, 1, 1, 1, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
		return animation;
	}

	private void initViews() {	
		// Every member used elsewhere is created here in onCreate; onCreateView only hands back
		// rootView.
		threadManager=new ThreadRunner();
		progressDialog = new ProgressDialog2(getActivity(), R.style.CustomProgressDialog);
		toast=new MessageToast(getActivity());
		listData = new Results();	
		homeData = new ObjectList();
		imageLoader = ImageLoader.getInstance();
		cacheManager = XmlStore.getInstance();
		screenMetrics = ScreenUtils.getScreenSize(getActivity());
		
		layoutInflater=getActivity().getLayoutInflater();
		rootView =layoutInflater.inflate(R.layout.home_fragment_item,null);
		errorImage = (ImageView)rootView.findViewById(R.id.noNetWorkImg);
		
		View headView = layoutInflater.inflate(R.layout.layout_viewpager_headview, null);
		navBar = (ImageView) headView.findViewById(R.id.daohangBar);
		bigPicContainer = (RelativeLayout) headView.findViewById(R.id.bigPicRelative);
		picTitleView = (TextView) headView.findViewById(R.id.picTitle);
		
		imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.IN_SAMPLE_INT).bitmapConfig(Bitmap.Config.RGB_565).displayer(new com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer(300)).resetViewBeforeLoading(true).showImageOnLoading(R.drawable.bigpic_zhanweitu).showImageForEmptyUri(R.drawable.bigpic_zhanweitu).showImageOnFail(R.drawable.bigpic_zhanweitu).build();
		bigPicPager = (ViewPager) headView.findViewById(R.id.bigPicPager);
		ViewGroup.LayoutParams params = bigPicPager.getLayoutParams();
		// The header pager is a third of the screen height, and one page on each side is kept
		// alive.
		params.height = screenMetrics.getHeight() / 3;
		bigPicPager.setLayoutParams(params);
		bigPicPager.setOffscreenPageLimit(1);
				
		titleLayout = (LinearLayout) headView.findViewById(R.id.bigPicTitle);
		// 50 and 20 leave both strips mostly see-through.
		titleLayout.getBackground().setAlpha(50);//0~255透明度值
		indicatorLayout = (LinearLayout) headView.findViewById(R.id.imgLinear);
		indicatorLayout.getBackground().setAlpha(20);
		listView = (SunzListView) rootView.findViewById(R.id.defineLv);
		// The header is added here, before any adapter is set on the list.
		listView.addHeaderView(headView);
		footView = layoutInflater.inflate(R.layout.footview_layout, null);
		footProgress = (ProgressBar) footView.findViewById(R.id.foot_progressBar);
		footTips = (TextView) footView.findViewById(R.id.foot_tipsTextView);	
		// The footer is created hidden and not yet attached; it is added to the list only while a
		// next-page load runs.
		footView.setVisibility(View.GONE);
		footView.setClickable(false);
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
		
		// Publishes the first visible position through a static field of SunzListView.
		SunzListView.scrollState=firstVisibleItem;
		// For example, a first visible position of 5 with 7 visible rows gives 10, which
		// onScrollStateChanged compares with the adapter count.
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 2;// 减2才能正确取当前屏幕的最后一个索引
		visibleCount = visibleItemCount;
		// reachedEnd is only set here, never cleared, so it stays true until a load starts.
		if(firstVisibleItem+visibleItemCount==totalItemCount && totalItemCount>0){
			reachedEnd=true;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// No second load starts while a refresh or a next-page load is running.
		if (pulling || loadingMore) return;
		int itemsTotal = listAdapter.getCount();
		// A load starts only when scrolling stops, the end has been reached and the adapter count
		// equals lastVisibleIndex.
		if(scrollState==SCROLL_STATE_IDLE&&reachedEnd&&itemsTotal==lastVisibleIndex){
			// The count has reached the refreshed total, so code 3 is sent once and noMoreData
			// then blocks it.
			if(itemsTotal==totalCount){
				if (noMoreData) return;
				handler.sendEmptyMessage(3);
			}else{
				Log.v("", "加载中------------------------------------------------------------");
				reachedEnd=false;
				footProgress.setVisibility(View.VISIBLE);
				footTips.setText(getActivity().getResources().getString(R.string.loading));
				if(!footView.isShown()){
					footView.setVisibility(View.VISIBLE);
				}
				// The next page starts at the current count; for example, 10 rows give a request
				// for 10 to 19.
				int start = listAdapter.getCount();
				listAdapter.notifyDataSetChanged();
				// lastVisibleIndex - visibleCount + 2 equals the first visible position from
				// onScroll, so the list keeps its place as the footer is added.
				listView.setSelection(lastVisibleIndex - visibleCount + 2);
				listView.addFooterView(footView);
				loadThread = new Thread(new DataLoadTask(start, start + pageSize - 1, LOAD_MODE));
				threadManager.execute(loadThread);
				loadingMore = true;
			}
		}
	}

	/**
	 * Fetches the header items off the UI thread. requestHeadPics returns 1 on success, -1 when
	 * the network type is not 1, and -2 for a null response or any exception.
	 */
	class HeadPicTask extends AsyncTask<Void, Object, Integer> {
		@Override
		protected Integer doInBackground(Void... params) {
            return requestHeadPics(params);
		}

		protected Integer requestHeadPics(Void... params) {
            int rt = 1;
            try {
                int type = NetUtils.getNetworkType(getActivity());
                if (type == 1) {
					// Always asks for header items 0 to 9 of url.
					String url2 = "http://203.0.113.1/?c=main&a=maintain&start=0&end=9&dataurl=" + url ;
					String datastring = new HttpHelper().fetchString(url2);
					if (datastring != null) {
                        // homeData's values are replaced with these items only in
                        // handleHeadResult.
                        fetchedItems = ResponseParser.parseHeadList(datastring, homeData);
                    } else {
                        rt = -2;
                    }
                } else {
                    rt = -1;
                }
            } catch (Exception e) {
                e.printStackTrace();
                rt = -2;
            }
            return rt;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(Integer result) {
            // Runs on the UI thread, so the views can be changed there.
            handleHeadResult(result);
		}

		/**
		 * On success, replaces the header data, reuses or creates the pager adapter, returns to
		 * page 0 and caches under title + "_homePiclist". Any other result, or an empty success,
		 * leaves the header as it is unless homeData has no values yet.
		 */
		protected void handleHeadResult(Integer result) {
            super.onPostExecute(result);
            // fetchedItems is set whenever the result is 1.
            if (result == 1 && !fetchedItems.isEmpty()) {
                homeData.setValues(fetchedItems);
                updateNavWidth(homeData.getValues().size());
                if (pagerAdapter == null) {
                    pagerAdapter = new BigPicAdapter(homeData, getActivity(), imageLoader, imageOptions);
                    bigPicPager.setAdapter(pagerAdapter);
                    bigPicPager.setCurrentItem(0);
                } else {
                    pagerAdapter.notifyDataSetChanged();
                    bigPicPager.setCurrentItem(0);
                }

                // The title under the picture shows page 0, matching setCurrentItem(0).
                Object item = homeData.getValues().get(0);
                if (item instanceof Video) {
                    Video video = (Video) item;
                    if (video.getTitle() != null && !video.getTitle().equals("")) {
                        picTitleView.setText(video.getTitle());
                    } else {
                        picTitleView.setText("");
                    }
                } else if (item instanceof Episode) {
                    Episode episode = (Episode) item;
                    if (episode.getDesc() != null && !episode.getDesc().equals("")) {
                        picTitleView.setText(episode.getDesc());
                    } else {
                        picTitleView.setText("");
                    }
                } else if (item instanceof PhonePaper) {
                    PhonePaper paper = (PhonePaper) item;
                    if (paper.getTitle() != null && !paper.getTitle().equals("")) {
                        picTitleView.setText(paper.getTitle());
                    } else {
                        picTitleView.setText("");
                    }
				}

                // Written under a different name from the list cache.
                cacheManager.saveObject(homeData, title + "_homePiclist", AppConfig.cacheDir);
            }
            else if (homeData.getValues() == null) {
                // A failed or empty first fetch leaves three placeholder pages.
                initPlaceholders();
            }
		}
	}

	/**
	 * Runs one list request on a worker thread and reports through handler: 1 or -2 in pull mode,
	 * 2 or -3 in load mode, and -1 for network type -1 in either mode.
	 */
	class DataLoadTask implements Runnable {

		private int startIndex;
		private int endIndex;
		private String loadMode;

		public DataLoadTask(int startIndex, int endIndex, String loadMode) {
			this.startIndex = startIndex;
			this.endIndex = endIndex;
			this.loadMode = loadMode;
		}

		@Override
		public void run() {

			try {
				int type = NetUtils.getNetworkType(getActivity());
				if(type==-1){
					handler.sendEmptyMessage(-1);
					return;
				}
				HttpHelper httpHelper = new HttpHelper();
				String url2 = "http://203.0.113.1/?c=main&a=maintain&start="+startIndex+"&end="+endIndex+"&dataurl=" + url ;
				String page_url = httpHelper.fetchString(url2);
				System.out.println("data:" + page_url);
                if(page_url!=null){
					int total;
                    if(LOAD_MODE.equals(loadMode)){
                    	// A total that is not a number throws, and the exception is caught below,
                    	// which sends -3.
                    	total = Integer.valueOf(ResponseParser.parseTotle(page_url));
						int entriesize = listData.getTotal();
						// For example, if listData holds a total of 50 and the server now reports
						// 53, a request for 10 to 19 is sent again as 13 to 22.
						if(total>entriesize){
							// skip the items added on the server since the list was loaded
							int dvalue = total-entriesize;
							startIndex = startIndex+dvalue;
							endIndex = startIndex+pageSize-1;
							Log.e(LOG_TAG, startIndex+"==========>"+endIndex);
							url2 = "http://203.0.113.1/?c=main&a=maintain&start="+startIndex+"&end="+endIndex+"&dataurl=" + url ;
							page_url = new HttpHelper().fetchString(url2);
							if(page_url!=null){
								// newItems is set before the message is sent, since the handler
								// reads it when code 2 arrives.
								newItems = ResponseParser.parseMixedList(page_url,listData);
								handler.sendEmptyMessage(2);
							}else {
								handler.sendEmptyMessage(-3);
							}
						}else{
							newItems = ResponseParser.parseMixedList(page_url,listData);
							handler.sendEmptyMessage(2);
						}
                    	
                    }else if (PULL_MODE.equals(loadMode)) {
                    	// A refresh keeps the first response as it is, without a total check.
                    	newItems = ResponseParser.parseMixedList(page_url,listData);
                    	handler.sendEmptyMessage(1);
					}
                }else{
                	Log.e(LOG_TAG, "data==========>null");
                    // Any mode string other than the two constants sends nothing.
                    if(PULL_MODE.equals(loadMode)){
                     	handler.sendEmptyMessage(-2);
                     }else if(LOAD_MODE.equals(loadMode)){
                     	handler.sendEmptyMessage(-3);
                     }
                    
                }
			} catch (Exception e) {
                e.printStackTrace();
                // Exceptions get the same codes as a null response.
                if(PULL_MODE.equals(loadMode)){
                 	handler.sendEmptyMessage(-2);
                 }else if(LOAD_MODE.equals(loadMode)){
                	Log.e(LOG_TAG, "data==========>e");
                 	handler.sendEmptyMessage(-3);
                 }
            }
		}
	}
}
