/*
 * Binds a mixed list of Video, Episode and PhonePaper objects to collect_item rows, choosing the
 * shown fields per type with instanceof checks in getView. Edit-mode check state lives in a static
 * map keyed by row position. The constructor fills it with false for every position, and getView
 * reads it when binding each row, so callers change selection through getCheckedMap rather than
 * through the views. The static date helpers format and parse with a pattern given per call.
 */
package com.selvezo.adapter;

import android.content.Context;
import android.net.ParseException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvezo.cpcnet.R;
import com.selvezo.model.Episode;
import com.selvezo.model.PhonePaper;
import com.selvezo.model.Video;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CollectAdapter extends BaseAdapter {
	private Context context;
	private List<Object> items;
	private ImageLoader imageLoader;
	private boolean editMode, selectAll;
	/**
	 * Static, so every CollectAdapter instance reads and writes the same position-to-checked map;
	 * a new adapter resets positions 0 to size-1 to false but keeps any higher keys.
	 */
	private static HashMap<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();

	public CollectAdapter(Context context, List<Object> items) {
		this.context = context;
		// The caller's list is kept by reference, not copied, so clearItems empties the caller's
		// list too, and later changes to it show after notifyDataSetChanged.
		this.items = items;
		imageLoader = ImageLoader.getInstance();

		for (int i = 0; i < items.size(); i++) {
			checkedMap.put(i, false);
		}
	}

	public void clearItems() {
		items.clear();
	}

	public static HashMap<Integer, Boolean> getCheckedMap() {
		return checkedMap;
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	public void setSelectAll(boolean selectAll) {
		this.selectAll = selectAll;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Recycled rows keep what the previous item set, so each type branch below sets every text
		// field, even to empty, along with the duration and bar visibility, so nothing carries
		// over.
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.collect_item, null);
		}
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.check);
		ImageView videoPicImage = (ImageView) convertView
				.findViewById(R.id.videoPicImg);
		TextView titleView = (TextView) convertView.findViewById(R.id.lvTitle);
		TextView contentView = (TextView) convertView
				.findViewById(R.id.lvContent);
		TextView durationView = (TextView) convertView
				.findViewById(R.id.timeLengthTv);
		TextView timeNewView = (TextView) convertView
				.findViewById(R.id.timeNew);
		ImageView barImage=(ImageView) convertView.findViewById(R.id.videolist_bar);

		// Checkboxes appear only in edit mode; their checked state is applied at the end from the
		// static map.
		if (editMode == true) {
			checkBox.setVisibility(View.VISIBLE);
		} else {
			checkBox.setVisibility(View.GONE);
		}
		Object object = items.get(position);
		if (object instanceof Video) {
			barImage.setVisibility(View.GONE);
			Video video = (Video) object;
			durationView.setVisibility(View.VISIBLE);
			contentView.setText("");
			durationView.getBackground().setAlpha(90);
			if (video.getImgPath()[0] != null
					&& !video.getImgPath()[0].equals("")) {
				imageLoader.displayImage(video.getImgPath()[0], videoPicImage);
			} else {
				imageLoader.displayImage("", videoPicImage);
			}
			if (video.getTitle() != null && !video.getTitle().equals("")) {
				titleView.setText(video.getTitle());
			} else {
				titleView.setText("");
			}
			if (video.getGroup() != null && !video.getGroup().equals("")) {
				timeNewView.setText(video.getGroup());
			} else {
				timeNewView.setText("");
			}
			if (video.getLength() != null) {
				String s = video.getLength()[0];

				if (s != null) {
					// Example: "00:05:30" splits into three parts and shows "05:30"; "01:05:30" is
					// shown unchanged.
					String[] a = s.split(":");
					// drop a leading "00" hour part
					if (a[0].equals("00")) {
						String b = a[1] + ":" + a[2];
						durationView.setText(b);
					} else {
						durationView.setText(video.getLength()[0]);
					}
				} else {
					durationView.setText("");
				}
			} else {
				durationView.setText("");
			}
		} 
		else if (object instanceof Episode) {
			// Episodes show the bar overlay and no duration; desc fills the title line and remark
			// the second line.
			barImage.setVisibility(View.VISIBLE);
			Episode video = (Episode) object;
			durationView.setVisibility(View.GONE);
			contentView.setText("");
			if (video.getImages()[0] != null
					&& !video.getImages()[0].equals("")) {
				imageLoader.displayImage(video.getImages()[0], videoPicImage);
			} else {
				imageLoader.displayImage("", videoPicImage);
			}
			if (video.getRemark() != null && !video.getRemark().equals("")) {
				timeNewView.setText(video.getRemark());
			} else {
				timeNewView.setText("");
			}

			if (video.getDesc() != null && !video.getDesc().equals("")) {
				titleView.setText(video.getDesc());
			} else {
				titleView.setText("");
			}
		} else if (object instanceof PhonePaper) {
			barImage.setVisibility(View.GONE);
			PhonePaper video = (PhonePaper) object;
			durationView.setVisibility(View.GONE);

			if (video.getImg() != null && !video.getImg().equals("")) {

				imageLoader.displayImage(video.getImg(), videoPicImage);
			} else {
				// A PhonePaper without an image gets the placeholder image instead of a
				// loader call.
				imageLoader.cancelDisplayTask(videoPicImage);
				videoPicImage.setImageResource(R.drawable.zhanweitu);
			}
			if (video.getTitle() != null) {
				titleView.setText(video.getTitle());
			} else {
				titleView.setText("");
			}
			timeNewView.setText(((PhonePaper) items.get(position)).getTimeNew());
			if (video.getFdate() != null) {
				contentView.setText(video.getFdate());
			} else {
				contentView.setText("");
			}
		}
		 // Reads the static map at this position; the constructor seeded it with false, so edit
		 // mode starts with nothing checked.
		 checkBox.setChecked(getCheckedMap().get(position));
		return convertView;
	}

	private static final ThreadLocal<SimpleDateFormat> timeFormat = new DateFormatHolder();

	private static final ThreadLocal<SimpleDateFormat> dateFormat = new DateFormatHolder();

	/**
	 * 把毫秒数按给定格式截取后转换成日期
	 */
	public static Date reformatDate(long millis, String formatString)
			throws ParseException {
		// Formatting then parsing with the same pattern drops every field the pattern lacks, so
		// with "yyyy-MM-dd" an afternoon time comes back as midnight of that day in the default
		// time zone; a parse failure is printed and gives null.
		String dateString = formatDate(new Date(millis), formatString);
		Date date = null;
		try {
			date = parseDate(dateString, formatString);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return date;
	}

	public static Date parseDate(String dateString, String formatString)
			throws ParseException {
		// A new formatter per call means none is shared across threads; an unparsable string is
		// printed and returns null instead of throwing.
		SimpleDateFormat format = new SimpleDateFormat(formatString);
		Date date = null;
		try {
			date = format.parse(dateString);
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	public static String formatDate(Date date, String formatString) {
		return new SimpleDateFormat(formatString).format(date);
	}

}
