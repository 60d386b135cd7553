/*
 * Page change listener for the home picture pager that moves the fragment's page indicator to each
 * newly selected page; scroll callbacks are ignored.
 */
package com.selvezo.cpcnet;

// pager切换监听

class HomePagePageChangeListener implements
		android.support.v4.view.ViewPager.OnPageChangeListener {

	HomePagePageChangeListener(HomePageFragment2 homePageFragment2) {
		Mainfragment=homePageFragment2;
	}
	final HomePageFragment2 Mainfragment;

	@Override
	public void onPageSelected(int arg0) {
		HomePageFragment2.moveIndicatorTo(Mainfragment, arg0);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

}
