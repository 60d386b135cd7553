/*
 * Binds watch-history Video items to play_history_item rows, storing a ViewHolder in each row's
 * tag so recycled rows skip view lookups. getView fills a row in one of two layouts chosen by
 * tjType, then calls updateDateMark to draw the today, yesterday or earlier header. When fdate is
 * empty, the watch date comes from getCurrentTime and shows as a time for today and as a date
 * otherwise. Edit-mode check state lives in a static map keyed by position.
 */
package com.selvezo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvezo.cpcnet.R;
import com.selvezo.model.Video;
import com.selvezo.util.TimeUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class PlayHistoryAdapter extends BaseAdapter {
	private Context context;
	private List<Video> items;
	private ImageLoader imageLoader;
	private boolean editMode, selectAll;
	@SuppressLint("UseSparseArrays")
	private static HashMap<Integer, Boolean> checkedMap = new HashMap<Integer, Boolean>();
	/**
	 * Holder of the row most recently bound, valid only right after getView assigns it.
	 */
	private ViewHolder holder;
	/**
	 * Header bookkeeping kept across getView calls: the Shown flags record a header drawn at
	 * position 0, and the Position fields record the lowest later row given that header; this
	 * class sets them but does not reset them.
	 */
	public boolean yesterdayShown;
	public int yesterdayPosition;
	public boolean earlierShown;
	public int earlierPosition;
	public int recordPosition;

	public PlayHistoryAdapter(Context context, List<Video> items) {
		this.context = context;
		this.items = items;
		imageLoader = ImageLoader.getInstance();

		for (int i = 0; i < items.size(); i++) {
			checkedMap.put(i, false);
		}
	}

	public void setEditMode(boolean editMode) {
		this.editMode = editMode;
	}

	public void setSelectAll(boolean selectAll) {
		this.selectAll = selectAll;
	}

	public static HashMap<Integer, Boolean> getCheckedMap() {
		return checkedMap;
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
		// Only inflation looks up child views; recycled rows take them from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = View.inflate(context, R.layout.play_history_item, null);
			convertView.setTag(holder);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.check);
			holder.markImage = (ImageView) convertView.findViewById(R.id.markImg);
			holder.videoPicImage = (ImageView) convertView.findViewById(R.id.videoPicImg);
			holder.markText = (TextView) convertView.findViewById(R.id.markTv);
			holder.titleView = (TextView) convertView.findViewById(R.id.lvTitle);
			holder.contentView = (TextView) convertView.findViewById(R.id.lvContent);
			holder.durationView = (TextView) convertView.findViewById(R.id.timeLengthTv);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Video video = items.get(position);
		System.out.println("video+adapter" + video.toString());
		// "ARTI" rows (tjType, as PlayHistoryActivity sets it) get the placeholder background and
		// hide the duration.
		if ("ARTI".equals(video.getTjType())) {
			// The placeholder is a background, so an image the loader sets is drawn over it.
			holder.videoPicImage.setBackgroundResource(R.drawable.zhanweitu);
			holder.durationView.setVisibility(View.GONE);
			System.out.println("video+adapter3" + video.toString());
			if (video.getTitle() != null && !video.getTitle().equals("")) {
				holder.titleView.setText(video.getTitle());
			} else {
				holder.titleView.setText("");
			}
			if (video.getCover() != null && !video.getCover().equals("")) {
				imageLoader.displayImage(video.getCover(), holder.videoPicImage);
			} else {
				imageLoader.displayImage("", holder.videoPicImage);
			}

			if (video.getFdate() != null && !video.getFdate().equals("")) {
				holder.contentView.setText(video.getFdate());
			} else {
				// The pattern round trip cuts the millis to whole seconds, so characters 11 to 16
				// hold HH:mm and characters 0 to 11 hold the date plus a trailing space; today's
				// rows show the time, other rows the date.
				String date = formatDate(reformatDate(items.get(position).getCurrentTime(), "yyyy-MM-dd HH:mm:ss"),
						"yyyy-MM-dd HH:mm:ss");
				if (isToday(date)) {
					holder.contentView.setText("观看日期：" + date.subSequence(11, 16).toString());
				}
				if (!isToday(date)) {
					holder.contentView.setText("观看日期：" + date.subSequence(0, 11).toString());
				}
			}
			System.out.println("video+adapter5" + video.toString());
			if (editMode == true) {
				holder.checkBox.setVisibility(View.VISIBLE);
			} else {
				holder.checkBox.setVisibility(View.GONE);
			}
		} else {
			if (video.getImgPath()[0] != null && !video.getImgPath()[0].equals("")) {
				imageLoader.displayImage(video.getImgPath()[0], holder.videoPicImage);
			} else {
				imageLoader.displayImage("", holder.videoPicImage);
			}
			System.out.println("video+adapter2" + video.toString());
			// Alpha 90 of 255 leaves the duration background mostly transparent.
			holder.durationView.getBackground().setAlpha(90);
			holder.durationView.setVisibility(View.VISIBLE);
			if (video.getLength() != null) {
				String s = video.getLength()[0];

				if (s != null) {
					// Example: "00:12:04" shows as "12:04", while "02:12:04" keeps its hour.
					String[] a = s.split(":");
					// drop a leading "00" hour part
					if (a[0].equals("00")) {
						String b = a[1] + ":" + a[2];
						holder.durationView.setText(b);
					} else {
						holder.durationView.setText(video.getLength()[0]);
					}
				} else {
					holder.durationView.setText("");
				}
			} else {
				holder.durationView.setText("");
			}
			System.out.println("video+adapter3" + video.toString());
			if (video.getTitle() != null && !video.getTitle().equals("")) {
				holder.titleView.setText(video.getTitle());
			} else {
				holder.titleView.setText("");
			}
			System.out.println("video+adapter4" + video.toString());
			if (video.getFdate() != null && !video.getFdate().equals("")) {
				holder.contentView.setText(video.getFdate());
			} else {
				String date = formatDate(reformatDate(items.get(position).getCurrentTime(), "yyyy-MM-dd HH:mm:ss"),
						"yyyy-MM-dd HH:mm:ss");
				if (isToday(date)) {
					holder.contentView.setText("观看日期：" + date.subSequence(11, 16).toString());
				}
				if (!isToday(date)) {
					holder.contentView.setText("观看日期：" + date.subSequence(0, 11).toString());
				}
			}
			System.out.println("video+adapter5" + video.toString());
			if (editMode == true) {
				holder.checkBox.setVisibility(View.VISIBLE);
			} else {
				holder.checkBox.setVisibility(View.GONE);
			}
		}

		System.out.println("video+adapter6" + video.toString());
		// Checked state comes from the static map, so selection survives row recycling.
		holder.checkBox.setChecked(getCheckedMap().get(position));
		// Must follow the holder assignment above, since updateDateMark writes to the holder
		// field, not to a passed view.
		updateDateMark(position);
		System.out.println("video+adapter7" + video.toString());
		return convertView;
	}

	public static class ViewHolder {
		public CheckBox checkBox;
		public ImageView markImage;
		public ImageView videoPicImage;
		public TextView titleView;
		public TextView contentView;
		public TextView durationView;
		public TextView markText;
	}

	/**
	 * Parses only the leading yyyy-MM-dd of the string with the per-thread formatter, then
	 * compares it with today's date in the same pattern; a failed parse is printed and counts as
	 * not today.
	 */
	public static boolean isToday(String date) {
		Date time = null;
		try {
			time = parseDefaultDate(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Date today = new Date();
		return time != null && dayFormat.get().format(today).equals(dayFormat.get().format(time));
	}

	/**
	 * A java.text.ParseException from the formatter propagates through the throws clause to the
	 * caller; isToday catches it.
	 */
	public static Date parseDefaultDate(String dateString) throws ParseException {
		Date date = null;
		try {
			date = dateFormat.get().parse(dateString);
		} catch (android.net.ParseException e) {
		}
		return date;
	}

	/**
	 * Round-trips millis through the pattern, dropping fields it lacks; failures are printed and
	 * give null.
	 */
	public static Date reformatDate(long millis, String formatString) throws android.net.ParseException {
		String dateString = formatDate(new Date(millis), formatString);
		Date date = null;
		try {
			date = parseDate(dateString, formatString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return date;
	}

	@SuppressLint("SimpleDateFormat")
	public static Date parseDate(String dateString, String formatString) throws android.net.ParseException {
		// A new formatter per call, so different patterns can be used and no instance is shared.
		SimpleDateFormat format = new SimpleDateFormat(formatString);
		Date date = null;
		try {
			date = format.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;

	}

	public static String formatDate(Date date, String formatString) {
		return new SimpleDateFormat(formatString).format(date);
	}

	/**
	 * Per-thread yyyy-MM-dd formatters; dateFormat parses in isToday, and dayFormat formats there
	 * and in updateDateMark.
	 */
	private static final ThreadLocal<SimpleDateFormat> dateFormat = new DateFormatHolder();
	private static final String DATE_PATTERN = "yyyy-MM-dd";
	private static final ThreadLocal<SimpleDateFormat> dayFormat = new DateFormatHolder();

	// Shows the today / yesterday / earlier header on the first item of each group
	@SuppressLint("SimpleDateFormat")
	private void updateDateMark(int position) {
		// Both arguments are yyyy-MM-dd strings (the long time is formatted as epoch millis), and
		// the returned value picks the header: 0 today, 1 yesterday, above 1 earlier; any other
		// value leaves the mark views as they were.
		int days = TimeUtils.daysBetween(dayFormat.get().format(items.get(position).getCurrentTime()),
				dayFormat.get().format(new Date(System.currentTimeMillis())), DATE_PATTERN);
		if (days == 0) {
			// The today header appears only on row 0; later today rows hide it.
			if (position == 0) {
				holder.markImage.setVisibility(View.VISIBLE);
				holder.markText.setVisibility(View.VISIBLE);
				holder.markText.setText(context.getResources().getString(R.string.today_string));
				holder.markImage.setBackgroundResource(R.drawable.his_today_mark);
			} else if (position > 0) {
				holder.markImage.setVisibility(View.GONE);
				holder.markText.setVisibility(View.GONE);
			}
		} else if (days == 1) {
			if (position == 0) {
				holder.markImage.setVisibility(View.VISIBLE);
				holder.markText.setVisibility(View.VISIBLE);
				holder.markImage.setBackgroundResource(R.drawable.his_yesterday_mark);
				holder.markText.setText(context.getResources().getString(R.string.yesterday_string));
				yesterdayShown = true;
			} else if (position > 0) {
				// Example: rows 0 to 2 are today and rows 3 to 5 yesterday; binding row 3 first
				// records 3 and shows the header, rows 4 and 5 hide it, and rebinding row 3 shows
				// it again since 3 is not above 3. If row 0 itself was yesterday, yesterdayShown
				// hides the header on every later row.
				boolean showMark = !yesterdayShown && (yesterdayPosition == 0 || position <= yesterdayPosition);
				if (showMark) {
					holder.markImage.setVisibility(View.VISIBLE);
					holder.markText.setVisibility(View.VISIBLE);
					holder.markImage.setBackgroundResource(R.drawable.his_yesterday_mark);
					holder.markText.setText(context.getResources().getString(R.string.yesterday_string));
					yesterdayPosition = position;

				} else {
					holder.markImage.setVisibility(View.GONE);
					holder.markText.setVisibility(View.GONE);
				}
			}
		} else if (days > 1) {
			if (position == 0) {
				holder.markText.setVisibility(View.VISIBLE);
				holder.markImage.setVisibility(View.VISIBLE);
				// Earlier rows reuse the yesterday image with the earlier text.
				holder.markImage.setBackgroundResource(R.drawable.his_yesterday_mark);
				holder.markText.setText(context.getResources().getString(R.string.more_early_string));
				earlierShown = true;
			} else if (position > 0) {
				// Same rule as the yesterday header, tracked with earlierShown and
				// earlierPosition.
				boolean showMark = !earlierShown && (earlierPosition == 0 || position <= earlierPosition);
				if (showMark) {
					holder.markText.setVisibility(View.VISIBLE);
					holder.markImage.setVisibility(View.VISIBLE);
					holder.markImage.setBackgroundResource(R.drawable.his_yesterday_mark);
					holder.markText.setText(context.getResources().getString(R.string.more_early_string));
					earlierPosition = position;
				} else {
					holder.markImage.setVisibility(View.GONE);
					holder.markText.setVisibility(View.GONE);
				}
			}
		}
	}

}
