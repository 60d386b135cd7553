/*
 * Handles a tap on a row of the collection list in one of two modes, chosen by
 * CollectActivity.checked. With checked true, a rapid repeat tap is ignored, and the row's item
 * opens a screen picked by its runtime type: Episode opens VideoListActivity, Video opens
 * PlayerActivity and PhonePaper opens PhonePaperDetail. With checked false, the tap toggles the
 * row's checkbox, updates pendingCount in totalView and stores the state in CollectAdapter's
 * shared map. Any exception is printed and logged.
 */
package com.selvezo.cpcnet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import com.selvezo.adapter.CollectAdapter;
import com.selvezo.model.Episode;
import com.selvezo.model.PhonePaper;
import com.selvezo.model.Video;
import com.selvezo.util.Logger;
import com.selvezo.util.NetUtils;

class CollectItemClickListener implements AdapterView.OnItemClickListener {
	final CollectActivity collectActivity;

	CollectItemClickListener(CollectActivity collectactivity) {
		collectActivity = collectactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		Intent intent;

		try {

			if (collectActivity.checked) {
				if (NetUtils.isRapidClick()) {
					return;
				}
				if (collectActivity.collectItems.size() > 0) {
					// Position i indexes collectItems directly, so the list must match the
					// adapter's rows. Items of any other type open nothing.
					Object obj = collectActivity.collectItems.get(i);
					if (obj instanceof Episode) {
						intent = new Intent(collectActivity,
								VideoListActivity.class);
						Bundle bundle = new Bundle();
						((Episode) obj).setSubtitle("收藏");
						((Episode) obj).setActive(false);
						bundle.putSerializable("videolist", (Episode) obj);
						intent.putExtras(bundle);
						collectActivity.startActivity(intent);
					} else if (obj instanceof Video) {
						intent = new Intent(collectActivity,
								PlayerActivity.class);
						((Video) obj).setVdPath("收藏");
						((Video) obj).setSearchFlag(false);
						intent.putExtra("video", (Video) obj);
						collectActivity.startActivity(intent);
					} else if (obj instanceof PhonePaper) {
						intent = new Intent(collectActivity,
								PhonePaperDetail.class);
						intent.setAction("phonePapgerFlag");
						Bundle bundle = new Bundle();
						bundle.putSerializable("phonepaper", (PhonePaper) obj);
						intent.putExtras(bundle);
						collectActivity.startActivity(intent);
					}
				}
			} else {
				// The row must be a LinearLayout whose first child is the checkbox. Any other
				// layout throws ClassCastException, which the catch below absorbs.
				CheckBox checkbox = (CheckBox) ((LinearLayout) view)
						.getChildAt(0);
				if (checkbox != null) {
					checkbox.toggle();
					if (checkbox.isChecked()) {
						collectActivity.pendingCount++;
						// The count is kept within 0..collectItems.size(). With 3 items and a
						// count already at 3, checking makes 4, which is clamped back to 3.
						if (collectActivity.pendingCount > collectActivity.collectItems
								.size()) {
							collectActivity.pendingCount = collectActivity.collectItems
									.size();
						}
						collectActivity.totalView.setText((new StringBuilder(
								"已选择的数量 "))
								.append(collectActivity.pendingCount)
								.append("条").toString());
					} else {
						collectActivity.pendingCount--;
						if (collectActivity.pendingCount < 0) {
							collectActivity.pendingCount = 0;
						}
						collectActivity.totalView.setText((new StringBuilder(
								"已选择的数量 "))
								.append(collectActivity.pendingCount)
								.append("条").toString());
					}
					// Keyed by position, so the map mirrors the checkbox state after the toggle.
					CollectAdapter.getCheckedMap().put(i, checkbox.isChecked());
					collectActivity.adapter.notifyDataSetChanged();
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			Logger.errorWithTag("", "收藏跳转异常---------------------------------");
		}

	}
}
