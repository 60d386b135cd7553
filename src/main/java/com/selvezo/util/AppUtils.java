/*
 * Static helpers: URI scheme tests, network availability, a shared exit confirmation dialog,
 * zero-padded clock strings, last path segment extraction, and launching CntvPlayer with a
 * timeline list. The exit dialog keeps its builder and dialog in static fields and is built under
 * SYNC_LOCK. Its button listeners, CancelClickListener and ExitClickListener, reset dialogBuilder
 * to null when clicked. Failures in the URI, network and dialog helpers are caught and turned into
 * false or a printed stack trace rather than thrown.
 */
package com.selvezo.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import com.selvezo.cpcnet.CntvPlayer;
import com.selvezo.cpcnet.R;
import com.selvezo.model.Timeline;

import java.util.ArrayList;
import java.util.Calendar;

public class AppUtils {

	/**
	 * A string literal, so the lock is the interned instance shared by any code synchronizing on
	 * the same text.
	 */
	public static final String SYNC_LOCK = "synchronized";
	private static final String TAG = "Utils";
	static AlertDialog.Builder dialogBuilder = null;
	private static Dialog currentDialog = null;

	// 根据Uri判断文件来源
	public static boolean isHttpUri(Context context, Uri uri) {
		boolean ischeck = false;
		try {
			if (uri != null) {
								
				if (uri.toString() != null
						&& uri.toString().contains("http")
						&& uri.getScheme() != null
						&& uri.getScheme().toLowerCase().contains("http")) {
					ischeck = true;
				} else 
	            if(uri.toString() != null
	            && uri.toString().contains("rtsp")
	            && uri.getScheme() != null
	            && uri.getScheme().toLowerCase().contains("mms")){
	                ischeck = true;
	            }
				Logger.infoWithTag(TAG, "---checkUri()--getScheme()=="+uri.getScheme());
			}
		} catch (Exception e) {
		}

		return ischeck;
	}
	
public static boolean isStreamUri(Context context, Uri uri) {
		
		boolean ischeck = false;
		try {
			if (uri != null) {
								
				if ((uri.toString() != null
						&& uri.toString().toLowerCase().contains("m3u8")) 
						|| uri.toString().contains("rtsp")) {
					ischeck = true;
				}
				Logger.infoWithTag(TAG, "---checkUri()--getScheme()=="+uri.getScheme());
			}
		} catch (Exception e) {
		}

		return ischeck;
	}
	

	/**
	 * 判断网络连通状态
	 * @param context
	 * @return 网络情况的boolean型，true,网络可用。fasle,网络不可用
	 */
	
