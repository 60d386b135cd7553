/*
 * A ListView with a pull-to-refresh header row that is inflated, measured and hidden above the
 * first item by a negative top padding equal to its height. Once a listener is registered,
 * onTouchEvent tracks vertical drags that begin at the top of an idle list. It moves the header
 * down by a third of the finger travel and steps a small state machine, which updateHeader turns
 * into arrow, spinner and text changes. Lifting past the threshold enters the refreshing state and
 * calls the listener, and the owner later calls resetHeader to hide the header.
 * onInterceptTouchEvent leaves mostly horizontal moves to child views.
 */
package com.selvezo.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvezo.model.Size;
import com.selvezo.cpcnet.R;
import com.selvezo.util.ScreenUtils;

public class SunzListView extends ListView {

	private static final String TAG = "listview";

	private static final int STATE_RELEASE = 0;
	private static final int STATE_PULL = 1;
	private static final int STATE_REFRESHING = 2;
	private static final int STATE_DONE = 3;
	private static final int STATE_EXTRA = 4;

	/**
	 * Equal to STATE_DONE, so the header starts hidden.
	 */
	private static final int STATE_DEFAULT = 3;

	private OnRefreshListener refreshListener;

	private LinearLayout headView;

	private TextView headTips;
	private ProgressBar progressBar;
	private ImageView arrowImage;

	private RotateAnimation flipUpAnimation;
	private RotateAnimation flipDownAnimation;

	private LayoutInflater inflater;

	private Context context;

	private int startY;

	private boolean isDragging;

	/**
	 * Static, so it is shared by every instance; a drag can only begin while it equals
	 * SCROLL_STATE_IDLE, which is also its default of 0.
	 */
	public static int scrollState;

	private int state;

	private int headHeight;

	private int headWidth;

	/**
	 * Set on entering STATE_RELEASE so that falling back to STATE_PULL plays the flip-down
	 * animation once.
	 */
	private boolean released;

	/**
	 * Stays false until setonRefreshListener runs; while false, onTouchEvent only forwards to
	 * ListView.
	 */
	private boolean refreshEnabled;

	private float downX, downY;

	public interface OnRefreshListener {
		public void onRefresh();
	}

	private Size config;

	public SunzListView(Context context) {
		super(context);

		this.context = context;

		init(context);
	}

	public SunzListView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;

