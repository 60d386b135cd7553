package com.selvezo.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selvezo.cpcnet.CourseListFragment2;

import java.io.Serializable;
import java.util.List;

public class ContentPagerAdapter extends android.support.v4.app.q implements Serializable {
	
	/**
	 * This is null when the one-argument constructor is used, and the methods that read it then
	 * throw NullPointerException.
	 */
	private List<Fragment> fragments;
	
	public ContentPagerAdapter(android.support.v4.app.i fm) {
		super(fm);
	}
	
	public ContentPagerAdapter(android.support.v4.app.i fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int b() {
		return fragments.size();
	}

	@Override
	public Fragment a(int position) {
		return fragments.get(position);
	}
	
	@Override
	public boolean a(View view, Object object) {
		return view == ((CourseListFragment2) object).E();
	}
	
	@Override
    public int a(Object object)    
    {    
        // -2 is POSITION_NONE, so pages are always rebuilt
        return -2;    
    }
	
	@Override
	public Parcelable a() {
		return null;
	}
	
	@Override
	public Object a(View container, int position) {
		((ViewPager) container).addView(fragments.get(position).E(), 0);
		return fragments.get(position).E();
	}
	
	@Override
	public void a(View container, int position, Object object) {
		((ViewPager) container).removeView(((CourseListFragment2) object).E());
	}

}