	public static boolean isNetworkAvailable(Context context) {
		// False when there is no active network, when it is not available, or when the lookup
		// throws, for example on a null context.
		boolean isNetWork = false;
		try {
			ConnectivityManager cmgr = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cmgr.getActiveNetworkInfo();
			if (info != null) {
				isNetWork = info.isAvailable();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isNetWork;
	}

/**
 * so to show the confirm dialog when exit 
 * @param tapbar whether the activity is finished when the positive button is clicked
 */
	public static void showExitDialog(final String title, final String ok,
			final String cancle, final String msg, final boolean tapbar,
			final Activity activity) {
		try {
			synchronized (SYNC_LOCK) {
				dialogBuilder = new AlertDialog.Builder(activity);
				
				// Title and message fall back to fixed texts when null, while a null ok or cancel
				// label leaves that button off the dialog.
				if (dialogBuilder != null && title != null) {
					dialogBuilder.setTitle(title);
				} else if (dialogBuilder != null) {
					dialogBuilder.setTitle("提示");
				}
				if (dialogBuilder != null && msg != null) {
					dialogBuilder.setMessage(msg);
				} else {
					dialogBuilder.setMessage("确定要退出么？");
				}
				if (dialogBuilder != null && ok != null) {
					dialogBuilder.setPositiveButton(ok, new ExitClickListener(tapbar, activity));
				}
				if (dialogBuilder != null && cancle != null) {
					dialogBuilder.setNegativeButton(cancle, new CancelClickListener());
				}
				if (dialogBuilder != null) {
					currentDialog = dialogBuilder.create();
				}

				if (currentDialog != null && currentDialog.isShowing()) {
					currentDialog.dismiss();
				}
				if (currentDialog != null) {
					currentDialog.show();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取当前时间,以,hh:mm:ss形式展现
	 * 
	 * @return
	 */
	public static String getCurrentTime() {
		Calendar calendarTimer = Calendar.getInstance();
		int hour = calendarTimer.get(Calendar.HOUR_OF_DAY);
		int minute = calendarTimer.get(Calendar.MINUTE);
		int sec = calendarTimer.get(Calendar.SECOND);
		String hourstr = "0";
		String minutestr = "0";
		String secstr = "0";
		// Each field is padded to two digits from the default-zone Calendar, so 9:05:07 becomes
		// "09:05:07" and 14:30:00 stays "14:30:00".
		if (hour == 0) {
			hourstr = "00";
		} else if (hour > 0 && hour < 10) {
			hourstr = "0" + hour;
		} else {
			hourstr = String.valueOf(hour);
		}
		if (minute == 0) {
			minutestr = "00";
		} else if (minute > 0 && minute < 10) {
			minutestr = "0" + minute;
		} else {
			minutestr = String.valueOf(minute);
		}
		if (sec == 0) {
			secstr = "00";
		} else if (sec > 0 && sec < 10) {
			secstr = "0" + sec;
		} else {
			secstr = String.valueOf(sec);
		}

		return new StringBuilder().append(hourstr).append(":").append(
				minutestr).append(":").append(secstr).toString();
	}
	
	
	/**
	 * 获取当前时间,以,hh:mm形式展现
	 * 
	 * @return
	 */
	public static String getCurrentHourMinute() {
		// Same padding as getCurrentTime, but only hours and minutes are returned, for example
		// "07:45".
		Calendar calendarTimer = Calendar.getInstance();
		int hour = calendarTimer.get(Calendar.HOUR_OF_DAY);
		int minute = calendarTimer.get(Calendar.MINUTE);
		int sec = calendarTimer.get(Calendar.SECOND);
		String hourstr = "0";
		String minutestr = "0";
		String secstr = "0";
		if (hour == 0) {
			hourstr = "00";
		} else if (hour > 0 && hour < 10) {
			hourstr = "0" + hour;
		} else {
			hourstr = String.valueOf(hour);
		}
		if (minute == 0) {
			minutestr = "00";
		} else if (minute > 0 && minute < 10) {
			minutestr = "0" + minute;
		} else {
			minutestr = String.valueOf(minute);
		}
		if (sec == 0) {
			secstr = "00";
		} else if (sec > 0 && sec < 10) {
			secstr = "0" + sec;
		} else {
			secstr = String.valueOf(sec);
		}

		return new StringBuilder().append(hourstr).append(":").append(
				minutestr).toString();
	}
	

	/**
	 * 获取路径中最后一个 / 之后的部分
	 * 
	 * @param url
	 * @return
	 */
	public static String getLastPathSegment(String url) {
		String urlEvn = url;

		if (urlEvn != null) {
			String[] strArray = urlEvn.split("/");

			if (strArray != null && strArray.length > 1) {
				urlEvn = strArray[strArray.length - 1];
			}
		}
		

		return urlEvn;
	}

	public static void startPlayer(Context context, ArrayList<Timeline> timelines, int position) {
		// The extras are "VideoPlayList" (the Serializable list) and "VideoPlayListPos" (the int
		// start index). context must be an Activity, because the cast on the transition call
		// throws ClassCastException otherwise, after the player has already been started.
		Intent intent = new Intent(context, CntvPlayer.class);
	    Bundle bundle = new Bundle();
	    bundle.putSerializable("VideoPlayList",(ArrayList<Timeline>) timelines);
	    intent.putExtras(bundle);
	    intent.putExtra("VideoPlayListPos", position);
		context.startActivity(intent);
	    ((Activity) context).overridePendingTransition(R.anim.fade, R.anim.hold);        
		
	}
}
