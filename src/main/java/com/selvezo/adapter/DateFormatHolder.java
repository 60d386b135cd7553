/*
 * Gives each thread its own lazily created "yyyy-MM-dd" SimpleDateFormat, since one instance must
 * not be shared across threads.
 */
package com.selvezo.adapter;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;

class DateFormatHolder extends ThreadLocal {

	@Override
	protected Object initialValue() {
		return createDateFormat();
	}

	@SuppressLint("SimpleDateFormat")
	protected SimpleDateFormat createDateFormat() {
		return new SimpleDateFormat("yyyy-MM-dd");
	}
}
