/*
 * Shows the saved watch history. On creation a loading dialog is shown and a PlayHistoryLoader is
 * started on a new thread. loadHistory reads each serialized Video file from playHistoryDir and
 * each PhonePaper file from playBookDir, turns the papers into Videos tagged ARTI, and sorts the
 * combined list. The right title button toggles an edit mode that shows the select-all and delete
 * bar. Checked state lives in PlayHistoryAdapter's static checked map, keyed by list position, so
 * it is rebuilt whenever historyList is reloaded. Deleting removes each checked row's XML file and
 * then reloads from disk.
 */
package com.selvezo.cpcnet;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.analytics.agent.Analytics;
import com.selvezo.adapter.PlayHistoryAdapter;
import com.selvezo.model.PhonePaper;
import com.selvezo.model.Video;
import com.selvezo.util.AppConfig;
import com.selvezo.util.BitmapUtil;
import com.selvezo.util.ItemComparator;
import com.selvezo.util.ScreenUtils;
import com.selvezo.util.XmlStore;
import com.selvezo.view.MessageToast;
import com.selvezo.view.ProgressDialog2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** 观看记录页面
 * 
 *
 */
public class PlayHistoryActivity extends Activity implements View.OnClickListener {
  
    /** 全选 */
    private Button selectAllButton;
    
    /** 删除按钮 */
    private Button deleteButton;
    
    /** 左上角返回按钮 */
    private Button leftButton;
    
    /** 收藏和删除按钮 */
    Button rightButton;
    
    /** 抬头标题栏 */
    private TextView titleView;
    
    /** 观看记录列表适配器 */
    PlayHistoryAdapter historyAdapter;
    
    /** 观看记录列表控件 */
    ListView historyListView;
    
    /** 观看记录内容容器 */
    List<Video> historyList;
    
    /** 按钮容器布局 */
    private LinearLayout buttonLayout;
    
    /** 进度显示框 */
    ProgressDialog2 loadingDialog;
    
    /** 文件存储辅助类 */
    private XmlStore fileStore;
    
    /** 无网显示图标 */
    ImageView noNetworkImage;
    
    /** 提示条 */
    MessageToast tipDialog;
    
    /** 是否编辑模式 */
    boolean editMode;
    
    /**
     * Analytics is initialized and the no-title request is made before setContentView, because a
     * window feature has to be requested before content is set. initViews must run before
     * setListeners, which attaches to the views it looks up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.init(this);
        ScreenUtils.requestNoTitle(this);
        setContentView(R.layout.play_history);
        initViews();
        setListeners();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPause(this);
        // Any pending tip is cancelled so it does not stay on screen after the page leaves the
        // foreground.
        if (tipDialog != null) {
            tipDialog.cancel();
        }
    }
    
    /**
     * All four buttons share this activity's onClick, which dispatches on view id. Row taps go to
     * a separate PlayHistoryItemClickListener instead.
     */
    private void setListeners() {
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        selectAllButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        historyListView.setOnItemClickListener(itemClickListener);
    }
    
