/*
 * Adapts a fixed array of strings to a list, one row per entry. Each row shows its string in the
 * showTv text view of the collect_sel_adapter layout.
 */
package com.selvezo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvezo.cpcnet.R;

public class CollectSelectAdapter extends BaseAdapter {

	private Context context;

	private String[] names;

	public CollectSelectAdapter(Context context, String[] names) {
		this.context = context;
		this.names = names;
	}// -- CollectSelectAdapter

	@Override
	public int getCount() {
		// An empty array gives an empty list; a null one throws here.
		return names.length;
	}// -- getCount

	@Override
	public Object getItem(int position) {
		return names[position];
	}// -- getItem

	@Override
	public long getItemId(int position) {
		return position;
	}// -- getItemId

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if (view == null) {
			// A row is inflated only when no recycled view is passed in. A recycled row is reused
			// and only its text is replaced.
			view = View.inflate(context, R.layout.collect_sel_adapter, null);
		}

		TextView showTv = (TextView) view.findViewById(R.id.showTv);
		showTv.setText(names[position]);

		return view;
	}// -- getView
}// -- CollectSelectAdapter
