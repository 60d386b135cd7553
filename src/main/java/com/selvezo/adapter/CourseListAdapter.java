/*
 * List adapter for recommended-app rows backed by a List<Item>. getView reuses or inflates a row
 * and loads the icon from the item's date field. It shows the url field as the title and the image
 * field as the content text. It then attaches an AppRecommendClickListener for that position to
 * the download button. The listener reads this adapter's items and context fields through package
 * access.
 */
package com.selvezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvezo.cpcnet.R;
import com.selvezo.model.Item;
import com.selvezo.util.XmlStore;
import com.selvezo.view.MessageToast;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class CourseListAdapter extends BaseAdapter {
	Context context;
	private ImageLoader imageLoader;
	List<Item> items;
	private XmlStore xmlStore;
	private LayoutInflater inflater;
	/**
	 * Reassigned on each getView call, so it holds only the row currently being bound.
	 */
	private Item currentItem;
	private MessageToast toast;

	public CourseListAdapter(List<Item> items, Context context) {
		this.items = items;
		this.context = context;
		this.imageLoader = ImageLoader.getInstance();
		this.xmlStore = XmlStore.getInstance();
		this.toast = new MessageToast(context);
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflating with a null parent ignores the row layout's own layout_ attributes.
			convertView = inflater.inflate(R.layout.application_item, null);
		}
		currentItem = items.get(position);
		TextView title = (TextView) convertView.findViewById(R.id.applicationTitle);
		TextView content = (TextView) convertView.findViewById(R.id.applicationContent);
		ImageView imageView = (ImageView) convertView.findViewById(R.id.appIcon);
		ImageButton downloadButton = (ImageButton) convertView.findViewById(R.id.download);
		
		// Null or empty values fall back to an empty uri for the icon and empty text for the
		// labels, so a reused row does not keep the previous item's text.
		if (currentItem.getDate() != null && !currentItem.getDate().equals("")) {
			imageLoader.displayImage(currentItem.getDate(),
					imageView);
		} else {
			imageLoader.displayImage("",
					imageView);
		}
		if(currentItem.getUrl()!=null&&!currentItem.getUrl().equals("")){
			title.setText(currentItem.getUrl());
		}else{
			title.setText("");
		}
		if(currentItem.getImage()!=null&&!currentItem.getImage().equals("")){
			content.setText(currentItem.getImage());
		}else{
			content.setText("");
		}
		// A new listener is made on every bind, so the button always carries the position of the
		// row it now shows.
		downloadButton.setOnClickListener(new AppRecommendClickListener(this, position));

		return convertView;

	}

}
