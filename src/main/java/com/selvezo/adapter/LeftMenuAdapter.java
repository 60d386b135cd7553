/*
 * Side-menu adapter with five fixed entries whose row heights split the usable screen height. The
 * constructor picks title and icon resource arrays and parses Setting.current's value into
 * settingValue. getView sizes each row from that setting, the screen and status bar heights and a
 * bottom offset. It highlights the row whose position equals MainActivity.currentIndex with a
 * selector specific to that position.
 */
package com.selvezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvezo.cpcnet.MainActivity;
import com.selvezo.cpcnet.R;
import com.selvezo.model.Setting;
import com.selvezo.util.NetUtils;
import com.selvezo.util.ScreenUtils;

public class LeftMenuAdapter extends BaseAdapter {
	private int bottomOffset;
	private int screenHeight;
	private Context context;
	private int statusBarHeight;
	private int settingValue;

	private int[] titles;
	private int[] icons;
	private LayoutInflater inflater;

	public LeftMenuAdapter(int screenHeight, int statusBarHeight, int bottomOffset, Context context) {
		this.bottomOffset = bottomOffset;
		this.screenHeight = screenHeight;
		this.context = context;
		this.statusBarHeight = statusBarHeight;
		// tablets ignore the status bar height, except the MediaPad 7 Vogue
		if (ScreenUtils.isTablet(context)) {
			if (!NetUtils.getDeviceModel().contains("MediaPad 7 Vogue")) {
				this.statusBarHeight = 0;
			}
		}
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (Setting.current != null) {
			// Integer.valueOf throws NumberFormatException for a non-integer value, which fails
			// construction. With no current setting, settingValue keeps its default of 0.
			settingValue = Integer.valueOf(Setting.current.getValue());
			// Both branches assign the same five titles and icons, so the setting only changes row
			// height in getView.
			if (settingValue == 1) {
				titles = new int[] { R.string.recommend,
						R.string.phonePaper, R.string.tvColumn,
						R.string.remoteEd, R.string.videoCourse };
				icons = new int[] { R.drawable.icon_tuijian,
						R.drawable.icon_shoujibao,
						R.drawable.icon_dianshilanmu,
						R.drawable.icon_yuanchengjiaoyu,
						R.drawable.icon_shipingkecheng };
			} else {
				titles = new int[] { R.string.recommend,
						R.string.phonePaper, R.string.tvColumn,
						R.string.remoteEd, R.string.videoCourse };
				icons = new int[] { R.drawable.icon_tuijian,
						R.drawable.icon_shoujibao,
						R.drawable.icon_dianshilanmu,
						R.drawable.icon_yuanchengjiaoyu,
						R.drawable.icon_shipingkecheng };
			}
		} else {
			titles = new int[] { R.string.recommend,
					R.string.phonePaper, R.string.tvColumn,
					R.string.remoteEd, R.string.videoCourse };
			icons = new int[] { R.drawable.icon_tuijian,
					R.drawable.icon_shoujibao,
					R.drawable.icon_dianshilanmu,
					R.drawable.icon_yuanchengjiaoyu,
					R.drawable.icon_shipingkecheng };
		}

	}

	@Override
	public int getCount() {
		// The count follows titles, so icons must be at least as long, since getView indexes both
		// by position.
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the boxed string resource id, not the text.
		return titles[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cehua_listview_adapter,
					null);
		}
		LinearLayout ceMenuItem = (LinearLayout) convertView
				.findViewById(R.id.ceMenuItem);
		ImageView imgShow = (ImageView) convertView.findViewById(R.id.imgShow);
		TextView title = (TextView) convertView.findViewById(R.id.title);

		// Resource ids are non-zero, so this spacer branch only runs if an array is given a 0
		// entry. The spacer wraps its content, loses its background and hides icon and text.
		if (titles[position] == 0) {
			ceMenuItem.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			ceMenuItem.setBackgroundDrawable(null);
			imgShow.setVisibility(View.GONE);
			title.setVisibility(View.GONE);

		} else {
			// Only settings 0 and 1 set a height. Any other value keeps the row's inflated or
			// previously set layout params.
			switch (settingValue) {
			case 0:
				// Height is (screenHeight − 2·padding − bottomOffset − 4.5 − statusBarHeight) /
				// (titles.length + 4), truncated. Example: 1920 − 40 − 100 − 4.5 − 50 = 1725.5,
				// and divided by 9 that gives 191 px.
				ceMenuItem
						.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								(int) ((screenHeight
										- context
												.getResources()
												.getDimension(
														R.dimen.cehua_menu_item_padding)
										* 2 - bottomOffset - 4.5 - statusBarHeight)
										/ (titles.length + 4))));
				break;
			case 1:
				// Setting 1 subtracts 5.5 instead of 4.5. With the example above that gives 1724.5
				// / 9, which also truncates to 191.
				ceMenuItem
						.setLayoutParams(new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								(int) ((screenHeight
										- context
												.getResources()
												.getDimension(
														R.dimen.cehua_menu_item_padding)
										* 2 - bottomOffset - 5.5 - statusBarHeight)
										/ (titles.length + 4))));

				break;
			}
			// Each highlighted position has its own selector. All other rows get a null
			// background, which also clears a highlight left on a reused row.
			if ((position == 1) && (MainActivity.currentIndex == position)) {
				ceMenuItem
						.setBackgroundResource(R.drawable.cehua_menuitem_remote_selector);
			} else if ((position == 2)
					&& (MainActivity.currentIndex == position)) {
				ceMenuItem
						.setBackgroundResource(R.drawable.cehua_menuitem_tvcolumn_selector);

			} else if ((position == 3)
					&& (MainActivity.currentIndex == position)) {
				ceMenuItem
						.setBackgroundResource(R.drawable.cehua_menuitem_phonepaper_selector);

			} else if ((position == 4)
					&& (MainActivity.currentIndex == position)) {
				ceMenuItem
						.setBackgroundResource(R.drawable.cehua_menuitem_course_selector);

			} else if ((MainActivity.currentIndex == position) && (position == 0)) {
				ceMenuItem
						.setBackgroundResource(R.drawable.cehua_menuitem_selector);
			} else {
				ceMenuItem.setBackgroundDrawable(null);

			}
			imgShow.setVisibility(View.VISIBLE);
			title.setVisibility(View.VISIBLE);
			imgShow.setImageResource(icons[position]);
			title.setText(titles[position]);
			title.setTextColor(context.getResources().getColor(
					R.color.cehua_list_titlecolor));
		}
		return convertView;
	}
}
