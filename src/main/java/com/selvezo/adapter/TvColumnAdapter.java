/*
 * Binds Video items to TV-column rows with a thumbnail, duration, title, date and a favourite
 * button. Views are found once, when a row is inflated, and kept in a TvColumnViewHolder set as
 * the row's tag; recycled rows reuse that holder. Each bind sets the favourite icon from whether
 * the video's XML file exists under AppConfig.videoCacheDir. It then attaches a new
 * TvColumnClickListener, which reads items, context, collectManager and toast from this adapter to
 * toggle that file.
 */
package com.selvezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvezo.cpcnet.R;
import com.selvezo.model.Video;
import com.selvezo.util.AppConfig;
import com.selvezo.util.XmlStore;
import com.selvezo.view.MessageToast;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.List;

/**
 * 电视栏目适配器
 */
public class TvColumnAdapter extends BaseAdapter {

    Context context;               // 上下文
    List<Video> items;             // 视频列表信息

    /**
     * Scratch field overwritten on every getView call. It only holds the item of the row bound
     * last.
     */
    private Video currentItem;      // 当前信息

    private ImageLoader imageLoader;     // 图片加载器
    XmlStore collectManager;          // 收藏管理辅助类
    MessageToast toast;                // 弹出提示对话框

    public TvColumnAdapter(Context context, List<Video> items) {
        this.context = context;
        this.items = items;
        imageLoader = ImageLoader.getInstance();
        collectManager = XmlStore.getInstance();
        toast = new MessageToast(context);
    }// --- public TvColumnAdapter

    @Override
    public int getCount() {
        return items.size();
    }// -- getCount

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }// -- getItem

    @Override
    public long getItemId(int position) {
        return position;
    }// -- getItemId

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TvColumnViewHolder viewHolder;

        // Any non-null recycled view is taken to carry a TvColumnViewHolder tag, so it must come
        // from this adapter's own tvcolumn_item rows.
        if (convertView != null) {
            viewHolder = (TvColumnViewHolder) convertView.getTag();
        } else {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.tvcolumn_item, null);
            viewHolder = new TvColumnViewHolder();
            convertView.setTag(viewHolder);
            // The lookups happen only at inflation, unlike DailyVideoAdapter, which repeats them
            // on every bind.
            viewHolder.icon = (ImageView) convertView.findViewById(R.id.tvcolumnImageview);
            viewHolder.timeText = (TextView) convertView.findViewById(R.id.tvcolumnTime);
            viewHolder.titleText = (TextView) convertView.findViewById(R.id.tvcolumnTitle);
            viewHolder.dateText = (TextView) convertView.findViewById(R.id.tvcolumnDate);
            viewHolder.collectButton = (ImageButton) convertView.findViewById(R.id.tvcolumnCollectButton);
        }

        currentItem = items.get(position);
        // The icon shows whether this file is present, the same file TvColumnClickListener creates
        // or deletes.
        File file = new File(AppConfig.videoCacheDir + items.get(position).getVideoId() + ".xml");
        if (file.exists()) {
            viewHolder.collectButton.setImageResource(R.drawable.icon_yishoucang);
        } else {
            viewHolder.collectButton.setImageResource(R.drawable.icon_meishoucang);
        }

        // getImgPath() must return a non-empty array. An empty path still calls the loader with an
        // empty string for this ImageView.
        if (currentItem.getImgPath()[0] != null && !currentItem.getImgPath()[0].equals("")) {
            imageLoader.displayImage(currentItem.getImgPath()[0], viewHolder.icon);
        } else {
            imageLoader.displayImage("", viewHolder.icon);
        }

        // 播放时长
        viewHolder.timeText.getBackground().setAlpha(90);
        // The array returned by getLength() must be non-empty and non-null. A null or empty first
        // element blanks the text.
        String length = currentItem.getLength()[0];

        if (length != null && !length.equals("")) {
            // For example, "00:04:35" splits into three parts and is shown as "04:35", while
            // "01:02:03" is shown unchanged. A value that starts with "00" needs at least three
            // parts.
            String[] array = length.split(":");

            if (array[0].equals("00")) {
                viewHolder.timeText.setText(array[1] + ":" + array[2]);
            } else {
                viewHolder.timeText.setText(currentItem.getLength()[0]);
            }
        } else {
            viewHolder.timeText.setText("");
        }

        // 节目标题
        if (currentItem.getTitle() != null && !currentItem.getTitle().equals("")) {
            viewHolder.titleText.setText(currentItem.getTitle());
        } else {
            viewHolder.titleText.setText("");
        }

        // 发布日期
        if (currentItem.getFdate() != null && !currentItem.getFdate().equals("")) {
            viewHolder.dateText.setText(currentItem.getFdate());
        } else {
            viewHolder.dateText.setText("");
        }

        // 设置事件监听
        viewHolder.collectButton.setOnClickListener(new TvColumnClickListener(this, position, viewHolder));

        // A new click listener is attached on every bind, so a recycled row's button acts on the
        // position it was last bound to.
        return convertView;
    }// -- getView

    /**
     * Being static, a holder keeps no reference to the adapter. collectButton is package-visible
     * so TvColumnClickListener can change its icon.
     */
    public static class TvColumnViewHolder {
        private ImageView icon;                            // 节目图标
        private TextView timeText;                     // 播放时长
        private TextView titleText;                    // 节目标题
        private TextView dateText;                  // 发布日期
        ImageButton collectButton;                    // 收藏按钮
    }// -- TvColumnViewHolder
}// -- TvColumnAdapter
