/*
 * Keeps the tab radio group in step with the view pager by checking, on each page selection, the
 * radio button at the same index.
 */
package com.selvezo.cpcnet;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class PagerIndicatorListener implements ViewPager.OnPageChangeListener {
    final CntvPlayer player;

    PagerIndicatorListener(CntvPlayer activity) {
        this.player = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Requires tabGroup to hold a RadioButton child at every page index.
        RadioButton tabRadio = (RadioButton) this.player.tabGroup.getChildAt(position);
        tabRadio.setChecked(true);
    }
}
