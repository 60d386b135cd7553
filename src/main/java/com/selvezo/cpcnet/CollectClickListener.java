/*
 * Handles the select-all and delete buttons of the collection screen, working directly on the
 * activity's list, adapter and labels and on the checked map reached through CollectAdapter.
 * Select-all marks every position as checked. Delete removes the cached XML file behind each
 * checked item, then rebuilds the list through the load method of the current filter rather than
 * removing entries one by one. When the filtered list comes back empty it falls back to another
 * filter and recolors the tab labels to match, and when nothing remains it hands over to
 * refreshView.
 */
package com.selvezo.cpcnet;

import android.view.View;

import com.selvezo.adapter.CollectAdapter;
import com.selvezo.model.Episode;
import com.selvezo.model.PhonePaper;
import com.selvezo.model.Video;
import com.selvezo.util.AppConfig;

import java.io.File;

class CollectClickListener implements  View.OnClickListener {

    final CollectActivity activity;

    CollectClickListener(CollectActivity collectActivity) {
        this.activity = collectActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.collectAll:
                // Keys of the checked map are list positions, so with three items this marks 0, 1
                // and 2 before the adapter redraws.
                int count = activity.collectItems.size();
                if (count > 0) {
                    for (int i = 0; i < count; i++) {
                        CollectAdapter.getCheckedMap().put(i, true);
                    }
                    activity.adapter.notifyDataSetChanged();
                }
                // The count shows the full list size, also when the list is empty and nothing was
                // marked.
                activity.totalView.setText("已选择的数量    "+activity.collectItems.size()+"条");
                break;
            case R.id.collectDelete:
                int countSize = activity.collectItems.size();
                if (countSize > 0) {
                    // With no entry set to true, the warning is shown and the list and files are
                    // left untouched.
                    if(!CollectAdapter.getCheckedMap().containsValue(true)) {
                        activity.tipDialog.show(activity.getResources().getString(R.string.not_select));
                        return;
                    }
                    // Each index from 0 to countSize - 1 is looked up in the checked map and
                    // unboxed, so the map needs an entry for every position; select-all and the
                    // reset loop below write one for each.
                    for (int j = 0; j < countSize; j++) {
                        if ( CollectAdapter.getCheckedMap().get(j)) {
                            Object object = activity.collectItems.get(j);
                            // The cache file is chosen by the item's type: videos by video id in
                            // videoCacheDir, episodes in videoListCacheDir and paper items in
                            // videoBookCacheDir by their id, each named id plus ".xml". Items of
                            // any other type are skipped.
                            if (object instanceof Video) {
                                Video video = (Video) object;
                                File file = new File(AppConfig.videoCacheDir
                                        + video.getVideoId() + ".xml");
                                // The result of delete is ignored, so a file that cannot be
                                // removed gives no message here.
                                file.delete();
                            } else if (object instanceof Episode) {
                                Episode episode = (Episode) object;
                                File file = new File(AppConfig.videoListCacheDir
                                        + episode.getId() + ".xml");
                                file.delete();
                            } else if (object instanceof PhonePaper) {
                                PhonePaper phonepaper = (PhonePaper) object;
                                File file = new File(AppConfig.videoBookCacheDir
                                        + phonepaper.getId() + ".xml");
                                file.delete();
                            }
                        }

                    }
                    if (!activity.collectItems.isEmpty()) {
                        activity.collectItems.clear();
                    }
                    // The list and the checks are both cleared before reloading, so marks from old
                    // positions cannot carry over to the new list.
                    CollectAdapter.getCheckedMap().clear();

                    // Each filter reloads its own items; a filter value matching none of the four
                    // leaves the list empty, which then leads to refreshView below.
                    if (activity.currentFilter.equals("全 部")) {
                        activity.loadAllCollections();
                        activity.totalView.setText("已收藏的数量    "+"共"+activity.collectItems.size()+"条");
                    } else if (activity.currentFilter.equals("视 频")) {
                        // When no video items remain, the "视频集" tab takes over: its items are
                        // loaded, the filter is renamed and only that label gets the highlight
                        // color.
                        activity.loadVideoItems();
                        if (activity.collectItems.isEmpty()) {
                            activity.loadGraphicItems();
                            activity.currentFilter = "视频集";
                            activity.videoListLabel.setTextColor(activity
                                    .getResources().getColor(
                                            R.color.top_title_backgroud));
                            activity.allLabel.setTextColor(activity
                                    .getResources().getColor(
                                            R.color.list_title));
                            activity.videoLabel.setTextColor(activity
                                    .getResources().getColor(
                                            R.color.list_title));
                            activity.bookLabel.setTextColor(activity
                                    .getResources().getColor(
                                            R.color.list_title));
                        }
                    } else if (activity.currentFilter.equals("视频集")) {
                        // The reverse fallback: an empty "视频集" list switches to the "视 频" filter
                        // and highlights only the video label.
                        activity.loadGraphicItems();
                        if (activity.collectItems.isEmpty()) {
                            activity.loadVideoItems();
                            activity.currentFilter = "视 频";
                            activity.videoLabel.setTextColor(activity
                                    .getResources().getColor(
                                            R.color.top_title_backgroud));
                            activity.allLabel.setTextColor(activity
                                    .getResources().getColor(
                                            R.color.list_title));
                            activity.videoListLabel.setTextColor(activity
                                    .getResources().getColor(
                                            R.color.list_title));
                            activity.bookLabel.setTextColor(activity
                                    .getResources().getColor(
                                            R.color.list_title));
                        }
                    } else if (activity.currentFilter.equals("图文")) {
                        activity.loadVideoSetItems();
                        // Likewise, an empty picture-text list switches the view to videos.
                        if (activity.collectItems.isEmpty()) {
                            activity.loadVideoItems();
                            activity.currentFilter = "视 频";
                            activity.videoLabel.setTextColor(activity
                                    .getResources().getColor(
                                            R.color.top_title_backgroud));
                            activity.bookLabel.setTextColor(activity
                                    .getResources().getColor(
                                            R.color.list_title));
                            activity.allLabel.setTextColor(activity
                                    .getResources().getColor(
                                            R.color.list_title));
                            activity.videoListLabel.setTextColor(activity
                                    .getResources().getColor(
                                            R.color.list_title));
                        }
                    }

                    // The new list gets a false entry for each position so the next delete loop
                    // finds every index, and the filter button shows the filter actually in use
                    // after any fallback.
                    if (!activity.collectItems.isEmpty()) {
                        int collectNum = activity.collectItems.size();
                        for (int k = 0; k < collectNum; k++) {
                            CollectAdapter.getCheckedMap().put(k, false);
                        }
                        activity.filterButton.setVisibility(View.VISIBLE);
                        activity.adapter.notifyDataSetChanged();
                        activity.pendingCount = 0;
                        activity.filterButton.setText(activity.currentFilter);
                    } else {
                        // An empty list after the reload is left to refreshView to display.
                        activity.refreshView();
                    }
                    // The success message is shown in both cases once the checked items' files
                    // were processed.
                    activity.tipDialog.show(activity.getString(R.string.delete_success));
                }
                break;
        }
    }
}
