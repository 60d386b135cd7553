/*
 * Lays out one view per adapter item in a row that scrolls sideways; a tap marks that item
 * selected, scrolls it to the left edge and then tells the listener its index.
 */
package com.selvezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A tab strip: one view per adapter item in a row that scrolls sideways. A tap selects the item
 * and tells the listener.
 */
public class HorizontallyView extends HorizontalScrollView {

	public interface OnSelecterListener {
		void onSelected(int index);
	}

	private final LinearLayout row;
	private OnSelecterListener listener;

	public HorizontallyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		row = new LinearLayout(context);
		addView(row);
	}

	public void setOnSelecterListener(OnSelecterListener listener) {
		this.listener = listener;
	}

	/**
	 * Each item view is built fresh with no view to reuse, and earlier items are removed first, so
	 * calling this again replaces the whole strip.
	 */
	public void setAdapter(BaseAdapter adapter) {
		row.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			View item = adapter.getView(i, null, row);
			final int index = i;
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Selecting before the callback means the listener already sees the tapped
					// item marked.
					selectItem(index);
					if (listener != null) {
						listener.onSelected(index);
					}
				}
			});
			row.addView(item);
		}
	}

	public void selectItem(int index) {
		for (int i = 0; i < row.getChildCount(); i++) {
			row.getChildAt(i).setSelected(i == index);
		}
		// An index outside the row clears every selection and leaves the scroll position alone.
		if (index >= 0 && index < row.getChildCount()) {
			smoothScrollTo(row.getChildAt(index).getLeft(), 0);
		}
	}

	public void pause() {
		clearAnimation();
	}
}
