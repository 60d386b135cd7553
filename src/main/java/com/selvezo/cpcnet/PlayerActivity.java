/*
 * Routes a play request to CntvPlayer and then closes itself. Without a network it exits at once
 * with a hint. A pushAction intent carries only a video id, and PushLoadTask fetches the details
 * in the background; on success the player starts as a select-type video, and on failure
 * MainActivity opens. Otherwise the Video comes from the intent extra, or from saved state under
 * "VideoInfo"; flag 1 launches a live stream and flag 0 a select video, both needing a GuiId. Each
 * launch passes a Timeline and the Video as extras and finishes this page.
 */
package com.selvezo.cpcnet;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.analytics.agent.Analytics;
import com.selvezo.model.Timeline;
import com.selvezo.model.Video;
import com.selvezo.util.AppConfig;
import com.selvezo.util.HttpHelper;
import com.selvezo.util.NetUtils;
import com.selvezo.util.ResponseParser;
import com.selvezo.util.ScreenUtils;
import com.selvezo.view.MessageToast;

public class PlayerActivity extends Activity {
    /** 提示框 */
    private MessageToast tipDialog;
    /** 播放意图 */
    private Intent intent;
    /** 播放视频 */
    private Video videoInfo;
    /** 状态 */
    private Bundle savedState;
    /** 载入线程 */
    private PushLoadTask loadTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Analytics.init(this);
        ScreenUtils.requestNoTitle(this);
        setContentView(R.layout.play_layout);
        tipDialog = new MessageToast(this);
        // 判断网络
        if (NetUtils.getNetworkType(this) == -1) {
            tipDialog.showMessage(getResources().getString(R.string.connect_net_fail));
            finish();
        } else {
            // savedState keeps the restore bundle so checkAndPlay can fall back to it when the
            // intent carries no video.
            savedState = savedInstanceState;
            intent = getIntent();
            if (intent == null) {
                tipDialog.showMessage(getResources().getString(R.string.connnet_fail));
                finish();
            } else if ("pushAction".equals(intent.getAction())) {
                // 推送过来的消息
                Analytics.onEvent(intent.getStringExtra("tjPush"), "", "推送消息", 0, this);
                // A push delivers only a video id string in the "video" extra, and PushLoadTask
                // fetches the full Video from it.
                String vin = intent.getStringExtra("video");
                loadTask = new PushLoadTask();
                loadTask.execute(vin);
            } else {
                videoInfo = (Video) intent.getSerializableExtra("video");
                checkAndPlay(savedState);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (tipDialog != null) {
            tipDialog.cancel();
        }
        Analytics.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
    }

    private void checkAndPlay(Bundle savedInstanceState) {
        // 判断视频信息
        if (videoInfo == null) {
            // The saved bundle is consulted only when the intent gave no video. If both are empty,
            // the page closes with a URL-error hint.
            if (savedInstanceState != null) {
                videoInfo = (Video) savedInstanceState
                        .getSerializable("VideoInfo");
            }
            if (videoInfo == null) {
                tipDialog.showMessage(getResources().getString(R.string.url_error));
                finish();
                return;
            }
        }
        // Flags 1 and 0 both launch, but only with a non-null GuiId. Any other flag or a null id
        // ends the page; for example, flag 2 with a valid id still fails here.
        if (videoInfo.getFlag() == 1 && videoInfo.getGuiId() != null) {
            launchPlayer();
        } else if (videoInfo.getFlag() == 0 && videoInfo.getGuiId() != null) {
            launchPlayer();
        } else {
            tipDialog.showMessage(getResources().getString(R.string.url_error));
            finish();
        }
    }

    /**
     * 启用视频播放器
     */
    private void launchPlayer() {
        // 判断是否是直播频道进行想不同的选取
        if (videoInfo.getFlag() == 1) {
            // 直播
            Bundle bundle = new Bundle();
            // The live Timeline takes the flag as its index and the GuiId as its id. Its alias is
            // the title, or an empty alias when the title is null or empty.
            Intent live_intent = new Intent(PlayerActivity.this, CntvPlayer.class);
            live_intent.putExtra("VIDEOTYPE", AppConfig.liveType);
            Timeline liveInfo = new Timeline();
            liveInfo.setIndex(videoInfo.getFlag());
            liveInfo.setId(videoInfo.getGuiId());
            if (videoInfo.getTitle() != null
                    && !videoInfo.getTitle().equals("")) {
                liveInfo.setAlias(videoInfo.getTitle());
            } else {
                liveInfo.setAlias("");
            }
            // A GuiId of length 0 or 1 starts nothing and leaves this page open with no hint.
            if (videoInfo.getGuiId().length() <= 1) {
                // 非法地址
            } else {
                bundle.putSerializable("VideoInfo", liveInfo);
                bundle.putSerializable("video", videoInfo);
                live_intent.putExtras(bundle);
                startActivity(live_intent);
                // finish runs right after startActivity so this routing page does not stay on the
                // back stack. overridePendingTransition follows to set the fade animation for the
                // switch.
                finish();
                overridePendingTransition(R.anim.fade, R.anim.hold);
            }
        } else {
            Intent select_intent = new Intent(PlayerActivity.this, CntvPlayer.class);
            startPlayerIntent(select_intent);
        }
    }
    
    /**
     * 启动视频播放器意图
     */
    private void startPlayerIntent(Intent playerIntent) {
        // Shared by the flag-0 path and the push path. It fills the caller's intent, which the
        // push path has already set to pushAction, with the select video type and the same
        // Timeline and Video extras as the live path.
        Bundle bundle = new Bundle();
        playerIntent.putExtra("VIDEOTYPE", AppConfig.selectType);
        Timeline selectInfo = new Timeline();
        selectInfo.setIndex(videoInfo.getFlag());
        selectInfo.setId(videoInfo.getGuiId());
        if (videoInfo.getTitle() != null && !videoInfo.getTitle().equals("")) {
            selectInfo.setAlias(videoInfo.getTitle());
        } else {
            selectInfo.setAlias("");
        }
        if (videoInfo.getGuiId().length() <= 1) {
            // 非法地址
        } else {
            bundle.putSerializable("VideoInfo", selectInfo);
            bundle.putSerializable("video", videoInfo);
            playerIntent.putExtras(bundle);
            startActivity(playerIntent);
            finish();
            overridePendingTransition(R.anim.fade, R.anim.hold);
        }
    }
    
    @Override
    protected void onDestroy() {
        // A running fetch is cancelled on destroy. A cancelled AsyncTask does not reach
        // onPostExecute, so handleResult cannot start another page after this one is gone.
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
        super.onDestroy();
    }
    
    /**
     * 推送视频任务
     *
     */
    class PushLoadTask extends AsyncTask<String, Void, Integer> {
        @Override
        protected Integer doInBackground(String... args) {
            return loadVideo(args);
        }
        
        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            handleResult(result);
        }
        
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        
        protected Integer loadVideo(String... args) {
            try {
                // The fetch is tried only when getNetworkType returns 1. Any other type, a null
                // response or an exception gives -1.
                if (NetUtils.getNetworkType(PlayerActivity.this) == 1) {
                    String vin = args[0];
                    HttpHelper http = new HttpHelper();
                    String json = http
                            .fetchString(AppConfig.videoListUrl + vin);
                    if (json != null) {
                        // videoInfo is written here on the worker thread and read in handleResult
                        // on the UI thread after the task completes.
                        videoInfo = ResponseParser
                                .parseVideoDetail(json);
                        return 1;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return -1;
        }
        
        protected void handleResult(Integer result) {
            if (result == 1) {
                // Forcing flag 0 makes the pushed video play as a select-type item whatever the
                // server returned, and vdPath is set to a fixed label.
                videoInfo.setFlag(0);
                videoInfo.setVdPath("推送消息");
                Intent intent = new Intent(PlayerActivity.this, CntvPlayer.class);
                intent.setAction("pushAction");
                startPlayerIntent(intent);
            } else {
                // On failure a hint is shown, MainActivity is opened and this page closes.
                tipDialog.showMessage(getResources().getString(R.string.connnet_fail));
                Intent intent = new Intent(PlayerActivity.this,
                        MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }
}
