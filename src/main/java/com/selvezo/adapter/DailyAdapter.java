/*
 * Binds a list of Video items to list rows, inflating a row only when no recycled one is given.
 * Each row gets a title and date cut out of the item's title string, the first image path loaded
 * through the shared ImageLoader, and a duration trimmed of a "00" hour part. It also gets a
 * collect button whose icon depends on whether a per-video XML file exists in the cache directory.
 * One click listener, built with this adapter, serves every collect button, and each button
 * carries its row position as its tag.
 */
package com.selvezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvezo.cpcnet.R;
import com.selvezo.model.Video;
import com.selvezo.util.AppConfig;
import com.selvezo.util.XmlStore;
import com.selvezo.view.MessageToast;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.List;

public class DailyAdapter extends BaseAdapter {

	List<Video> items;
	Context context;
	MessageToast loadingDialog;
	private ImageLoader imageLoader;
	XmlStore favoriteManager;
	private LayoutInflater inflater;
	/**
	 * Reassigned on every getView call, so it holds only the button of the row bound most
	 * recently.
	 */
	ImageButton collectButton;

	public DailyAdapter(List<Video> items, Context context) {
		this.items = items;
		this.context = context;
		imageLoader = ImageLoader.getInstance();
		favoriteManager = XmlStore.getInstance();
		loadingDialog = new MessageToast(context);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		
		if(arg1 == null) {
			arg1 = inflater.inflate(R.layout.remote_daily_adapter, null);
        }
		
		TextView dailyTitle = (TextView) arg1.findViewById(R.id.dailyTitle);
		TextView dailyPublishDate = (TextView) arg1.findViewById(R.id.dailyPublishDate);
		TextView dailyTime = (TextView) arg1.findViewById(R.id.timeLengthTv);
		collectButton = (ImageButton) arg1.findViewById(R.id.collectBtn);
		Video daily=items.get(arg0);
		
		// The path is a plain string join, so a video id of "42" checks videoCacheDir + "42.xml";
		// the directory value must end with a separator for the file to sit inside it.
		File videoXML=new File(AppConfig.videoCacheDir+daily.getVideoId()+".xml");
		if(videoXML.exists()){
			collectButton.setImageResource(R.drawable.icon_yishoucang);
		}else{
			collectButton.setImageResource(R.drawable.icon_meishoucang);
		}
			
		ImageView dailyImg = (ImageView) arg1.findViewById(R.id.videoPicImg);
		// Only the first entry of the image path array is used, so that array needs at least one
		// entry.
		if(daily.getImgPath()[0] != null && !daily.getImgPath()[0].equals("")){
			imageLoader.displayImage(daily.getImgPath()[0], dailyImg);
		}else{
			imageLoader.displayImage("", dailyImg);
		}
		// The title runs from after "】" up to "（20", and the date from after the last space up to
		// the last "）". For "【X】ABC（20 Y）" the title is "ABC" and the date is "Y". Without "（20"
		// after "】" the title runs to the end; without "）" after the last space the date is empty.
		if(daily.getTitle() != null && !daily.getTitle().equals("")){
			String s=daily.getTitle();
			int tt1=s.indexOf("】");
			int tt2=s.indexOf("（20");
			int dd1=s.lastIndexOf(" ");
			int dd2=s.lastIndexOf("）");
			String s2=(tt2>tt1)?s.substring((tt1+1),tt2):s.substring(tt1+1);
			// Titles over 30 characters are cut to 30 and get "..." appended, so a 40-character
			// title shows as 33 characters.
			if(s2.length()>30){
				String s3=s2.substring(0,30);
				dailyTitle.setText(s3+"...");
			}else{
				dailyTitle.setText(s2);
			}
				
			dailyPublishDate.setText((dd2>dd1)?s.substring((dd1+1),dd2):"");
       }else{
       	dailyTitle.setText("");
       	dailyPublishDate.setText("");
       }
		dailyTime.getBackground().setAlpha(90);
		// Durations are split on ":" and a "00" hour part is dropped, so "00:03:25" shows "03:25"
		// while "01:03:25" stays whole; a value starting with "00" needs at least three parts.
		String dateStr = daily.getLength()[0];
		if (dateStr != null) {
			String[] timeStr = dateStr.split(":");
			if (timeStr[0].equals("00")) {
				dailyTime.setText(timeStr[1] + ":" + timeStr[2]);
			} else {
				dailyTime.setText(daily.getLength()[0]);
			}
		} else {
			dailyTime.setText("");
		}
		collectButton.setOnClickListener(collectListener);
		// The tag carries this row's position for the shared listener and is set again on every
		// bind, because rows are recycled.
		collectButton.setTag(arg0);
		return arg1;
	}
	
	private View.OnClickListener collectListener = new CollectClickListener(this);

}
