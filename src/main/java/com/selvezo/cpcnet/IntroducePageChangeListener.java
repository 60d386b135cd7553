/*
 * Page change listener for the introduction pager that records the selected page index in the
 * activity's currentPage; scroll events are ignored.
 */
package com.selvezo.cpcnet;

class IntroducePageChangeListener implements
		android.support.v4.view.ViewPager.OnPageChangeListener {

	IntroducePageChangeListener(IntroduceActivity introduceActivity) {
		activity=introduceActivity;
	}
	final IntroduceActivity activity;
	@Override
	public void onPageSelected(int arg0) {
		activity.currentPage = arg0;
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

}
