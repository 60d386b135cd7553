/*
 * Lists PhonePaper items by title alone. A recycled row is reused along with the ViewHolder from
 * its tag, and a new row with a fresh holder is inflated only when none is given; a null or empty
 * title shows as an empty string.
 */
package com.selvezo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvezo.cpcnet.R;
import com.selvezo.model.PhonePaper;

import java.util.List;

public class PhonePaperAdapter extends BaseAdapter {
	
	private Context context;
	private List<PhonePaper> items;
	public PhonePaperAdapter(Context _context,List<PhonePaper> _items) {
		this.context = _context;
		this.items = _items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		ViewHolder viewHolder;
		if(arg1 != null){
			viewHolder = (ViewHolder) arg1.getTag();
		}else{
			arg1 = View.inflate(context, R.layout.phonepaper_adapter,null);
			viewHolder = new ViewHolder();
			arg1.setTag(viewHolder);
		}
		// The title view is looked up again on every call, even when the holder came from a
		// recycled row.
		viewHolder.titleText = (TextView) arg1.findViewById(R.id.phonepaperTitle);
		
		if (items.get(arg0).getTitle() != null && !items.get(arg0).getTitle().equals("")) {
			viewHolder.titleText.setText(items.get(arg0).getTitle());
        } else {
        	viewHolder.titleText.setText("");
        }
		return arg1;
	}
	
	/**
	 * Inner rather than static, so each holder keeps a reference to the adapter.
	 */
	public class ViewHolder {
		private TextView titleText;
	}
}
