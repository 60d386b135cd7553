/*
 * Turns each pushed payload into a status-bar notification. onMessage parses JSON into an id,
 * alert text and url, and takes the url's first four characters as a type. showNotification uses
 * that type to pick the activity a tap opens. The registration callbacks only log, and parseQuery
 * turns a url's query string into a Bundle.
 */
package com.selvezo.cpcnet.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.selvezo.cpcnet.MainActivity;
import com.selvezo.cpcnet.PhonePaperDetail;
import com.selvezo.cpcnet.PlayerActivity;
import com.selvezo.cpcnet.R;
import com.selvezo.cpcnet.VideoListActivity;
import com.selvezo.model.Article;
import com.selvezo.model.Episode;
import com.selvezo.util.AppConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class CCTVPushReceiver extends C2DBaseReceiver {
	public static final String TAG = "CCTVPushReceiver";
	/**
	 * type ：文章、视频、系列
	 */
	private static final String TYPE_ARTICLE = "ARTI";
	private static final String TYPE_VIDEO = "VIDE";
	private static final String TYPE_VIDEO_LIST = "VIDA";
	

	/* (non-Javadoc)
	 * @see com.selvezo.cpcnet.push.C2DBaseReceiver#onError(android.content.Context, java.lang.String)
	 */
	@Override
	public void onError(Context context, String error) {
		Log.e(TAG, error);

	}

	/* (non-Javadoc)
	 * @see com.selvezo.cpcnet.push.C2DBaseReceiver#onMessage(android.content.Context, byte[])
	 */
	@Override
	protected void onMessage(Context context, byte[] message) {
		Log.d(TAG, "context:" + context + " message:" + new String(message));
		int id=0;
		String alert = null;
		String urlString="";
		try {
			// The expected shape is "id" as a string of digits, an "aps" object with "alert", and
			// "url". On a JSONException, fields parsed so far keep their values and the rest keep
			// the defaults: id 0, alert null, url empty.
			JSONObject aJsonObject = new JSONObject(new String(message));
			id = Integer.valueOf(aJsonObject.getString("id"));
			JSONObject lertJsonObject = aJsonObject.getJSONObject("aps");
			alert = lertJsonObject.optString("alert");
			urlString = aJsonObject.optString("url");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// For example, "VIDE123" gives "VIDE". A url shorter than four characters is used whole,
		// so an empty url yields an empty type.
		String type = urlString.length() >= 4 ? urlString.substring(0, 4) : urlString;
//		交给notification来处理通知
		Log.e("", "\u93ba\u30e6\u6579\u9352\u9881\u7c21\u93ba\u3129\ufffd\u4f7d\u7e43\u93c9\u30e7\u6b91\u93c1\u7248\u5d41------------------------------------------");
		showNotification(id,type,alert,urlString,context);
	}
	
	@SuppressWarnings("deprecation")
	private void showNotification(int id, String type, String text , String urlString, Context context) {
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
		/** * 设置通知的小图标 ,仅能使用alpha图层的资源 ，必选项 **/
		mBuilder.setSmallIcon(R.drawable.ic_launcher);
		/** * 设置展开后标题 ，必选项 **/
		mBuilder.setContentTitle(getResources().getString(R.string.app_name));
		/** * 设置展开后内容，必选项 **/
		mBuilder.setContentText(text); 
		/** * 设置通知时间，默认为系统发出通知的时间，通常不用设置 **/ 
		mBuilder.setWhen(System.currentTimeMillis()); 
		/** * 设置在状态栏显示的文字 ，必选项 **/
		mBuilder.setTicker(text);
		/** * 实现振动，需加上振动权限 ，效果取决于手机硬件 **/ 
		mBuilder.setVibrate(new long[] { 0, 100 });
		mBuilder.setDefaults(Notification.DEFAULT_SOUND);
		/** * 指定 RmoteViews,用以替换默认视图 **/
		Intent intent = new Intent();
		// Every target activity receives the alert text under "tjPush".
		intent.putExtra("tjPush", text);
		RemoteViews mRemoteViews = new RemoteViews(getPackageName(), R.layout.notification_push);
		mRemoteViews.setImageViewResource(R.id.image_notification, R.drawable.ic_launcher);
		mRemoteViews.setTextViewText(R.id.title_notification,getResources().getString(R.string.app_name));
		mRemoteViews.setTextViewText(R.id.text_notification, text);
		mBuilder.setContent(mRemoteViews);
		// The extras carry the whole url, prefix included. For example, "VIDA7" becomes the
		// episode id "VIDA7", and an article's subtitle is AppConfig.articleUrl followed by the
		// full url.
		if (TYPE_VIDEO.equals(type)) {
			intent.setAction("pushAction");
			intent.putExtra("video",urlString);
			intent.setClass(getApplicationContext(), PlayerActivity.class);
		} else if (TYPE_VIDEO_LIST.equals(type)) {
			intent.setAction("pushAction");
			intent.setClass(getApplicationContext(), VideoListActivity.class);
			Episode episode = new Episode();
			episode.setId(urlString);
			episode.setSubtitle("推送消息");
			intent.putExtra("videolist", episode);
			
		} else if (TYPE_ARTICLE.equals(type)) {
			Article article = new Article();
			article.setSubtitle(AppConfig.articleUrl + urlString);
			article.setHeadline(text);
			intent.setAction("pushAction");
			intent.putExtra("phonepaper",article);
			intent.setClass(getApplicationContext(), PhonePaperDetail.class);	
		} else if ("".equals(type)) {
			intent.setAction("pushAction");
			intent.setClass(getApplicationContext(), MainActivity.class);
		} else {
			// Unknown types open MainActivity, just as an empty type does.
			intent.setAction("pushAction");
			intent.setClass(getApplicationContext(), MainActivity.class);
		}
		// Request code 1640+id gives each message id its own PendingIntent. FLAG_UPDATE_CURRENT
		// replaces the extras when the same id arrives again.
		PendingIntent pendingIntent = PendingIntent.getActivity(this,1640+id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		mBuilder.setContentIntent(pendingIntent);
		mBuilder.setAutoCancel(true);
		
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Creating a channel with an existing id and the same values does nothing, so calling this
		// once per message adds no duplicate channels.
		manager.createNotificationChannel(new NotificationChannel(TAG, getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
		// The fixed id 1640 means each push replaces the notification already shown.
		// recoverBuilder rebuilds a platform builder from the compat notification so the channel
		// id can be set.
		manager.notify(1640, Notification.Builder.recoverBuilder(this, mBuilder.getNotification()).setChannelId(TAG).build());
	}

	
	/* (non-Javadoc)
	 * @see com.selvezo.cpcnet.push.C2DBaseReceiver#onRegistered(android.content.Context, java.lang.String)
	 */
	@Override
	public void onRegistered(Context context, String registrationId) {
		Log.d(TAG, registrationId);
	}

	/* (non-Javadoc)
	 * @see com.selvezo.cpcnet.push.C2DBaseReceiver#onUnregistered(android.content.Context, boolean)
	 */
	@Override
	public void onUnregistered(Context context, boolean unregistered) {
		Log.d(TAG, "" + unregistered);

	}
	
	Bundle parseQuery(String url) {
		Bundle params = new Bundle();
		// A null url, or one without '?', returns an empty Bundle.
		if ((url == null) || (url.indexOf("?") == -1))
			return params;
		url = url.substring(url.indexOf("?") + 1, url.length());
		System.out.println(url);
		String[] pairs = url.split("&");
		int i = pairs.length;
		for (int j = 0;; j++) {
			if (j >= i)
				break;
			String str = pairs[j];
			// Only pairs that split into exactly two parts are kept. For "p?a=1&b&c=2=3" only a=1
			// survives, and a later duplicate key overwrites an earlier one.
			String[] keyValue = str.split("=");
			int k = keyValue.length;
			if (k == 2) {
				params.putString(keyValue[0], keyValue[1]);
			}
		}
		return params;
	}
}
