package com.selvezo.cpcnet;

class IntroducePageChangeListener implements
		android.support.v4.view.ViewPager.b_2 {

	IntroducePageChangeListener(IntroduceActivity introduceActivity) {
		activity=introduceActivity;
	}
	final IntroduceActivity activity;
	/**
	 * Stores the index from a(int) as the activity's current page. The other callbacks do nothing.
	 */
	@Override
	public void a(int arg0) {
		activity.currentPage = arg0;
	}

	@Override
	public void a(int arg0, float arg1, int arg2) {

	}

	@Override
	public void b(int arg0) {

	}

}
