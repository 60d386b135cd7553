/*
 * A ScrollView that drives a pull-to-refresh header supplied by the caller. attachHeader must be
 * called after the content child is added. It stores the header, its height and starting padding,
 * finds the arrow, spinner and tips views, builds the flip animations and installs a
 * ScrollTouchListener built with this view. updateHeader turns the state field into header visuals
 * and padding, and triggerRefresh calls the listener only when scrolled to the top. The owner
 * calls resetHeader to hide the header after a refresh.
 */
package com.selvezo.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selvezo.cpcnet.R;

public class VerticalScrollView extends ScrollView {

	private static final String TAG = "VerticalScrollView";

	private static final int STATE_RELEASE = 0;
	private static final int STATE_PULL = 1;
	private static final int STATE_REFRESHING = 2;
	private static final int STATE_DONE = 3;

	/**
	 * Equal to STATE_DONE, so the header starts in its hidden state.
	 */
	private static final int STATE_DEFAULT = 3;

	private Handler handler;

	/**
	 * Package-visible, like several state fields below, so other classes in this package can read
	 * and change them.
	 */
	LinearLayout headLayout;

	OnPullListener listener;

	private TextView tipsText;
	private ProgressBar progressBar;
	private ImageView arrowImage;

	private RotateAnimation flipUpAnimation;
	private RotateAnimation flipDownAnimation;

	private LayoutInflater inflater;

	View contentView;

	int state = STATE_DEFAULT;

	int paddingTop;

	int headHeight;
	
	int flagV = 0;

	boolean readyToRelease;

	boolean refreshEnabled;

	private float downX, downY;
	
	public int offset;
	
	boolean flagT;

	private OnTouchListener touchListener = new ScrollTouchListener(this);

	public interface OnPullListener {
		public void onRefresh();
		
		public void onPullEnd();
	}

	public VerticalScrollView(Context context) {
		super(context);
	}

	public VerticalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void attachHeader(LinearLayout headLayout, int headHeight,
			int paddingTop) {
		contentView = this.getChildAt(0);
		// With no child yet nothing is set up and the header views stay null, so updateHeader and
		// resetHeader must not run before a successful call.
		if (contentView != null) {
			initHeader(headLayout, headHeight, paddingTop);
		}
	}
	
	/**
	 * Overridden as public, which widens the protected View methods so outside code can read the
	 * scroll range and offset.
	 */
	@Override
	public int computeVerticalScrollRange() {
		return super.computeVerticalScrollRange();
	}
	
	@Override
	public int computeVerticalScrollOffset() {
		return super.computeVerticalScrollOffset();
	}

	private void initHeader(LinearLayout headLayout, int headHeight,
			int paddingTop) {
		this.headLayout = headLayout;
		this.headHeight = headHeight;
		this.paddingTop = paddingTop;

		progressBar = (ProgressBar) headLayout
				.findViewById(R.id.head_progressBar);
		arrowImage = (ImageView) headLayout
				.findViewById(R.id.head_arrowImageView);
		arrowImage.setMinimumHeight(37);
		arrowImage.setMinimumWidth(37);
		tipsText = (TextView) headLayout.findViewById(R.id.head_tipsTextView);

		flipUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(200);
		flipUpAnimation.setFillAfter(true);
		flipDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(200);
		flipDownAnimation.setFillAfter(true);

		// Touch events reach this listener before the view's own onTouchEvent.
		this.setOnTouchListener(touchListener);
	}

	public void setRefreshEnabled(boolean enabled) {
		refreshEnabled = enabled;
	}

	/**
	 * Always reports that it can scroll either way, whatever the content size.
	 */
	@Override
	public boolean canScrollVertically(int direction) {
		return true;
	}

	/**
	 * Fires only at scroll position 0, so a refresh cannot start while the content is scrolled.
	 */
	final void triggerRefresh() {
		if (this.getScrollY() == 0) {
			if (listener != null) {
				listener.onRefresh();
			}
		}
	}

	public void resetHeader() {
		state = STATE_DEFAULT;
		updateHeader();
	}

	final void updateHeader() {
		switch (state) {
		case STATE_RELEASE:
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipsText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.startAnimation(flipUpAnimation);
			tipsText.setText("松开刷新");
			break;

		case STATE_PULL:
			// readyToRelease marks a return from the release state, so the arrow flips back once.
			if (readyToRelease) {
				readyToRelease = false;
				arrowImage.startAnimation(flipDownAnimation);
				tipsText.setText("下拉刷新");
			}
			tipsText.setText("下拉刷新");
			break;

		// Padding 0 shows the whole header; done sets minus the header height to hide it, and both
		// keep paddingTop in step.
		case STATE_REFRESHING:
			paddingTop = 0;
			headLayout.setPadding(0, paddingTop, 0, 0);
			headLayout.invalidate();
			progressBar.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.INVISIBLE);
			tipsText.setText("正在刷新...");
			break;

		case STATE_DONE:
			paddingTop = -1 * headHeight;
			headLayout.setPadding(0, paddingTop, 0, 0);
			headLayout.invalidate();
			progressBar.setVisibility(View.GONE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.VISIBLE);
			tipsText.setText("下拉刷新");
			break;
		}
	}

	public void setPullListener(OnPullListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;

		case MotionEvent.ACTION_MOVE:
			float currentX = ev.getX();
			float currentY = ev.getY();
			// Same rule as the list: mostly horizontal moves go to children, and a vertical part
			// over 50 px only updates ScrollView's own tracking.
			if (Math.abs(currentX - downX) > Math.abs(currentY - downY)) {
				// 水平滚动
				if (Math.abs(currentY - downY) > 50) {
					super.onInterceptTouchEvent(ev);
				}
				return false;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

}
