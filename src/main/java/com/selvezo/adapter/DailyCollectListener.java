/*
 * Toggles a video's collected state using a per-video file named videoId.xml in
 * AppConfig.videoCacheDir. If the file exists it is deleted and the button shows the not-collected
 * icon. Otherwise the item is stamped with the current time in its group field and saved through
 * the adapter's collectManager, and the icon and toast show whether the save worked. An Analytics
 * event with title and url is sent on every click, before the toggle.
 */
package com.selvezo.adapter;

import com.analytics.agent.Analytics;

import android.view.View;

import com.selvezo.cpcnet.R;
import com.selvezo.model.Video;
import com.selvezo.util.AppConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class DailyCollectListener implements View.OnClickListener {
    final DailyVideoAdapter adapter;
    private final int position;
    private final DailyVideoAdapter.DailyViewHolder holder;

    DailyCollectListener(DailyVideoAdapter adapter, int position, DailyVideoAdapter.DailyViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        try {
            // A null item or missing entry fails here with an exception that the catch below
            // prints.
            File videoFile = new File(AppConfig.videoCacheDir + adapter.items.get(position)
                    .getVideoId() + ".xml");
            Analytics.onEvent(adapter.items.get(position).getTitle() + "_"
                    + adapter.items.get(position).getUrl(), "视频集", "收藏", 0, adapter.context);

            if (videoFile.exists()) {
                videoFile.delete();
                adapter.toast
                        .show(adapter.context.getResources().getString(R.string.collect_cancel));
                holder.collectButton.setImageResource(R.drawable.icon_meishoucang);
            } else {
                if ((adapter.items.get(position) != null)
                        && (adapter.items.get(position).getVideoId() != null)) {
                    // The pattern gives year, month and day with Chinese unit characters, three
                    // spaces, then 24-hour time with seconds.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
                    String date = sdf.format(new Date(System.currentTimeMillis()));
                    adapter.items.get(position).setGroup(date);

                    // saveObject gets the video id and the same directory as the existence check
                    // above. It must write videoId.xml there for the next click to see the video
                    // as collected.
                    boolean saveStatus = adapter.collectManager.saveObject(adapter.items.get(position),
                            adapter.items.get(position).getVideoId(),
                            AppConfig.videoCacheDir);

                    if (saveStatus) {
                        holder.collectButton.setImageResource(R.drawable.icon_yishoucang);
                        adapter.toast.show(adapter.context
                                .getResources().getString(R.string.collect_success));

                    } else {
                        holder.collectButton.setImageResource(R.drawable.icon_meishoucang);
                        adapter.toast
                                .show(adapter.context.getResources().getString(R.string.collect_fail));
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
