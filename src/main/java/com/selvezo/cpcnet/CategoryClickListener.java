/*
 * Switches the collection list in CollectActivity between four filters when one row of the filter
 * popup is clicked. Each branch records the filter in currentFilter, empties collectItems, clears
 * emptyImage and calls a load method on the activity to refill collectItems. When items come back,
 * each row's flag in CollectAdapter's shared checked map is reset, the adapter is redrawn, the
 * filter button text is set and one label is highlighted. When a typed filter comes back empty, a
 * tip is shown and the list falls back either to the one other filter that branch tests for in the
 * button text or to all items. Each handled branch ends by dismissing filterPopup.
 */
package com.selvezo.cpcnet;

import android.view.View;
import com.selvezo.adapter.CollectAdapter;

/**
 * Keeps no state of its own: it reads and writes CollectActivity's fields directly.
 */
class CategoryClickListener implements View.OnClickListener {
	final CollectActivity collectActivity;

	CategoryClickListener(CollectActivity collectactivity) {
		collectActivity = collectactivity;
	}

	@Override
	public void onClick(View view) {
		// Dispatches on the clicked view's id; an id other than the four filter rows reaches
		// default and leaves the popup open.
		switch (view.getId()) {

		case R.id.book_wen:
			// The new label is stored first, and the empty-result branch below replaces it.
			collectActivity.currentFilter = "图文";
			// The list is cleared first, so the emptiness test after loading reflects only what
			// this filter's load put in.
			if (!collectActivity.collectItems.isEmpty())
				collectActivity.collectItems.clear();
			// Resource id 0 removes the background, so any picture left on emptyImage by an
			// earlier result disappears.
			collectActivity.emptyImage.setBackgroundResource(0);
			// loadVideoSetItems is the load used for the 图文 filter. The 视 频 branch uses the same
			// method as its fallback when the button reads 图文.
			collectActivity.loadVideoSetItems();
			if (!collectActivity.collectItems.isEmpty()) {
				// Positions 0 to size-1 are marked unchecked, so selections made under the
				// previous filter don't carry over to rows that now hold other items. With 5
				// items, keys 0 to 4 are reset.
				int size = collectActivity.collectItems.size();
				for (int i = 0; i < size; i++) {
					CollectAdapter.getCheckedMap().put(i, false);
				}
				collectActivity.adapter.notifyDataSetChanged();
				collectActivity.filterButton
						.setText(collectActivity.getResources()
								.getString(R.string.collect_book));
				// The book label gets the title color and the other three get the plain list
				// color, so only one label looks selected.
				collectActivity.bookLabel.setTextColor(collectActivity.getResources().getColor(
						R.color.top_title_backgroud));
				collectActivity.videoLabel.setTextColor(collectActivity.getResources().getColor(
						R.color.list_title));
				collectActivity.allLabel.setTextColor(collectActivity.getResources().getColor(
						R.color.list_title));
				collectActivity.videoListLabel.setTextColor(collectActivity.getResources().getColor(
						R.color.list_title));
				// checked false means edit mode is on (see EditModeClickListener). Only then is
				// buttonBar made visible again.
				if (!collectActivity.checked)
					collectActivity.buttonBar.setVisibility(View.VISIBLE);
			} else {
				// Nothing was found for this filter, so the user is told and the list is refilled
				// from another source instead of being left blank.
				collectActivity.tipDialog.showMessage(collectActivity.getString(R.string.collect_no_book));
				// The button still shows the text of the last filter that was displayed, because
				// it is set only after a load, and that text becomes currentFilter.
				collectActivity.currentFilter = (String) collectActivity.filterButton.getText();
				// Only a button reading 视频集 restores that filter. Any other text, including 图文
				// itself, drops to all items.
				if (collectActivity.currentFilter.equals("视频集")) {
					// collectItems is known to be empty here, so this reload starts from an empty
					// list without another clear.
					collectActivity.loadGraphicItems();
					collectActivity.filterButton.setText(collectActivity.currentFilter);
					collectActivity.videoListLabel.setTextColor(collectActivity.getResources()
							.getColor(R.color.top_title_backgroud));
					collectActivity.allLabel.setTextColor(collectActivity.getResources().getColor(
							R.color.list_title));
					collectActivity.videoLabel.setTextColor(collectActivity.getResources().getColor(
							R.color.list_title));
					collectActivity.bookLabel.setTextColor(collectActivity.getResources().getColor(
							R.color.list_title));
				}else {
					// The fallback to all items resets both the stored filter and the button to
					// the all label and shows the total.
					collectActivity.loadAllCollections();
					collectActivity.currentFilter = "全 部";
					collectActivity.filterButton
							.setText(collectActivity.getResources()
									.getString(R.string.collect_more));
					// For example, 12 items produce 已收藏的数量    共12条.
					collectActivity.totalView.setText((new StringBuilder("已收藏的数量    共"))
							.append(collectActivity.collectItems.size()).append("条").toString());
					collectActivity.allLabel.setTextColor(collectActivity.getResources().getColor(
							R.color.top_title_backgroud));
					collectActivity.videoLabel.setTextColor(collectActivity.getResources().getColor(
							R.color.list_title));
					collectActivity.videoListLabel.setTextColor(collectActivity.getResources()
							.getColor(R.color.list_title));
					collectActivity.bookLabel.setTextColor(collectActivity.getResources().getColor(
							R.color.list_title));
				}
			}
			// The popup is dismissed on every outcome of this branch, including after a fallback.
			collectActivity.filterPopup.dismiss();
			break;

		// Same flow as the 图文 branch, but it loads with loadGraphicItems and falls back to 视 频
		// through loadVideoItems when the button reads that.
		case R.id.videolist_linear:
			collectActivity.currentFilter = "视频集";
			if (!collectActivity.collectItems.isEmpty())
				collectActivity.collectItems.clear();
			collectActivity.emptyImage.setBackgroundResource(0);
			collectActivity.loadGraphicItems();
			if (!collectActivity.collectItems.isEmpty()) {
				int size = collectActivity.collectItems.size();
				for (int i = 0; i < size; i++) {
					CollectAdapter.getCheckedMap().put(i, false);
				}
				collectActivity.adapter.notifyDataSetChanged();
				collectActivity.filterButton
						.setText(collectActivity.getResources().getString(
								R.string.collect_videolist));
				collectActivity.videoListLabel.setTextColor(collectActivity.getResources().getColor(
						R.color.top_title_backgroud));
				collectActivity.allLabel.setTextColor(collectActivity.getResources().getColor(
						R.color.list_title));
				collectActivity.videoLabel.setTextColor(collectActivity.getResources().getColor(
						R.color.list_title));
				collectActivity.bookLabel.setTextColor(collectActivity.getResources().getColor(
						R.color.list_title));
				if (!collectActivity.checked)
					collectActivity.buttonBar.setVisibility(View.VISIBLE);
			} else {
				collectActivity.tipDialog.showMessage(collectActivity.getString(R.string.collect_no_videolist));
				collectActivity.currentFilter = (String) collectActivity.filterButton.getText();
				// The fallback here depends on the button reading 视 频. Any other text, including
				// 视频集, goes to all items.
				if (collectActivity.currentFilter.equals("视 频")) {
					collectActivity.loadVideoItems();
					collectActivity.filterButton.setText(collectActivity.currentFilter);
					collectActivity.videoListLabel.setTextColor(collectActivity.getResources()
							.getColor(R.color.list_title));
					collectActivity.allLabel.setTextColor(collectActivity.getResources().getColor(
							R.color.list_title));
					collectActivity.videoLabel.setTextColor(collectActivity.getResources().getColor(
							R.color.top_title_backgroud));
					collectActivity.bookLabel.setTextColor(collectActivity.getResources().getColor(
							R.color.list_title));
				}else {
					collectActivity.loadAllCollections();
					collectActivity.currentFilter = "全 部";
					collectActivity.filterButton
							.setText(collectActivity.getResources()
									.getString(R.string.collect_more));
					collectActivity.totalView.setText((new StringBuilder("已收藏的数量    共"))
							.append(collectActivity.collectItems.size()).append("条").toString());
					collectActivity.allLabel.setTextColor(collectActivity.getResources().getColor(
							R.color.top_title_backgroud));
					collectActivity.videoLabel.setTextColor(collectActivity.getResources().getColor(
							R.color.list_title));
					collectActivity.videoListLabel.setTextColor(collectActivity.getResources()
							.getColor(R.color.list_title));
					collectActivity.bookLabel.setTextColor(collectActivity.getResources().getColor(
							R.color.list_title));
				}
			}
			collectActivity.filterPopup.dismiss();
			break;

		// Same flow again for 视 频, loading with loadVideoItems. Its fallback is 图文 through
		// loadVideoSetItems, with the book label highlighted.
		case R.id.video_linear:
			collectActivity.currentFilter = "视 频";
			if (!collectActivity.collectItems.isEmpty())
				collectActivity.collectItems.clear();
			collectActivity.emptyImage.setBackgroundResource(0);
			collectActivity.loadVideoItems();
			if (!collectActivity.collectItems.isEmpty()) {
				int size = collectActivity.collectItems.size();
				for (int i = 0; i < size; i++) {
					CollectAdapter.getCheckedMap().put(i, false);
				}
				collectActivity.adapter.notifyDataSetChanged();
				collectActivity.filterButton
						.setText(collectActivity.getResources().getString(
								R.string.collect_video));
				collectActivity.videoLabel.setTextColor(collectActivity.getResources().getColor(
						R.color.top_title_backgroud));
				collectActivity.allLabel.setTextColor(collectActivity.getResources().getColor(
						R.color.list_title));
				collectActivity.videoListLabel.setTextColor(collectActivity.getResources().getColor(
						R.color.list_title));
				collectActivity.bookLabel.setTextColor(collectActivity.getResources().getColor(
						R.color.list_title));
				if (!collectActivity.checked)
					collectActivity.buttonBar.setVisibility(View.VISIBLE);
			} else {
				collectActivity.tipDialog.showMessage(collectActivity.getString(R.string.collect_no_video));
				collectActivity.currentFilter = (String) collectActivity.filterButton.getText();
				// When the button reads 图文, that filter is restored, and bookLabel, not
				// videoLabel, gets the title color.
				if (collectActivity.currentFilter.equals("图文")) {
					collectActivity.loadVideoSetItems();
					collectActivity.filterButton.setText(collectActivity.currentFilter);
					collectActivity.videoListLabel.setTextColor(collectActivity.getResources()
							.getColor(R.color.list_title));
					collectActivity.allLabel.setTextColor(collectActivity.getResources().getColor(
							R.color.list_title));
					collectActivity.videoLabel.setTextColor(collectActivity.getResources().getColor(
							R.color.list_title));
					collectActivity.bookLabel.setTextColor(collectActivity.getResources().getColor(
							R.color.top_title_backgroud));
				}else {
					collectActivity.loadAllCollections();
					collectActivity.currentFilter = "全 部";
					collectActivity.filterButton
							.setText(collectActivity.getResources()
									.getString(R.string.collect_more));
					collectActivity.totalView.setText((new StringBuilder("已收藏的数量    共"))
							.append(collectActivity.collectItems.size()).append("条").toString());
					collectActivity.allLabel.setTextColor(collectActivity.getResources().getColor(
							R.color.top_title_backgroud));
					collectActivity.videoLabel.setTextColor(collectActivity.getResources().getColor(
							R.color.list_title));
					collectActivity.videoListLabel.setTextColor(collectActivity.getResources()
							.getColor(R.color.list_title));
					collectActivity.bookLabel.setTextColor(collectActivity.getResources().getColor(
							R.color.list_title));
				}
			}
			collectActivity.filterPopup.dismiss();
			break;

		// All items has no fallback, so the count is written before the emptiness check and reads
		// 共0条 when nothing is collected.
		case R.id.all_linear:
			collectActivity.currentFilter = "全 部";
			if (!collectActivity.collectItems.isEmpty())
				collectActivity.collectItems.clear();
			collectActivity.emptyImage.setBackgroundResource(0);
			collectActivity.loadAllCollections();
			collectActivity.totalView.setText((new StringBuilder("已收藏的数量    共"))
					.append(collectActivity.collectItems.size()).append("条").toString());
			if (!collectActivity.collectItems.isEmpty()) {
				int size = collectActivity.collectItems.size();
				for (int i = 0; i < size; i++) {
					CollectAdapter.getCheckedMap().put(i, false);
				}
				collectActivity.adapter.notifyDataSetChanged();
				collectActivity.filterButton
						.setText(collectActivity.getResources()
								.getString(R.string.collect_more));
				if (!collectActivity.checked)
					collectActivity.buttonBar.setVisibility(View.VISIBLE);
			}else {
				// With nothing collected, refreshView is called instead of resetting checked flags
				// and redrawing through the adapter.
				collectActivity.refreshView();
			}

			// The all label is highlighted whether or not items were found, unlike the typed
			// filters, which set colors only after a load or fallback.
			collectActivity.allLabel.setTextColor(collectActivity.getResources().getColor(
					R.color.top_title_backgroud));
			collectActivity.videoLabel.setTextColor(collectActivity.getResources().getColor(
					R.color.list_title));
			collectActivity.videoListLabel.setTextColor(collectActivity.getResources().getColor(
					R.color.list_title));
			collectActivity.bookLabel.setTextColor(collectActivity.getResources().getColor(
					R.color.list_title));
			collectActivity.filterPopup.dismiss();
			break;

		default:
			break;
		}

	}

}
