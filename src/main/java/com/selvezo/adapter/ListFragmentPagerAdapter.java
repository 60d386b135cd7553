/*
 * Fragment pager adapter over a list supplied by the caller. The page count and the fragment at
 * each position come straight from that list, whose reference is kept.
 */
package com.selvezo.adapter;

import android.support.v4.app.Fragment;

import java.util.List;

public class ListFragmentPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	
	private List<Fragment> fragments;

	public ListFragmentPagerAdapter(android.support.v4.app.FragmentManager fm,List<Fragment> fragments) {
		super(fm);
		this.fragments=fragments;
	}

	// number of pages
	@Override
	public int getCount() {
		return fragments.size();
	}

	// fragment shown at a position
	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

}
