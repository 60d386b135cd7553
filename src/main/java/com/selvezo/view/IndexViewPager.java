/*
 * A ViewPager subclass that adds only the constructor layout inflation calls with a context and
 * attributes.
 */
package com.selvezo.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The home screen's channel pager.
 */
public class IndexViewPager extends ViewPager {

	public IndexViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
