/*
 * Supplies intro pages to a ViewPager, inflating a new page layout on each instantiateItem instead
 * of using the views in pageViews, which only set the page count. Positions 0, 1 and 2 each get
 * their own background drawable, and only position 2 shows the skip button. Each page gets a new
 * SkipClickListener, which reads this adapter's context and writes its intent field.
 */
package com.selvezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.selvezo.cpcnet.R;

import java.util.List;

public class IntroPagerAdapter extends PagerAdapter {
	 private List<View> pageViews;  
	 /**
	  * Must be an Activity, because SkipClickListener casts it to one.
	  */
	 Context context;
	 private LayoutInflater inflater;
	 private ImageView pageImage;
	 private ImageButton skipButton;
	 Intent intent;
	 
	 public IntroPagerAdapter(Context context, List<View> pageViews) {
		this.context = context;
		this.pageViews = pageViews;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	 
	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View v = inflater.inflate(R.layout.introduce_viewpager, null);
		pageImage = (ImageView) v.findViewById(R.id.imageview);
		skipButton = (ImageButton) v.findViewById(R.id.ksBtn);
		// Positions past 2 get no background, so more than three page views would give blank
		// pages.
		if (position == 0) {
			pageImage.setBackgroundResource(R.drawable.in1);
			pageImage.setTag(position);
		} else if (position == 1) {
			pageImage.setBackgroundResource(R.drawable.in2);
			pageImage.setTag(position);
		} else if(position == 2){
			pageImage.setBackgroundResource(R.drawable.in3);
			pageImage.setTag(position);
		}
		if (position == 2) {
			skipButton.setVisibility(View.VISIBLE);
		} else {
			skipButton.setVisibility(View.GONE);
		}
		((ViewPager) container).addView(v, 0);
		skipButton.setOnClickListener(new SkipClickListener(this));
		return v;
	}
}
