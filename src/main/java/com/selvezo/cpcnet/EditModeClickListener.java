/*
 * Toggles CollectActivity between browsing and edit mode, with checked true meaning browsing.
 * Entering edit mode hides the filter button, labels the right button cancel, switches the adapter
 * into edit mode and shows buttonBar. Leaving reverses these, unchecks every row in
 * CollectAdapter's shared map and restores the total count.
 */
package com.selvezo.cpcnet;

import android.view.View;
import com.selvezo.adapter.CollectAdapter;

/**
 * 编辑视图监听器
 * 
 */
class EditModeClickListener implements View.OnClickListener {
	final CollectActivity collectActivity;

	EditModeClickListener(CollectActivity collectactivity) {
		collectActivity = collectactivity;
	}

	@Override
	public void onClick(View view) {
		// Each switch, in either direction, starts a fresh selection count.
		collectActivity.pendingCount = 0;
		if (collectActivity.checked) {
			collectActivity.filterButton.setVisibility(View.GONE);
			collectActivity.rightButton.setText(R.string.cancle);
			collectActivity.adapter.setEditMode(true);
			collectActivity.adapter.notifyDataSetChanged();
			collectActivity.buttonBar.setVisibility(View.VISIBLE);
			collectActivity.checked = false;
		} else {
			collectActivity.adapter.setEditMode(false);
			collectActivity.filterButton.setVisibility(View.VISIBLE);
			collectActivity.rightButton.setText(R.string.collect_delete);
			collectActivity.adapter.notifyDataSetChanged();
			collectActivity.buttonBar.setVisibility(View.GONE);
			int size = collectActivity.collectItems.size();
			if (size > 0) {
				for (int i = 0; i < size; i++) {
					CollectAdapter.getCheckedMap().put(i, false);
				}
				collectActivity.adapter.notifyDataSetChanged();
			}
			collectActivity.totalView.setText((new StringBuilder("已收藏的数量    共"))
					.append(collectActivity.collectItems.size()).append("条")
					.toString());
			collectActivity.checked = true;
		}
	}
}