    private void initViews() {
        fileStore = XmlStore.getInstance();
        tipDialog = new MessageToast(this);
        leftButton = (Button) findViewById(R.id.leftBtn);
        leftButton.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.backbtn_selector));
        titleView = (TextView) findViewById(R.id.centerTitle);
        titleView.setText(R.string.playHis);
        titleView.setTextColor(getResources().getColor(
                R.color.top_title_fontcolor));
        rightButton = (Button) findViewById(R.id.rightBtn);
        rightButton.setText(R.string.collect_delete);
        rightButton.setTextColor(getResources().getColor(
                R.color.top_title_fontcolor));
        rightButton
                .setBackgroundResource(R.drawable.collectbtn_title_delete_selector);
        historyListView = (ListView) findViewById(R.id.playhistoryListview);
        selectAllButton = (Button) findViewById(R.id.playhistoryAll);
        deleteButton = (Button) findViewById(R.id.playhistoryDelete);
        noNetworkImage = (ImageView) findViewById(R.id.noNetWorkImg);
        buttonLayout = (LinearLayout) findViewById(R.id.playhistoryButtonLinearlayout);
        
        // The list starts empty and is filled by loadHistory. The loading dialog is shown before
        // the background load starts, and back or an outside touch can dismiss it.
        historyList = new ArrayList<Video>();
        loadingDialog = new ProgressDialog2(this, R.style.CustomProgressDialog);
        loadingDialog.setMessage(getResources().getString(R.string.loading));
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.show();
        startLoading();
    }
    
    /**
     * Runs a PlayHistoryLoader, given this activity, on a new plain thread so its work stays off
     * the UI thread.
     */
    private void startLoading() {
        new Thread(new PlayHistoryLoader(this)).start();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    
    /**
     * 读取观看记录
     */
    final void loadHistory() {
        // Entries are appended, not replaced, so callers must clear historyList first, as
        // deleteSelected does. A path that is not a directory is skipped, and each file is
        // deserialized through XmlStore.
        File vdFileDir = new File(AppConfig.playHistoryDir);
        if (vdFileDir.isDirectory()) {
            File[] files = vdFileDir.listFiles();
            if (files.length > 0) {
                for (File file : files) {
                    Video hisVideo = (Video) fileStore.loadObject(file);
                    historyList.add(hisVideo);
                    System.out.println("王五+1");
                }
            }
        }
        // Each PhonePaper is copied into a Video tagged with tjType ARTI, carrying its id, image,
        // title, url and time. The list therefore holds one type, and deleteSelected can tell
        // which directory a row came from.
        File ppFileDir = new File(AppConfig.playBookDir);
        if (ppFileDir.isDirectory()) {
            File[] files = ppFileDir.listFiles();
            if (files.length > 0) {
                for (File file : files) {
                    PhonePaper hisPaper = (PhonePaper) fileStore.loadObject(file);
                    Video hisVideo = new Video();
                    hisVideo.setTjType("ARTI");
                    hisVideo.setVideoId(hisPaper.getId());
                    hisVideo.setCover(hisPaper.getImg());
                    hisVideo.setTitle(hisPaper.getTitle());
                    hisVideo.setUrl(hisPaper.getUrl());
                    hisVideo.setCurrentTime(hisPaper.getTime());
                    historyList.add(hisVideo);
                    System.out.println("王五+6");
                }
            }
        }
        // Sorting runs once after both sources are merged, so videos and articles interleave in
        // ItemComparator's order rather than grouping by directory.
        sortHistory();
    }
    
    /**
     * 对观看记录排序
     */
    private void sortHistory() {
        ItemComparator fc = new ItemComparator();
        Collections.sort(historyList, fc);
    }
    
    /**
     * 各种控件响应
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftBtn:
                finish();
                break;
            case R.id.rightBtn:
                toggleEditMode();
                break;
            case R.id.playhistoryAll:
                selectAll();
                break;
            case R.id.playhistoryDelete:
                deleteSelected();
                break;
            default:
                break;
        }
    }
    
    /**
     * 删除选中记录
     */
    private void deleteSelected() {
        // Checked state is read by list position, so positions here must match the adapter's rows.
        // Example: with three rows and positions 0 and 2 checked, two XML files are deleted, the
        // list is cleared and reloaded from disk, and the map is rebuilt as 0→false for the one
        // remaining row.
        int len = historyList.size();
        if (len > 0) {
            if (PlayHistoryAdapter.getCheckedMap().containsValue(true)) {
                for (int i = 0; i < len; i++) {
                    if (PlayHistoryAdapter.getCheckedMap().get(i)) {
                        Object tempObject = historyList.get(i);
                        if (tempObject instanceof Video) {
                            Video video = (Video) tempObject;
                            // The file name is rebuilt as directory + video id + ".xml", and ARTI
                            // rows map back to the article directory. Deletion therefore only hits
                            // files stored under that naming.
                            if (video.getTjType().equals("ARTI")) {
                                File delFile = new File(AppConfig.playBookDir
                                        + video.getVideoId() + ".xml");
                                delFile.delete();
                            } else {
                                File delFile = new File(AppConfig.playHistoryDir
                                        + video.getVideoId() + ".xml");
                                delFile.delete();
                            }
                        }
                    }
                }
                // The whole list is reloaded from disk rather than trimmed in place, which keeps
                // positions and the checked map in line with what is actually stored.
                if (!historyList.isEmpty()) {
                    historyList.clear();
                }
                PlayHistoryAdapter.getCheckedMap().clear();
                loadHistory();
                // Every surviving position is reset to unchecked so the map has an entry for each
                // row.
                if (!historyList.isEmpty()) {
                    PlayHistoryAdapter.getCheckedMap().clear();
                    int len1 = historyList.size();
                    for (int i = 0; i < len1; i++) {
                        PlayHistoryAdapter.getCheckedMap().put(i, false);
                    }
                    historyAdapter.notifyDataSetChanged();
                } else {
                    // With nothing left, the edit button and bottom bar are hidden, and the image
                    // view shows the no-history picture.
                    rightButton.setVisibility(View.GONE);
                    buttonLayout.setVisibility(View.GONE);
                    noNetworkImage.setVisibility(View.VISIBLE);
                    noNetworkImage.setImageBitmap(BitmapUtil.decodeResourceScaled(
                            R.drawable.no_his, this));
                }
            } else {
                // Pressing delete with nothing checked only shows a hint and changes no state.
                tipDialog.showMessage(getResources().getString(R.string.not_select));
            }
        }
    }
    
    /**
     * 选中所有记录
     */
    private void selectAll() {
        // Marks each current position checked. On an empty list nothing happens and the adapter is
        // not refreshed.
        int len = historyList.size();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                PlayHistoryAdapter.getCheckedMap().put(i, true);
            }
            historyAdapter.notifyDataSetChanged();
        }
    }
    
    /**
     * 记录项单击监听器
     */
    private AdapterView.OnItemClickListener itemClickListener = new PlayHistoryItemClickListener(this);
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 1024 finishes the page. Every key, including that one, is still passed on to
        // the default handling.
        switch (keyCode) {
            case 1024:
                finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * 切换编辑模式并更新显示
     */
    private void toggleEditMode() {
        // editMode starts false, so the first tap takes the else branch: the adapter leaves edit
        // mode, the bar is hidden, every row is unchecked and the flag is set true. The next tap
        // enters edit mode, shows the bar, changes the button to cancel and clears the flag. The
        // flag therefore tells what the next tap will do, not what is currently shown.
        if (editMode) {
            rightButton.setText(R.string.cancle);
            historyAdapter.setEditMode(true);
            historyAdapter.notifyDataSetChanged();
            buttonLayout.setVisibility(View.VISIBLE);
            editMode = false;
        } else {
            historyAdapter.setEditMode(false);
            rightButton.setText(R.string.collect_delete);
            historyAdapter.notifyDataSetChanged();
            buttonLayout.setVisibility(View.GONE);
            int len = historyList.size();
            if (len > 0) {
                for (int i = 0; i < len; i++) {
                    PlayHistoryAdapter.getCheckedMap().put(i, false);
                }
                historyAdapter.notifyDataSetChanged();
            }
            editMode = true;
        }
    }
    
    /**
     * 观看记录处理类
     *
     */
    Handler uiHandler = new PlayHistoryHandler(this);
}
