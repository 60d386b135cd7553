/*
 * Shows the daily remote-education courses for a chosen date as a paged list with a loading
 * footer. loadCourses fetches the first page of ten for selectedDate and for the column named by
 * the title of Bundle2.current's album. Scrolling to the end while idle fetches the next page, and
 * a date picked in the dialog resets selectedDate and reloads. Each DailyCourseLoadTask runs on
 * the ThreadRunner, stores parsed rows in videoList and posts a code that DailyCourseHandler
 * applies on the main thread, which clears isLoadingMore after every result.
 */
package com.selvezo.cpcnet;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvezo.adapter.DailyAdapter;
import com.selvezo.model.Album;
import com.selvezo.model.Bundle2;
import com.selvezo.model.Video;
import com.selvezo.util.HttpHelper;
import com.selvezo.util.Logger;
import com.selvezo.util.NetUtils;
import com.selvezo.util.ResponseParser;
import com.selvezo.util.ThreadRunner;
import com.selvezo.view.MessageToast;
import com.selvezo.view.ProgressDialog2;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RemoteDailyCourseFragment extends Fragment implements AbsListView.OnScrollListener {

    ListView listView;
    ProgressDialog2 loadingDialog;
    MessageToast messageToast;
    Button dateButton;
    /**
     * The page most recently parsed by the load task; the handler either replaces the holder's
     * videos with it or appends it to them.
     */
    List<Video> videoList;
    private Calendar calendar;
    DatePickerDialog datePickerDialog;
    private ThreadRunner threadManager;
    private final int initialPage = 1;
    /**
     * Its video list is what the adapter displays and the item listener indexes, and its count
     * becomes totalCount.
     */
    Album videoListHolder;
    DailyAdapter adapter;
    private Thread loadThread;
    private AdapterView.OnItemClickListener itemClickListener = new DailyCourseItemClickListener(this);
    /**
     * Loading footer, added to the list while a further page is fetched and removed by the handler
     * on every result.
     */
    View footView = null;
    private ProgressBar footProgress = null;
    private TextView footText = null;
    private int pageSize = 10;
    private int lastVisibleIndex;
    /**
     * Set by onScroll when the last row is visible, and cleared only when a further page is
     * requested.
     */
    private boolean atListEnd;
    boolean isLoadingMore;
    boolean noMoreData;
    Handler handler = new DailyCourseHandler(this);
    String selectedDate;
    private int startIndex;
    private int endIndex;
    /**
     * Course total copied from videoListHolder after a first-page load; once the adapter holds
     * this many rows, no further page is requested.
     */
    int totalCount;
    private static final String LOAD_MORE_TYPE = "loadmore";
    private static final String UPDATE_TYPE = "update";
    private String columnId;
    private static final String TAG = "RemoteDailyCeFg";
    private int scrollBase;
    Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews(savedInstanceState);
        bindListeners();
        // selectedDate must be set before loadCourses because the load task sends it as the date
        // parameter. The yyyyMMdd format matches what DailyCourseDateSetListener produces.
        selectedDate = new SimpleDateFormat("yyyyMMdd").format(new Date());
        loadCourses();
    }

    @Override
    public void onResume() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    /**
     * bind listener
     */
    private void bindListeners() {
        dateButton.setOnClickListener(clickListener);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(itemClickListener);
    }

    private void initViews(Bundle savedInstanceState) {
        LayoutInflater inflater = this.getLayoutInflater(savedInstanceState);
        rootView = inflater.inflate(R.layout.remote_daily_cefg, null);
        messageToast = new MessageToast(getActivity());
        threadManager = new ThreadRunner();
        loadingDialog = new ProgressDialog2(getActivity(), R.style.CustomProgressDialog);
        dateButton = (Button) rootView.findViewById(R.id.timeSelBtn);
        listView = (ListView) rootView.findViewById(R.id.ceLv);
        dateButton.setTextColor(getActivity().getResources().getColor(
                R.color.list_content));
        // The button shows today's date with dashes and the picker starts on the current calendar
        // day, so the two agree until a date is picked.
        dateButton.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System
                .currentTimeMillis())));
        calendar = Calendar.getInstance(Locale.CHINA);
        datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        footView = inflater.inflate(R.layout.footview_layout, null);
        footProgress = (ProgressBar) footView.findViewById(R.id.foot_progressBar);
        footText = (TextView) footView.findViewById(R.id.foot_tipsTextView);
        footView.setVisibility(View.VISIBLE);
        footView.setClickable(false);
        videoListHolder = new Album();
    }

    final void loadCourses() {
        // Bundle2.current must be set before this fragment loads. Without it nothing is fetched
        // and only an error is logged, with no dialog or list update.
        if (Bundle2.current != null) {
            isLoadingMore = false;
            showLoadingDialog(getString(R.string.load_more_course));
            // A reload always restarts at the first page: with pageSize 10 the range is start 0 to
            // end 9, both inclusive.
            startIndex = 0;
            endIndex = startIndex + pageSize - 1;
            // The load task reads columnId when it runs, so it is set before the task is queued.
            columnId = Bundle2.current.getAlbum().getTitle();
            loadThread = new Thread(new DailyCourseLoadTask(startIndex, endIndex,
                    UPDATE_TYPE));
            threadManager.execute(loadThread);
        } else {
            Logger.errorWithTag(TAG, "初始化数据失败--------------------------------");
        }
    }

    private void showLoadingDialog(String msg) {
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.show();
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
    	ViewGroup vg=(ViewGroup)rootView.getParent();
        if(vg!=null){
        	vg.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // Example: with first visible row 5, 6 rows visible and 11 in total, lastVisibleIndex is
        // 10 and the end counts as reached because 5 + 6 equals 11. An empty list never counts as
        // the end.
        lastVisibleIndex = firstVisibleItem + visibleItemCount - 1;
        if ((firstVisibleItem + visibleItemCount == totalItemCount) && totalItemCount > 0) {
            atListEnd = true;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // More is fetched only after scrolling has stopped at the end and no fetch is in flight.
        if ((!isLoadingMore) && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && atListEnd) {
            int totalLoadedCourses = adapter.getCount();
            // Equal counts mean every course is loaded. Code 3 shows the finished toast once;
            // after that noMoreData suppresses it until a new first page resets the flag.
            if (totalLoadedCourses == totalCount) {
                if (!noMoreData) {
                    handler.sendEmptyMessage(3);
                }
            } else {
                Log.v("", "加载中------------------------------------------------------------");
                atListEnd = false;
                footProgress.setVisibility(View.VISIBLE);
                footText.setText(getActivity().getResources().getString(R.string.loading));
                if (!footView.isShown()) {
                    footView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                listView.setSelection(lastVisibleIndex - scrollBase + 2);
                listView.addFooterView(footView);
                // The next page starts where the loaded rows end: with 10 rows loaded, the range
                // is start 10 to end 19.
                startIndex = totalLoadedCourses;
                endIndex = startIndex + pageSize - 1;
                loadThread = new Thread(new DailyCourseLoadTask(startIndex, endIndex,
                        LOAD_MORE_TYPE));
                threadManager.execute(loadThread);
                // Set after queuing and cleared by the handler, so a second idle event cannot
                // queue the same page twice.
                isLoadingMore = true;
            }
        }
    }

    @Override
    public void onPause() {
        if (datePickerDialog != null && datePickerDialog.isShowing()) {
            datePickerDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        videoList = null;
        super.onDestroy();
    }

    public DatePickerDialog.OnDateSetListener dateSetListener = new DailyCourseDateSetListener(
            this);

    private View.OnClickListener clickListener = new DailyCourseDateButtonListener(this);

    private class DailyCourseLoadTask implements Runnable {
        private int startIndex;
        private int endIndex;
        private String loadType;

        /**
         * The range and load type are fixed when the task is created, while columnId and
         * selectedDate are read from the fragment when it runs.
         */
        public DailyCourseLoadTask(int startIndex, int endIndex, String loadType) {
            this.startIndex = startIndex;
            this.endIndex = endIndex;
            this.loadType = loadType;
        }

        @Override
        public void run() {
            try {
                // No connection is reported as -1. A null response, or any exception including one
                // from encoding the column id, becomes -2. On success the load type selects code 1
                // to replace the list or 2 to append to it.
                if (NetUtils.getNetworkType(getActivity()) == -1) {
                    handler.sendEmptyMessage(-1);
                } else {
                    String dataString = new HttpHelper()
                            .fetchString("http://203.0.113.47/?c=main&a=videoAlbum_list"
                                    + "&type=VIDE&column=" + URLEncoder.encode(columnId, "UTF-8") + "&dt="
                                    + selectedDate + "&start=" + startIndex + "&end="
                                    + endIndex);
                    if (dataString != null) {
                        // videoList is written here on the worker thread and read by the handler
                        // after the message arrives.
                        videoList = ResponseParser.parseVideoItems(dataString,
                                videoListHolder);
                        if (UPDATE_TYPE.equals(loadType)) {
                            handler.sendEmptyMessage(1);
                        } else if (LOAD_MORE_TYPE.equals(loadType)) {
                            handler.sendEmptyMessage(2);
                        }
                    } else {
                        handler.sendEmptyMessage(-2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                handler.sendEmptyMessage(-2);
            }
        }
    }
}
