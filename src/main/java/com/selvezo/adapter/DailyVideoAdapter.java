/*
 * Binds a list of Video items to rows showing a thumbnail, title, publish date, duration and a
 * favourite button. Each getView call finds the row's views and stores them in a DailyViewHolder
 * kept as the row's tag. It sets the favourite icon from whether the video's XML file exists under
 * AppConfig.videoCacheDir, and blanks any text field whose data is missing. It then attaches a new
 * DailyCollectListener built from this adapter, the position and the holder. The package-visible
 * fields context, items, collectManager and toast can be read by other classes in this package.
 */
package com.selvezo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvezo.cpcnet.R;
import com.selvezo.model.Video;
import com.selvezo.util.AppConfig;
import com.selvezo.util.XmlStore;
import com.selvezo.view.MessageToast;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.List;

public class DailyVideoAdapter extends BaseAdapter {

    Context context;                // 上下文
    List<Video> items;              // 视频列表信息

    private String categoryName;    // 类别名称
    /**
     * Scratch field overwritten on every getView call. It only holds the item of the row bound
     * last, not a value for any particular row.
     */
    private Video currentItem;      // 当前列表条目信息

    private ImageLoader imageLoader;     // 图片加载器
    XmlStore collectManager;          // 收藏管理类
    MessageToast toast;                // 弹出提示框

    public DailyVideoAdapter(List<Video> items, String categoryName, Context context) {
        this.items = items;
        this.context = context;
        this.categoryName = categoryName;
        imageLoader = ImageLoader.getInstance();
        collectManager = XmlStore.getInstance();
        toast = new MessageToast(context);
    }// -- DailyVideoAdapter

    // 仅设置列表与上下文
    public DailyVideoAdapter(List<Video> items, Context context) {
        // Only items, context and imageLoader are set. categoryName, collectManager and toast stay
        // null.
        this.items = items;
        this.context = context;
        imageLoader = ImageLoader.getInstance();
    }// -- DailyVideoAdapter

    @Override
    public int getCount() {
        // items must be non-null before the list asks for its size.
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

        DailyViewHolder holder;

        // Only a recycled LinearLayout is taken to carry a DailyViewHolder tag. Any other view is
        // discarded and a new row is inflated.
        if (convertView != null && convertView instanceof LinearLayout) {
            holder = (DailyViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.videolist_daily_adapter, null);
            holder = new DailyViewHolder();
            convertView.setTag(holder);
        }

        // The views are looked up again on every bind, even for a recycled row, so the holder
        // always points at this row's views.
        holder.icon = (ImageView) convertView.findViewById(R.id.videolistPicImg);
        holder.titleText = (TextView) convertView.findViewById(R.id.videolistDailyTitle);
        holder.dateText = (TextView) convertView.findViewById(R.id.videolistDailyPublishDate);
        holder.durationText = (TextView) convertView.findViewById(R.id.videolistTimeLengthTv);
        holder.collectButton = (ImageButton) convertView.findViewById(R.id.videolistCollectBtn);

        currentItem = items.get(position);

        // The icon shows only whether this file is present, so it changes as soon as a click adds
        // or deletes the file.
        File file = new File(AppConfig.videoCacheDir + items.get(position).getVideoId() + ".xml");
        if (file.exists()) {
            holder.collectButton.setImageResource(R.drawable.icon_yishoucang);
        } else {
            holder.collectButton.setImageResource(R.drawable.icon_meishoucang);
        }

        // 加载节目图标
        if (currentItem.getImgPath()[0] != null && !currentItem.getImgPath()[0].equals("")) {
            // getImgPath() must return a non-empty array, because its first element is read
            // without checking the array.
            imageLoader.displayImage(currentItem.getImgPath()[0], holder.icon);
        } else {
            // A missing path still calls displayImage, with an empty string, so the recycled
            // ImageView is handed to the loader for this row too.
            imageLoader.displayImage("", holder.icon);
        }

        // 设置节目标题
        if (currentItem.getTitle() != null && !currentItem.getTitle().equals("")) {
            holder.titleText.setText(currentItem.getTitle());
        } else {
            holder.titleText.setText("");
        }

        // 播出日期
        if (currentItem.getFdate() != null && !currentItem.getFdate().equals("")) {
            holder.dateText.setText(currentItem.getFdate().toString());
        } else {
            holder.dateText.setText("");
        }

        // 播放时长
        holder.durationText.getBackground().setAlpha(90);

        // 时长数组可能为空
        if (currentItem.getLength() != null) {
            // A null first element clears the duration text.
            String length = currentItem.getLength()[0];
            // A null first element blanks the text; an empty string goes on to the split below.
            if (length != null) {
                // For example, "00:04:35" splits into three parts and is shown as "04:35", while
                // "01:02:03" is shown unchanged. A value that starts with "00" must have at least
                // three colon-separated parts.
                String[] array = length.split(":");

                if (array[0].equals("00")) {
                    holder.durationText.setText(array[1] + ":" + array[2]);
                } else {
                    holder.durationText.setText(currentItem.getLength()[0]);
                }
            } else {
                holder.durationText.setText("");
            }
        } else {
            holder.durationText.setText("");
        }

        // 设置事件监听器
        holder.collectButton.setOnClickListener(new DailyCollectListener(this, position, holder));

        return convertView;
    }// -- getView

    /**
     * 保存了列表项中的视图引用
     */
    public class DailyViewHolder {
        private ImageView icon;                // 节目图标
        private TextView titleText;        // 节目标题
        private TextView dateText;      // 发布日期
        private TextView durationText;     // 时长

        /**
         * Package-visible, unlike the other holder fields, so other code in this package can reach
         * it.
         */
        ImageButton collectButton;        // 收藏按钮
    }// -- DailyViewHolder
}// -- DailyVideoAdapter
