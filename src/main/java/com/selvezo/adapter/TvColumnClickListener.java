/*
 * Toggles one video's favourite state from its row's button in the TV-column list. The position
 * and row holder are fixed when TvColumnAdapter binds the row. On click the listener checks the
 * video's XML file under AppConfig.videoCacheDir. It deletes the file to un-favourite, or sets a
 * group time and saves the item through the adapter's XmlStore to favourite it. Either way it then
 * sets that row's button icon and shows a toast.
 */
package com.selvezo.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import com.analytics.agent.Analytics;
import com.selvezo.cpcnet.R;
import com.selvezo.util.AppConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

class TvColumnClickListener implements View.OnClickListener {

    final TvColumnAdapter adapter;

    /**
     * Captured at bind time. The adapter makes a new listener on each bind, so this matches the
     * item the row showed when it was bound.
     */
    private final int position;
    private final TvColumnAdapter.TvColumnViewHolder holder;

    TvColumnClickListener(TvColumnAdapter adapter, int position, TvColumnAdapter.TvColumnViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }// -- TvColumnClickListener

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onClick(View v) {
        try {
            File file = new File(AppConfig.videoCacheDir + adapter.items.get(position).getVideoId() + ".xml");
            Analytics.onEvent(adapter.items.get(position).getTitle() + "_" + "电视栏目", "视频", "收藏", 0, adapter.context);

            // Unlike CollectClickListener, no adapter refresh follows; only this row's button icon
            // changes.
            if (file.exists()) {
                file.delete();
                holder.collectButton.setImageResource(R.drawable.icon_meishoucang);
                adapter.toast.show(adapter.context.getResources().getString(R.string.collect_cancel));
            } else {
                // The pattern gives year, month and day, each followed by its Chinese unit
                // character, then three spaces and a 24-hour time.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
                String time = formatter.format(new Date(System.currentTimeMillis()));
                adapter.items.get(position).setGroup(time);     // 设置对应组属性
                // The group label is set on the list item before saving, so the saved copy carries
                // it. A false result leaves the button showing not-collected.
                if (adapter.collectManager.saveObject(adapter.items.get(position), adapter.items.get(position).getVideoId(), AppConfig.videoCacheDir)) {
                    holder.collectButton.setImageResource(R.drawable.icon_yishoucang);
                    adapter.toast.show(adapter.context.getResources().getString(R.string.collect_success));
                } else {
                    holder.collectButton.setImageResource(R.drawable.icon_meishoucang);
                    adapter.toast.show(adapter.context.getResources().getString(R.string.collect_fail));
                }
            }
        } catch (Exception e) {
            // A throw, for example from an out-of-range position, is only printed. Steps already
            // done, like a deleted file, are not undone.
            e.printStackTrace();
        }
    }// -- onClick
}// -- TvColumnClickListener
