package com.selvezo.view;

import android.view.MotionEvent;
import android.view.View;

/**
 * Pull-to-refresh drag of a VerticalScrollView, as SunzListView does it: at the top a downward
 * drag pulls the header in a third of the finger's travel; past its height release is armed and
 * lifting refreshes. Lifting at the bottom asks for the next page. The states are those of
 * VerticalScrollView: 0 release, 1 pull, 2 refreshing, 3 done.
 */
class ScrollTouchListener implements View.OnTouchListener {
	private final VerticalScrollView view;
	private int startY;
	private boolean dragging;

	ScrollTouchListener(VerticalScrollView view) {
		this.view = view;
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int curY = (int) ev.getY();
			if (!dragging && view.getScrollY() == 0) {
				dragging = true;
				startY = curY;
			}
			if (!view.refreshEnabled || !dragging || view.state == 2) {
				break;
			}
			int pull = (curY - startY) / 3;
			if (pull <= 0) {
				if (view.state != 3) {
					view.state = 3;
					view.updateHeader();
				}
				break;
			}
			if (pull >= view.headHeight) {
				if (view.state != 0) {
					view.state = 0;
					view.readyToRelease = true;
					view.updateHeader();
				}
			} else if (view.state != 1) {
				view.state = 1;
				view.updateHeader();
			}
			view.headLayout.setPadding(0, pull - view.headHeight, 0, 0);
			return true;
		case MotionEvent.ACTION_UP:
			dragging = false;
			if (view.state == 1) {
				view.state = 3;
				view.updateHeader();
			} else if (view.state == 0) {
				view.state = 2;
				view.updateHeader();
				view.triggerRefresh();
			} else if (view.listener != null && view.contentView != null
					&& view.getScrollY() + view.getHeight() >= view.contentView.getHeight()) {
				view.listener.onPullEnd();
			}
			break;
		}
		return false;
	}
}
