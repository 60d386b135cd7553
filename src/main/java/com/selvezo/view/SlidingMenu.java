/*
 * Puts the activity's content in a frame above two hidden menu views and opens a menu by shifting
 * that frame sideways, so the menu underneath shows. attachToActivity must run before any show
 * call, since until then the frame is empty. Listeners hear each open, and the left-right listener
 * also hears each return to the content.
 */
package com.selvezo.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Two menus behind the content: the menu on the left, the secondary menu on the right. Showing
 * one slides the content aside, leaving the behind offset of it in view.
 */
public class SlidingMenu extends FrameLayout {

	public interface OnOpenedListener {
		void onOpened();
	}

	public interface OnLeftRightListener {
		void onClosed();

		void onOpened();
	}

	private final FrameLayout above;
	private View menu;
	private View secondaryMenu;
	private int behindOffset;
	private int touchModeAbove;
	private OnOpenedListener openedListener;
	private OnLeftRightListener leftRightListener;

	public SlidingMenu(Activity activity) {
		super(activity);
		above = new FrameLayout(activity);
	}

	public void setleftRight(OnLeftRightListener listener) {
		leftRightListener = listener;
	}

	public void setOnOpenedListener(OnOpenedListener listener) {
		openedListener = listener;
	}

	/** 0 left, 1 right, 2 both: both menus are set here. */
	public void setMode(int mode) {
	}

	public void setTouchModeAbove(int mode) {
		touchModeAbove = mode;
	}

	public void setFadeDegree(float degree) {
	}

	public void setShadowWidthRes(int resId) {
	}

	public void setSecondaryShadowDrawable(int resId) {
	}

	public void setBehindOffset(int offset) {
		behindOffset = offset;
	}

	/** Moves the activity's content into this view, which takes its place. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		View contentView = content.getChildAt(0);
		content.removeView(contentView);
		above.addView(contentView);
		addView(above);
		content.addView(this);
	}

	public void setMenu(View view) {
		menu = addBehind(view, menu);
	}

	public void setSecondaryMenu(View view) {
		secondaryMenu = addBehind(view, secondaryMenu);
	}

	/**
	 * Menus go in at index 0, beneath the content frame whatever the call order, and start hidden;
	 * a menu set again replaces the previous view.
	 */
	private View addBehind(View view, View old) {
		if (old != null) {
			removeView(old);
		}
		view.setVisibility(View.GONE);
		addView(view, 0);
		return view;
	}

	/**
	 * The shift keeps behindOffset pixels of content in view: a view 1080 pixels wide with an
	 * offset of 200 moves the content 880 to the right.
	 */
	public void showMenu() {
		open(menu, secondaryMenu, getWidth() - behindOffset);
	}

	public void showSecondaryMenu() {
		// Same as showMenu but negative, so with the numbers above the content moves 880 to the
		// left and the right-hand menu shows.
		open(secondaryMenu, menu, behindOffset - getWidth());
	}

	private void open(View shown, View hidden, int shift) {
		if (hidden != null) {
			hidden.setVisibility(View.GONE);
		}
		if (shown != null) {
			shown.setVisibility(View.VISIBLE);
		}
		above.setTranslationX(shift);
		if (openedListener != null) {
			openedListener.onOpened();
		}
		if (leftRightListener != null) {
			leftRightListener.onOpened();
		}
	}

	public void showContent() {
		above.setTranslationX(0);
		if (menu != null) {
			menu.setVisibility(View.GONE);
		}
		if (secondaryMenu != null) {
			secondaryMenu.setVisibility(View.GONE);
		}
		if (leftRightListener != null) {
			leftRightListener.onClosed();
		}
	}

	/**
	 * Only the frame's shift is checked, so an open where behindOffset equals the width counts as
	 * closed.
	 */
	public boolean isMenuShowing() {
		return above.getTranslationX() != 0;
	}

	/**
	 * Opens only the left menu; the secondary menu is reached through showSecondaryMenu.
	 */
	public void toggle() {
		if (isMenuShowing()) {
			showContent();
		} else {
			showMenu();
		}
	}
}