		init(context);
	}

	private void init(Context context) {
		config = ScreenUtils.getScreenSize(context);
		this.setCacheColorHint(context.getResources().getColor(
				R.color.TRANSPARENT));
		this.setDivider(new ColorDrawable(getResources().getColor(
				R.color.black_25)));
		this.setDividerHeight(1);
		this.setFadingEdgeLength(0);
		this.setVerticalScrollBarEnabled(false);
		this.setSelector(R.drawable.duohang_anxia);
		this.setMinimumHeight(60);

		inflater = LayoutInflater.from(context);

		headView = (LinearLayout) inflater.inflate(
				R.layout.layout_headview, null);

		arrowImage = (ImageView) headView
				.findViewById(R.id.head_arrowImageView);
		arrowImage.setMinimumWidth(70);
		arrowImage.setMinimumHeight(50);
		progressBar = (ProgressBar) headView
				.findViewById(R.id.head_progressBar);
		headTips = (TextView) headView.findViewById(R.id.head_tipsTextView);

		// The header has no parent yet, so it is measured by hand to learn its height before the
		// first layout pass.
		measureView(headView);
		headHeight = headView.getMeasuredHeight();
		headWidth = headView.getMeasuredWidth();

		headView.setPadding(0, -1 * headHeight, 0, 0);
		headView.invalidate();

		Log.v("size", "width:" + headWidth + " height:" + headHeight);

		// Added as a non-selectable header, so it occupies position 0 and
		// getFirstVisiblePosition() == 0 means the header row is at the top.
		this.addHeaderView(headView, null, false);

		// The arrow turns half a turn about its centre, in 250 ms on crossing the threshold and
		// 200 ms on the way back; fill-after keeps the final angle.
		flipUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		flipUpAnimation.setFillAfter(true);
		flipDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(200);
		flipDownAnimation.setFillAfter(true);

		state = STATE_DEFAULT;

		refreshEnabled = false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (refreshEnabled) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				int curY = (int) ev.getY() - headHeight;

				if (!isDragging) {
					// A drag is armed only when the list is idle and the header row is first, and
					// the pull is measured from that startY, not from ACTION_DOWN; the headHeight
					// offset in curY cancels in curY - startY.
					if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
							&& getFirstVisiblePosition() == 0) {
						isDragging = true;
						startY = curY;
					}
				}

				if (state != STATE_REFRESHING && isDragging
						&& state != STATE_EXTRA) {
					// Dragging back under the threshold returns to pull, and dragging above the
					// start point collapses to done.
					if (state == STATE_RELEASE) {
						setSelection(0);

						if ((curY - startY) / 3 < headHeight
								&& (curY - startY) > 0) {
							state = STATE_PULL;
							updateHeader();
						} else if (curY - startY <= 0) {
							state = STATE_DONE;
							updateHeader();
						}
					}

					if (state == STATE_PULL) {
						setSelection(0);

						// With a 60 px header, a 90 px drag gives 90 / 3 = 30 < 60 and stays in
						// pull, while a 180 px drag gives 60 and switches to release.
						if ((curY - startY) / 3 >= headHeight) {
							state = STATE_RELEASE;
							released = true;
							updateHeader();
						} else if (curY - startY <= 0) {
							state = STATE_DONE;
							updateHeader();
						}
					}

					if (state == STATE_DONE
							&& (curY - startY) / 3 < headHeight
							&& (curY - startY) > 0) {
						state = STATE_PULL;
						updateHeader();
					}

					// Padding follows the finger: 90 px of travel gives 30 - 60 = -30, so half the
					// header shows; past the threshold the padding turns positive.
					if (state == STATE_PULL) {
						headView.setPadding(0, (curY - startY) / 3 - headHeight, 0,
								0);

					}

					if (state == STATE_RELEASE) {
						headView.setPadding(0, (curY - startY) / 3 - headHeight,0, 0);
					}
				}

				break;
			case MotionEvent.ACTION_UP:
				// A lift is ignored while refreshing; a pull short of the threshold collapses, and
				// one past it starts the refresh and calls the listener.
				if (state == STATE_REFRESHING || state == STATE_EXTRA) {
				} else {
					if (state == STATE_PULL) {
						state = STATE_DONE;
						updateHeader();
					}

					if (state == STATE_RELEASE) {
						state = STATE_REFRESHING;
						updateHeader();
						fireRefresh();
					}
				}

				// Cleared on each lift, so the next drag must be armed again at the top of an idle
				// list.
				isDragging = false;
				released = false;
				break;
			}
		}
		// Always passed on, so the list keeps its own scrolling and clicks.
		return super.onTouchEvent(ev);
	}

	/**
	 * The refreshing and done cases also set the padding, showing the header fully or hiding it.
	 */
	private void updateHeader() {
		switch (state) {
		case STATE_RELEASE:
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			headTips.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.startAnimation(flipUpAnimation);
			headTips.setText(context.getResources()
					.getString(R.string.release_refresh).toString());
			break;

		case STATE_PULL:
			progressBar.setVisibility(View.GONE);
			headTips.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.VISIBLE);
			if (released) {
				released = false;
				arrowImage.clearAnimation();
				arrowImage.startAnimation(flipDownAnimation);
				headTips.setText(context.getResources()
						.getString(R.string.pulldown));
			} else {
				headTips.setText(context.getResources().getString(
						R.string.pulldown));
			}
			break;

		case STATE_REFRESHING:
			headView.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			headTips.setText(context.getResources()
					.getString(R.string.refresh));
			break;

		case STATE_DONE:
			headView.setPadding(0, -1 * headHeight, 0, 0);
			progressBar.setVisibility(View.GONE);
			arrowImage.clearAnimation();
			arrowImage.setImageResource(R.drawable.z_arrow_down);
			headTips.setText(context.getResources().getString(
					R.string.pulldown));
			break;
		}
	}

	public void setonRefreshListener(OnRefreshListener listener) {
		refreshListener = listener;
		refreshEnabled = true;
	}

	/**
	 * Done hides the header and restores the down arrow.
	 */
	public void resetHeader() {
		state = STATE_DEFAULT;
		updateHeader();
	}

	/**
	 * Shows the refreshing header and calls the listener without any drag, for a refresh started
	 * from code.
	 */
	public void startRefresh() {
		headView.setPadding(0, 0, 0, 0);
		progressBar.setVisibility(View.VISIBLE);
		arrowImage.clearAnimation();
		arrowImage.setVisibility(View.GONE);
		headTips.setText(context.getResources()
				.getString(R.string.refresh));
		fireRefresh();
	}

	private void fireRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	/**
	 * Missing params mean full width and wrap-content height; a positive fixed height is measured
	 * exactly, otherwise unspecified so the content decides.
	 */
	private void measureView(View view) {
		ViewGroup.LayoutParams p = view.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		int width = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int height;
		int tempHeight = p.height;
		if (tempHeight > 0) {
			height = MeasureSpec.makeMeasureSpec(tempHeight,
					MeasureSpec.EXACTLY);
		} else {
			height = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		view.measure(width, height);
	}

	public void setAdapter(BaseAdapter adapter) {
		super.setAdapter(adapter);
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
			// Mostly horizontal moves are not intercepted, which leaves them to children; if the
			// vertical part also exceeds 50 px, the list's own tracking still sees the move, but
			// its result is discarded.
			if (Math.abs(currentX - downX) > Math.abs(currentY - downY)) {
				// horizontal drag
				if (Math.abs(currentY - downY) > 50) {
					super.onInterceptTouchEvent(ev);
				}
				return false;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

}
