/*
 * Shows a paged list of the videos in the current column. onCreate builds the views, opens the
 * progress dialog and runs a PageLoader on threadManager. PageLoader fetches the album detail and
 * then one page of items, parses them into column, and posts a result code to ColumnHandler2. The
 * handler updates the list on the handler's thread and closes the dialog. ColumnScrollListener
 * asks for later pages through the index fields this class shares with it. The collected state is
 * simply whether an XML file named after the column id exists in videoListCacheDir.
 */
package com.selvezo.cpcnet;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.selvezo.adapter.TvColumnAdapter;
import com.selvezo.model.Episode;
import com.selvezo.model.Preference;
import com.selvezo.model.Video;
import com.selvezo.util.AppConfig;
import com.selvezo.util.HttpHelper;
import com.selvezo.util.Logger;
import com.selvezo.util.NetUtils;
import com.selvezo.util.ResponseParser;
import com.selvezo.util.Session;
import com.selvezo.util.ThreadRunner;
import com.selvezo.util.XmlStore;
import com.selvezo.view.MessageToast;
import com.selvezo.view.ProgressDialog2;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ColumnFragment extends Fragment implements View.OnClickListener {
    
    private View rootView;
    
    private ImageLoader imageLoader;
    private Activity activity;
    private XmlStore collectManager;
    
    private CntvPlayer cntvPlayer;
    private Video currentColumn;
    private String cacheKey;
    private String albumId;
    private boolean collected;

    private List<Episode> columnList;

    private List<Video> videoList;
    /**
     * Number of items requested per page. Start and end indices are inclusive, so a page starting
     * at 0 asks for 0 to 9.
     */
    int pageSize = 10;

    private boolean isCollected;

    private boolean isFirst = true;
    
    ListView listView;
    
    TvColumnAdapter adapter;
    
    ImageView noNetImage;
    
    Episode column;
    
    ProgressDialog2 progressDialog;
    /**
     * Static, so the value is shared by every instance of this fragment class. It is set true in
     * onResume and false in onPause.
     */
    private static boolean userVisible = false;
    MessageToast toast;
    
    /**
     * Runs every PageLoader and is shut down in onDestroy.
     */
    ThreadRunner threadManager;
    
   Thread loadThread;
    
    /**
     * True until the first handler message. Only while it is true is maxCount read from the column
     * headline.
     */
    boolean firstLoad;
    
    /**
     * Set by the scroll listener when it requests a page and cleared by the handler on any
     * message. This stops a second request while one is pending.
     */
    boolean loading;
    
    /**
     * Set by onScroll when the last row is visible, and cleared when the next page is requested.
     */
    boolean reachedBottom;
    
    /**
     * Set once code 2 has been handled, so the "all loaded" toast is shown only once.
     */
    boolean loadFinished;
    
    int firstVisible;
    
    int lastVisible;

    int visibleCount;

    int totalItems;

    /**
     * Total number of items, parsed from the column headline. Loading stops when the adapter count
     * equals it.
     */
    int maxCount;

    ProgressBar footProgress = null;

    View footView = null;

    TextView footTips;

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment.
     * Replies from PageLoader's worker thread therefore run on that thread.
     */
    Handler handler = new ColumnHandler2(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is built once in initViews() and returned on every call. A view still attached
        // to an old parent cannot be added to a new one, so it is removed from that parent first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
		return rootView;
     }

     @Override
     public void onPause() {
      setUserVisibleHint(false);
      super.onPause();
     }

     @Override
     public void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      if (isVisibleToUser) {
       userVisible = isVisibleToUser;
      } else {
       userVisible = isVisibleToUser;
      }
     }

     public boolean isUserVisible() {
      return userVisible;
     }

    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);  
        // initViews must run first, because the listeners, the dialog and the loader all use
        // objects it creates. Fragments call onCreate before onCreateView, so rootView already
        // exists when onCreateView returns it.
        initViews();
        bindListeners();
        showLoading(getActivity().getResources().getString(R.string.loading));
        // firstVisible is still 0 at this point, so the first request covers items 0 to 9.
        startLoadThread();
    }
    
    @Override
    public void onResume() {
    	this.setUserVisibleHint(true);
        // Recomputes the collected state in the same way as updateCollectedState. The adapter is
        // refreshed so rows redraw. The adapter stays null until the first successful page.
        File collectFile = new File(AppConfig.videoListCacheDir
                + column.getId() + ".xml");
        if(collectFile.exists()) {
            isCollected = true;
        } else {
            isCollected = false;
        }
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }
    
    private void startLoadThread() {
        // The page starts at the first visible row. A retry from the error image therefore reloads
        // from the current scroll position.
        int startIndex = firstVisible;
        int endIndex = startIndex + pageSize - 1; 
        loadThread = new Thread(new PageLoader(startIndex, endIndex));
        threadManager.execute(loadThread);
    }
    
    final void updateCollectedState() {
        File file = new File(AppConfig.videoListCacheDir
                + column.getId() + ".xml");
        if(file.exists()) {
            isCollected = true;
        } else {
            isCollected = false;
        }
    }
    
    /**
     * The dialog can be cancelled by back or by an outside touch. The handler only dismisses it
     * while it is still showing.
     */
    private void showLoading(String msg) {
        progressDialog.setMessage(msg);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);     
        progressDialog.show(); 
    }
    
    /**
     * 绑定各种事件
     */
    private void bindListeners() {
        noNetImage.setOnClickListener(this);
        listView.setOnItemClickListener(new ColumnItemClickListener2(this));
    }
    
    private void initViews() {
    	// The inflater comes from the host activity, so this needs the fragment to be attached
    	// already.
    	LayoutInflater mInflater = getActivity().getLayoutInflater();
    	toast = new MessageToast(getActivity());
        threadManager = new ThreadRunner();
        progressDialog = new ProgressDialog2(getActivity(), R.style.CustomProgressDialog);
        firstLoad = true;
        imageLoader = ImageLoader.getInstance();
        collectManager = XmlStore.getInstance();
        column = new Episode();
        videoList = new ArrayList<Video>();
        // videoList is shared: PageLoader parses into column, and the adapter is later built on
        // the same list from column.getVideos().
        column.setVideos(videoList);
       rootView = mInflater.inflate(R.layout.video_zzp, null);
        noNetImage = (ImageView)rootView.findViewById(R.id.noNetWorkImg);
        listView = (ListView)rootView.findViewById(R.id.tvcolumnListview);
        listView.setOnScrollListener(new ColumnScrollListener(this));
        if(Preference.current != null) {
            cacheKey = Preference.current.getKey();
        } else {
            // With no Preference, code -1 is queued so the error image appears once the handler
            // runs. cacheKey stays unset.
            handler.sendEmptyMessage(-1);
        }
        footView = mInflater.inflate(R.layout.footview_layout, null);
        footProgress = (ProgressBar)footView.findViewById(R.id.foot_progressBar);
        footTips = (TextView)footView.findViewById(R.id.foot_tipsTextView);
        // The footer is created hidden. The handler and scroll listener add it to the list and
        // remove it around each page load.
        footView.setVisibility(View.GONE);
        footView.setClickable(false);
    }
    
    @Override
    public void onDestroy() {
        if(noNetImage != null) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) noNetImage
                    .getDrawable();
            // Only a bitmap that is not yet recycled is taken off the view; the shared resource
            // bitmap stays usable. Pending loads are stopped before super.onDestroy().
            if (bitmapDrawable != null && !bitmapDrawable.getBitmap().isRecycled()) {
                noNetImage.setImageDrawable(null);
            }
        }
        threadManager.shutdown();
        super.onDestroy();
    }
    
    
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.noNetWorkImg:
            // Rapid repeat taps are ignored. A retry with no Preference skips loading and reports
            // -2.
            if(!NetUtils.isRapidClick()) {
                showLoading(getActivity().getResources().getString(R.string.loading));
                if(Preference.current != null) {
                    cacheKey = Preference.current.getKey();
                    startLoadThread();
                } else {
                    handler.sendEmptyMessage(-2);
                }
            }
            break;
        case R.id.tvcolumnCollectImagebutton:
            if(column.getId() != null) {
                // The column is written as XML under its id. The isCollected branch below decides
                // between the save result toast and removing the file again.
                collected = collectManager.saveObject(
                        column, column.getId(), AppConfig.videoListCacheDir);
                Analytics.onEvent(column.getDesc()+"_"+"电视栏目", "视频集", "收藏", 0, activity);
                // When not yet collected, the result of the save picks the toast and the state
                // becomes collected. When already collected, the file is deleted and the state
                // flips back.
                if(!isCollected) {
                    if(collected) {
                        toast.show(getString(R.string.collect_success));
                    } else {
                        toast.show(getString(R.string.collect_fail));
                    }
                    isCollected = true;
                } else {
                    toast.show(getString(R.string.collect_cancel));
                    File xmlFile = new File(AppConfig.videoListCacheDir
                            + column.getId() + ".xml");
                    if (xmlFile.exists()) {
                        xmlFile.delete();
                    }
                    isCollected = false;
                }
            } else {
                toast.show(getString(R.string.collect_fail));
            }
            break;
        default:
            break;
        }
    }
    
    /**
     * Loads one page on a worker thread. It reports -1 when there is no network, 1 on success, -3
     * for a null page response, and -2 for a missing album id or any exception. When
     * Preference.current is null, nothing is posted.
     */
    class PageLoader implements Runnable {
        
        private int startIndex;

        private int endIndex;

        public PageLoader(int startIndex, int endIndex) {
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }

        @Override
        public void run() {
            try {
                int networkType = NetUtils.getNetworkType(getActivity());
                // Only the value -1 is treated as no network here.
                if(networkType == -1) {
                	handler.sendEmptyMessage(-1);
                } else {
                    if(Preference.current != null) {
                        cacheKey = Preference.current.getKey();
    	                // The host activity must be a CntvPlayer. Otherwise the cast throws, and
    	                // the catch reports -2.
    	                cntvPlayer = (CntvPlayer)getActivity();
    	                currentColumn = cntvPlayer.getCurrentVideo();
    	                albumId = currentColumn.getVideoId();
    	                if(albumId != null) {
    	                    HttpHelper helper = new HttpHelper();
    	                    String albumUrl = AppConfig.videoListUrl;
    	                    albumUrl += albumId;
    	                    String videoAlbum = helper.fetchString(albumUrl);
    	                    // The first request maps the album id to the id used for paging, taken
    	                    // from the parsed detail's extra value.
    	                    String videoId = ResponseParser.parseVideoDetail(videoAlbum).getExtra();
    	                    
    		                // Builds the page request. For example, start 10 and end 19 gives
    		                // "id=<videoId>&start=10&end=19" after the base URL.
    		                StringBuilder sb = new StringBuilder(String.valueOf(AppConfig.videoAlbumUrl));
    		                sb.append("id=");
    		                sb.append(videoId);
    		                sb.append("&start=");
    		                sb.append(startIndex);
    		                sb.append("&end=");
    		                sb.append(endIndex);
    		                String url = sb.toString();
    		
    		                String responseText = new HttpHelper().fetchString(url);                
    		                // The raw response is stored in the session before the null check, so
    		                // a null response is stored as well.
    		                Session.getInstance().setSessionId(responseText);
    		                if(responseText != null) {
    			                // The page is parsed into the shared column object, and success is
    			                // then reported to the handler.
    			                ResponseParser.parseAlbumDetail(responseText, column);
    			                handler.sendEmptyMessage(1);
    		                } else {
    		                    handler.sendEmptyMessage(-3);
    		                }
    	                } else {
    	                    handler.sendEmptyMessage(-2);
    	                } 
                    }
                }
	        } catch(Exception e) {
	            e.printStackTrace();
                Logger.errorWithTag("", "电视栏目异常为：" + e.getMessage());
	            handler.sendEmptyMessage(-2);
	        }
        }
    }
    
}
