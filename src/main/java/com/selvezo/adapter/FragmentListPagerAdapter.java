/*
 * Pages through a list of fragments in a ViewPager. instantiateItem adds each fragment's root view
 * to the pager directly, and destroyItem removes it. isViewFromObject and destroyItem treat any
 * page object that is not a RemoteDailyCourseFragment as a RemoteColumnFragment and cast it.
 * getItemPosition returns -2, so every page is treated as changed when the pager refreshes.
 */
package com.selvezo.adapter;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selvezo.cpcnet.RemoteColumnFragment;
import com.selvezo.cpcnet.RemoteDailyCourseFragment;

import java.util.List;

/**
 * Fragment滑动适配器
 */
public class FragmentListPagerAdapter extends FragmentPagerAdapter {

	private List<Fragment> fragments;   // Fragment列表

	/**
	 * With this constructor fragments stays null, but getCount and getItem both need the list.
	 */
	public FragmentListPagerAdapter(FragmentManager fm) {
		super(fm);
	}// -- FragmentListPagerAdapter

	public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}// -- FragmentListPagerAdapter

	@Override
	public int getCount() {
		return fragments.size();
	}// -- b

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}// -- a

	@Override
	public boolean isViewFromObject(View view, Object object) {
		boolean is = true;

		if (object instanceof RemoteDailyCourseFragment) {
			is = view == ((RemoteDailyCourseFragment) object).getView();
		} else {
			is = view == ((RemoteColumnFragment) object).getView();
		}

		return is;
	}// -- a

	@Override
	public int getItemPosition(Object object) {
		// -2 is the value of PagerAdapter.POSITION_NONE, so after notifyDataSetChanged the pager
		// drops every page and creates it again.
		return -2; // 始终重建页面
	}// -- a

	@Override
	public Parcelable saveState() {
		// Returning null saves nothing, so the pager has no state for these pages to restore.
		return null;
	}// -- a

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewPager) container).addView(fragments.get(position).getView(), 0);
		// The root view itself, added at index 0 of the pager, is returned as the page object.
		return fragments.get(position).getView();
	}// -- a

	@Override
	public void destroyItem(View container, int position, Object object) {

		if (object instanceof RemoteDailyCourseFragment) {
			((ViewPager) container).removeView(((RemoteDailyCourseFragment) object).getView());
		} else {
			((ViewPager) container).removeView(((RemoteColumnFragment) object).getView());
		}
	}// -- a
}// -- FragmentListPagerAdapter
