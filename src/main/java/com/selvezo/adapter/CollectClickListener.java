/*
 * Toggles a video's favourite state when its button is clicked, using whether a per-video XML file
 * exists under AppConfig.videoCacheDir as the stored state. The row index comes from the clicked
 * view's tag, and the item is read from the adapter's list. Clicking deletes the file to
 * un-favourite, or saves the item through the adapter's favourite manager to favourite it. In
 * either case it then updates the adapter's button icon, shows a message in the adapter's dialog
 * and asks the adapter to rebind its rows.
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

/**
 * 收藏按钮点击监听器
 */
class CollectClickListener implements View.OnClickListener {

    /**
     * 所属适配器的引用
     */
    final DailyAdapter adapter;

    CollectClickListener(DailyAdapter adapter) {
        this.adapter = adapter;
    }// -- CollectClickListener

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onClick(View v) {
        try {
            // The tag must hold an Integer row index. A missing or non-Integer tag throws into the
            // catch below, so nothing is toggled or logged.
            int position = (Integer) v.getTag();
            Analytics.onEvent(adapter.items.get(position).getTitle() + "_" + "远程教育", "视频", "收藏", 0, adapter.context);
            // The same videoCacheDir + videoId + ".xml" path is checked by the row binding in
            // DailyVideoAdapter and TvColumnAdapter, so all of them must build it the same way.
            File file = new File(AppConfig.videoCacheDir + adapter.items.get(position).getVideoId() + ".xml");

            // 取消收藏
            if (file.exists()) {
                file.delete();
                adapter.collectButton.setImageResource(R.drawable.icon_meishoucang);
                adapter.loadingDialog.show(adapter.context.getResources().getString(R.string.collect_cancel));
            }
            // 收藏
            else {
                // The time and group label are set on the list item before saving, so the saved
                // copy carries them.
                adapter.items.get(position).setCurrentTime(System.currentTimeMillis()); // 保存当前时间
                // The pattern gives year, month and day, each followed by its Chinese unit
                // character, then three spaces and a 24-hour time.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日   HH:mm:ss");
                String time = formatter.format(new Date(System.currentTimeMillis()));
                adapter.items.get(position).setGroup(time);     // 设置对应组属性
                if (adapter.favoriteManager.saveObject(adapter.items.get(position), adapter.items.get(position).getVideoId(), AppConfig.videoCacheDir)) {
                    adapter.collectButton.setImageResource(R.drawable.icon_yishoucang);
                    adapter.loadingDialog.show(adapter.context.getResources().getString(R.string.collect_success));
                } else {
                    adapter.collectButton.setImageResource(R.drawable.icon_meishoucang);
                    adapter.loadingDialog.show(adapter.context.getResources().getString(R.string.collect_fail));
                }
            }
            // This runs after both branches, so the list redraws whether the item was added,
            // removed or failed to save.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any failure, such as a bad tag or a save that throws, is only printed. Steps already
            // done, like a deleted file, are not undone.
            e.printStackTrace();
        }
    }// -- onClick
}// -- CollectClickListener
