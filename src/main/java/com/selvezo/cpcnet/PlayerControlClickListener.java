/*
 * Routes clicks on the player's buttons to state changes on the player or to messages for its
 * handlers. Both exit buttons post message 5 at most once, guarded by isExiting; previous and next
 * step through playList or, with one entry or none, post 11 or 12 instead. The display-mode button
 * flips between portrait and landscape and resizes the title layout from the screen metrics, the
 * save button toggles a favorite file, and the share button opens the share dialog and posts 17.
 */
package com.selvezo.cpcnet;

import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.analytics.agent.Analytics;
import com.selvezo.util.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 播放器 UI 组件点击事件统一处理
 * 包括退出、返回、播放暂停、快进、静音、全屏切换、收藏、分享等
 */
class PlayerControlClickListener implements View.OnClickListener {

    /**
     * The player activity whose fields and handlers every branch reads and changes.
     */
    final CntvPlayer player;

    PlayerControlClickListener(CntvPlayer cntvPlayer) {
        this.player = cntvPlayer;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_exit) {
            // 退出播放器
            player.isActivityVisible = false;
            // isExiting latches, so repeated taps send message 5 only once.
            if (!player.isExiting) {
                player.isExiting = true;
                player.backHandler.sendEmptyMessage(5);
            }

        } else if (v.getId() == R.id.btn_back) {
            // 上一集
            if (player.playList == null || player.playList.size() <= 1) {
                // Without a list to step through, the tap only posts message 11.
                player.controlHandler.sendEmptyMessage(11);
            } else {
                // The index is moved first, then playListItem is given the new value.
                player.playListIndex--;
                player.playListItem(player.playListIndex);
            }

        } else if (v.getId() == R.id.btn_play_pause) {
            // 播放/暂停切换
            player.controlHandler.sendEmptyMessage(10);

        } else if (v.getId() == R.id.btn_forward) {
            // 下一集
            if (player.playList == null || player.playList.size() <= 1) {
                player.controlHandler.sendEmptyMessage(12);
            } else {
                player.playNextVideo();
            }

        } else if (v.getId() == R.id.btn_voice) {
            // 静音/取消静音
            if (player.audioManager == null) {
                // Without an audio manager the tap is ignored and the mute flag stays as it was.
                return;
            }
            // Only the flag is flipped; setVolume is then called again with the stored
            // currentVolume, which is not changed here.
            if (player.isMuted) {
                player.isMuted = false;
            } else {
                player.isMuted = true;
            }
            player.setVolume(player.currentVolume);

        } else if (v.getId() == R.id.diaplay_mode) {
            // 切换全屏/竖屏显示模式
            if (player.isFullScreen) {
                // 切换到竖屏
                player.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // Portrait shows the video list below the player.
                player.videoListLayout.setVisibility(View.VISIBLE);
                DisplayMetrics dm = new DisplayMetrics();
                player.getWindowManager().getDefaultDisplay().getMetrics(dm);
                int w = dm.widthPixels;
                int h = dm.heightPixels;

                ViewGroup.LayoutParams params = player.titleLayout.getLayoutParams();
                // Integer division runs first: on a 1920-pixel-high screen 1920 / 7 = 274, times 3
                // gives a title area of 822 pixels.
                params.height = h / 7 * 3;
                params.width = w;

                player.applyScreenMode(1);

            } else {
                // 切换到全屏
                player.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                player.videoListLayout.setVisibility(View.GONE);

                // Landscape hides the video list and the status bar, and the title layout takes
                // the full width and height reported by the display.
                player.getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);

                DisplayMetrics dm = new DisplayMetrics();
                player.getWindowManager().getDefaultDisplay().getMetrics(dm);
                int w = dm.widthPixels;
                int h = dm.heightPixels;

                ViewGroup.LayoutParams params = player.titleLayout.getLayoutParams();
                params.height = h;
                params.width = w;

                player.applyScreenMode(0);
            }

        } else if (v.getId() == R.id.saveBtn) {
            // 收藏/取消收藏
            try {
                // Nothing happens without a favoriteFile; whether it exists decides between
                // removing and adding the favorite.
                if (player.favoriteFile != null) {
                    // The analytics event is sent before the branch, so it fires for both adding
                    // and removing.
                    Analytics.onEvent(
                            player.currentVideo.getTitle() + "_"
                                    + player.currentVideo.getTjType(), "视频集", "收藏",
                            0, player);

                    if (player.favoriteFile.exists()) {
                        // 取消收藏
                        player.favoriteFile.delete();
                        player.exitToast.show(player.getResources().getString(R.string.collect_cancel));
                        player.saveImage.setBackgroundResource(R.drawable.player_fav_off);
                    } else {
                        // 添加收藏
                        if (player.currentVideo == null
                                || player.currentVideo.getVideoId() == null) {
                            return;
                        }

                        SimpleDateFormat sdf = new SimpleDateFormat(
                                "yyyy年MM月dd日   HH:mm:ss");
                        Date date = new Date(System.currentTimeMillis());
                        String formatDate = sdf.format(date);
                        // The time of saving is stored in the video's group field before the
                        // object is written.
                        player.currentVideo.setGroup(formatDate);

                        // The video is written under videoCacheDir keyed by its video id, the same
                        // directory and id the collection screen deletes from; the button image
                        // follows the returned result.
                        boolean isSuc = player.dataManager.saveObject(player.currentVideo,
                                player.currentVideo.getVideoId(), AppConfig.videoCacheDir);
                        if (isSuc) {
                            player.exitToast.show(player.getResources().getString(R.string.collect_success));
                            player.saveImage.setBackgroundResource(R.drawable.player_fav_on);
                        } else {
                            player.exitToast.show(player.getResources().getString(R.string.collect_fail));
                            player.saveImage.setBackgroundResource(R.drawable.player_fav_off);
                        }
                    }
                }
            } catch (Exception ex) {
                // Any exception thrown in this branch is printed and dropped, leaving the button
                // image as it was.
                ex.printStackTrace();
            }

        } else if (v.getId() == R.id.shareBtn) {
            // 分享
            player.shareDialog.show();
            // Message 17 is posted after the dialog is shown, and the pause button is updated to
            // match.
            player.controlHandler.sendEmptyMessage(17);
            player.updatePauseButton();

        } else if (v.getId() == R.id.leftBtn_zzp) {
            // 退出播放器
            player.isActivityVisible = false;
            // Same exit path as the exit button, latched by isExiting.
            if (!player.isExiting) {
                player.isExiting = true;
                player.backHandler.sendEmptyMessage(5);
            }
        }
    }
}
