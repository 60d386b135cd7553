/*
 * Drives playback state from numbered messages. Messages 33 and 3 resume and pause the video view,
 * 10 toggles between them, and the others show, hide or reschedule the controls or forward to
 * player methods. Message 0 is a progress tick: it checks the network, refreshes the clock and
 * battery, shows or hides the buffering view, moves the progress bar and reposts itself one second
 * later through controlHandler until exiting or isReady is set.
 */
package com.selvezo.cpcnet;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selvezo.util.AppUtils;
import com.selvezo.util.Logger;

class PlayerProgressHandler extends Handler {

	final CntvPlayer player;

	PlayerProgressHandler(CntvPlayer cntvPlayer) {
		player = cntvPlayer;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 33:

			if(null!=player.videoView){
			player.playPauseButton.setBackgroundResource(R.drawable.btn_pause);
			player.videoView.start();
			player.reportPlaying();
			// Posting 0 restarts the progress ticks that a pause stops.
			player.controlHandler.sendEmptyMessage(0);
			Logger.error("RESUME---"+player.currentPosition);
			}
			break;
		
		case 3://paused
			if (player.videoView != null) {
				player.videoView.pause();
				player.reportPaused();
				player.updatePauseButton();
				player.cancelHideControls();
				player.showControls();
				// Removing pending 0 messages stops the progress ticks while paused.
				player.controlHandler.removeMessages(0);
				Logger.error("PAUSE---"+player.currentPosition);
			}
			break;
		case 9:
			player.updatePauseButton();
			break;
		case 7:
			player.isActivityVisible = true;
			break;
		case 14:
			player.videoView.setVideoURI(player.videoUri);
			break;
		case 1:
			player.hideControls();
			break;
		case 0:
			if (player.videoView != null) {
				// The alert is built once per outage, since isStatsStarted stays true until its OK
				// button clears it. Returning here also skips the repost, so ticks stop until
				// message 0 is sent again.
				if  (!AppUtils.isNetworkAvailable(player) &&player.isWifiRestricted) {
					if (!player.isStatsStarted) {
						player.isStatsStarted = true;
						player.errorDialogBuilder = new AlertDialog.Builder(
								player);
						player.errorDialogBuilder.setTitle("提示");
						player.errorDialogBuilder.setMessage("网络不可用，请检查网络");
						player.errorDialogBuilder.setPositiveButton("确 定",new NetworkAlertOkListener(this));
						player.errorDialogBuilder.show();
					}
					return;

				}
				player.lastModifyText.setText(AppUtils.getCurrentTime());
				// retryCount holds the battery level written by BatteryLevelReceiver.
				player.updateBattery(player.retryCount);


				int currentTime = player.videoView.getCurrentPosition();
				Logger.infoWithTag("PROGRESS_CHANGED","--mVideoView.getCurrentPosition()==...."+player.videoView.getCurrentPosition());

				// The buffering check runs only with a source set, the player visible, playing and
				// not exiting, isReady false and isWifiRestricted true; when paused or
				// unrestricted the buffering view is just hidden.
				if (null != player.videoUri
						&& !player.isExiting
						&& player.isActivityVisible
						&& !player.resumeFromPause
						&& !player.isReady && player.isWifiRestricted) {
					// progress advanced less than 500 ms since the last tick: show the buffering view
					int fee = (int) (currentTime - player.currentPosition);
					if (fee >= -500 && fee >= 500) {
						if (player.bufferLayout!= null) {
							player. bufferLayout.setVisibility(View.GONE);
						}
					}else{
						Logger.infoWithTag("PROGRESS_CHANGED","--buffering...."+ fee);
						if (player.bufferLayout!= null) {
							player.bufferLayout.setVisibility(View.VISIBLE);
						}
					}
				} else if ((player.resumeFromPause||!player.isWifiRestricted)
						&& player.bufferLayout!= null) {
					player. bufferLayout.setVisibility(View.GONE);
				}
				// Stored after the comparison, so the next tick measures against this one.
				player.currentPosition = currentTime;
				if (!player.isLiveStream) {
					if (player.currentVideoInfo != null
							&& player.currentVideoInfo.getChapterCount()> 0) {
						// chapterStart is multiplied by 1000 to match the millisecond position:
						// with chapterStart 300 and a position of 12000, the bar shows 312000.
						player.progressBar.setProgress(player.chapterStart* 1000 + currentTime);
						player.currentTimeText.setText(player.formatTime(currentTime
								+ player.chapterStart * 1000));
					} else {
						player.progressBar.setProgress(currentTime);
						player.currentTimeText.setText(player.formatTime(currentTime));
					}

					player.videoTitle = player.currentTimeText.getText().toString();
					if (player.isWifiRestricted) {
						// The buffer percentage is scaled to the chapter range when sections
						// exist, for example 40 percent with chapterDuration 600 gives 40 * 600000
						// / 100 = 240000, and to the bar maximum otherwise.
						int percent = player.videoView.getBufferPercentage();
						int secondaryProgress = 0;
						if (player.currentVideoInfo != null
								&& player.sectionList != null
								&& player.sectionList.size() > 0) {
							secondaryProgress = (percent * player.chapterDuration * 1000)/ 100;
						} else {
							secondaryProgress = (percent * player.progressBar.getMax()) / 100;
						}
						player.progressBar.setSecondaryProgress(secondaryProgress);
						Logger.info("====secondaryProgress-------" + secondaryProgress);

					} else {
						player.progressBar.setSecondaryProgress(0);
					}

				}
				if (!player.isExiting && !player.isReady) {
					player.controlHandler.removeMessages(0);
					// Clearing pending ticks before posting keeps at most one tick queued.
					player.controlHandler.sendEmptyMessageDelayed(0, 1000);
				}
			}
			break;

		case 10:
			// resumeFromPause true means the video is paused, so this branch starts it; the flag
			// is flipped at the end, so alternate taps pause and resume.
			if (player.resumeFromPause) {
				player.videoView.start();
				player.reportPlaying();
				player.playPauseButton.setBackgroundResource(R.drawable.btn_pause);
				player.cancelHideControls();
				player.scheduleHideControls();
				player.isActivityVisible = true;
			} else {
				player.videoView.pause();
				player.reportPaused();
				player.playPauseButton.setBackgroundResource(R.drawable.btn_play);
				player.cancelHideControls();
				player.showControls();
				player.isActivityVisible = false;
			}
			player.resumeFromPause = !player.resumeFromPause;
			break;

		case 11:
			player.cancelHideControls();
			player.scheduleHideControls();
			break;

		case 12:
			player.cancelHideControls();
			player.scheduleHideControls();
			break;

		case 17:
			player.handlePause();
			break;
		case 15:
			if (player.shareDialog.isShowing()) {
				player.shareDialog.dismiss();
			}
			break;
		case 16:
			player.resumePlayback();
			break;

		}
		// The base Handler also receives every message after the cases above.
		super.handleMessage(msg);
	}
}
