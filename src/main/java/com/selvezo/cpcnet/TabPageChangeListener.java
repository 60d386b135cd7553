package com.selvezo.cpcnet;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Tab标签切换监听
 */
class TabPageChangeListener implements ViewPager.OnPageChangeListener {
  final RemoteEducationFragment fragment;

  TabPageChangeListener(RemoteEducationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onPageScrolled(int position, float offset, int offsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    fragment.currentPage = position;
    Animation a = null;
    // Page 0 animates from markMaxOffset back to markOffset, and page 1 the reverse; fill-after
    // keeps the mark at the end point.
    if(fragment.currentPage == 0){
      a = new TranslateAnimation(fragment.markMaxOffset, fragment.markOffset, 0, 0);
    }else if(fragment.currentPage == 1){
      a = new TranslateAnimation(fragment.markOffset, fragment.markMaxOffset, 0, 0);
    }
    a.setFillAfter(true);
    a.setDuration(300);
    fragment.slideMarkImage.startAnimation(a);
    if(position == 0){
      // The touch mode is passed to mainActivity.slidingMenu as a plain value: 0 on the first page
      // and 2 on every other page.
      fragment.mainActivity.slidingMenu.setTouchModeAbove(0);
      fragment.dayCourseText.setTextColor(fragment.getActivity().getResources().getColorStateList(R.color.top_title_backgroud));
      fragment.reEdColumnText.setTextColor(fragment.getActivity().getResources().getColorStateList(R.color.list_title));
    }else{
      fragment.mainActivity.slidingMenu.setTouchModeAbove(2);
      fragment.dayCourseText.setTextColor(fragment.getActivity().getResources().getColorStateList(R.color.list_title));
      fragment.reEdColumnText.setTextColor(fragment.getActivity().getResources().getColorStateList(R.color.top_title_backgroud));
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {

  }
}
