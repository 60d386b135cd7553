/*
 * Favorite toggle for the phone paper detail screen. The favorite state is whether a file named
 * after the paper's id exists in AppConfig.videoBookCacheDir. If the file exists it is deleted;
 * otherwise the paper is stamped with the current time and saved through collectManager. Each
 * toggle shows a message and swaps the button's left icon, and any exception is only printed.
 */
package com.selvezo.cpcnet;

import android.graphics.drawable.Drawable;
import android.view.View;
import com.analytics.agent.Analytics;
import com.selvezo.util.AppConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class PhonePaperCollectClickListener implements View.OnClickListener {

	PhonePaperCollectClickListener(PhonePaperDetail phonePaperDetail) {
		activity=phonePaperDetail;
	}
	final PhonePaperDetail activity;

	@Override
	public void onClick(View v) {

		try {
			
			// For a paper with id 42 the file is videoBookCacheDir plus 42.xml; the path is also
			// stored on the activity's cacheFile.
			activity.cacheFile = new File(AppConfig.videoBookCacheDir+activity.phonePaper.getId()+".xml");
			if (activity.cacheFile != null) {
				// The event label joins the title and type with an underscore and is logged for
				// both adding and removing.
				Analytics.onEvent(activity.phonePaper.getTitle()+"_"+activity.phonePaper.getType(), "图文",
						"收藏", 0, activity);
				if (activity.cacheFile.exists()) {
					//取消收藏
					activity.cacheFile.delete();
					activity.tipToast.show(activity.getResources().getString(R.string.collect_cancel));

					// setCompoundDrawables draws with explicit bounds, so each icon is given its
					// intrinsic size first; a drawable with zero bounds would not appear.
					Drawable leftDrawable = activity.getResources().getDrawable(R.drawable.soucang_zzp_lan);
					leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
					activity.favoriteButton.setCompoundDrawables(leftDrawable, null, null, null);
				} else {
					//收藏
					if (activity.phonePaper != null && activity.phonePaper.getId()!=null) {
						
						// The pattern writes the year, month and day with Chinese unit characters,
						// then hours, minutes and seconds; the time is set on the paper before
						// saving, so it is stored with it.
						SimpleDateFormat ss = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
						Date date = new Date(System.currentTimeMillis());
						String reportTime = ss.format(date);
						activity.phonePaper.setTimeNew(reportTime);
						// The icon and the success message change only when saveObject returns
						// true; a failed save leaves the button as it was.
						if(activity.collectManager.saveObject(activity.phonePaper, activity.phonePaper.getId(), AppConfig.videoBookCacheDir)){
							activity.tipToast.show(activity.getResources().getString(R.string.collect_success));

							Drawable leftDrawable = activity.getResources().getDrawable(R.drawable.shoucang_chenggong);
							leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
							activity.favoriteButton.setCompoundDrawables(leftDrawable, null, null, null);
						}

					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
