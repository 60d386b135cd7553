/*
 * Pages through a supplied list of views: instantiateItem adds the view for a position to the
 * container and returns it as the page key, and destroyItem removes it again.
 */
package com.selvezo.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class ViewListPagerAdapter extends PagerAdapter {
	private List<View> pageViews;   
	private ListView listView;
	private TextView titleText;
	public ViewListPagerAdapter(List<View> _pageViews) {
		this.pageViews = _pageViews; 
	}
	
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		   // A view can have only one parent, so a page must have been removed by destroyItem
		   // before it is added again.
		   container.addView(pageViews.get(position) , 0);   
           return pageViews.get(position);  
	}
}
