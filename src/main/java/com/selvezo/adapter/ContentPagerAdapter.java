/*
 * Supplies a ViewPager with pages from a list of fragments, and adds and removes each fragment's
 * view itself in instantiateItem and destroyItem. Returning POSITION_NONE from getItemPosition
 * makes notifyDataSetChanged drop and re-add every page.
 */
package com.selvezo.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selvezo.cpcnet.CourseListFragment2;

import java.io.Serializable;
import java.util.List;

public class ContentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter implements Serializable {
	
	private List<Fragment> fragments;
	
	public ContentPagerAdapter(android.support.v4.app.FragmentManager fm) {
		super(fm);
	}
	
	public ContentPagerAdapter(android.support.v4.app.FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
	
	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((CourseListFragment2) object).getView();
	}
	
	@Override
    public int getItemPosition(Object object)    
    {    
        // Pages are always rebuilt
        return POSITION_NONE;    
    }
	
	@Override
	public Parcelable saveState() {
		return null;
	}
	
	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(fragments.get(position).getView(), 0);
		return fragments.get(position).getView();
	}
	
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView(((CourseListFragment2) object).getView());
	}

}
