/*
 * Shows a mixed list of Video and Episode objects as search result rows, each with a picture, a
 * title line and a second text line. On every bind, the picture and the layout around it are set
 * to itemWidth and the mark text is hidden. Video rows show the duration and hide the divider
 * image. Episode rows do the reverse and take their picture, title and second line from the
 * episode's images, desc and image values. Items of any other type only get the width and hidden
 * mark, so their text and picture remain whatever a recycled row last held.
 */
package com.selvezo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvezo.cpcnet.R;
import com.selvezo.model.Episode;
import com.selvezo.model.Size;
import com.selvezo.model.Video;
import com.selvezo.util.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 功能：搜索结果适配器
 *
 */
public class SearchResultAdapter extends BaseAdapter {

    private List<Object> items;
    private Context context;
    private ImageLoader imageLoader;
    private int itemWidth;
    private Size metrics;

    public SearchResultAdapter(List<Object> items, Context context) {
        this.items = items;
        this.context = context;
        imageLoader = ImageLoader.getInstance();
        metrics = ScreenUtils.getScreenSize(context);
        // Integer division, then 30 pixels off. For example, a screen width of 1080 gives 360 − 30
        // = 330, and 1000 gives 333 − 30 = 303.
        itemWidth = metrics.getWidth() / 3 - 30;
    }// -- SearchResultAdapter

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
        View view = convertView;

        if (view == null) {
            view = View.inflate(context, R.layout.search_adapter_layout, null);
        }

        // 设置图像宽度
        ImageView videoPicImg = (ImageView) view.findViewById(R.id.videoPicImg);
        // The width is set on every bind, not only at inflation, so recycled rows get it too.
        ViewGroup.LayoutParams parms1 = videoPicImg.getLayoutParams();
        parms1.width = itemWidth;
        videoPicImg.setLayoutParams(parms1);

        // 设置关联布局
        RelativeLayout homepagePicRelative = (RelativeLayout) view.findViewById(R.id.homepagePicRelative);
        ViewGroup.LayoutParams parms2 = homepagePicRelative.getLayoutParams();
        parms2.width = itemWidth;
        homepagePicRelative.setLayoutParams(parms2);

        // 隐藏标记
        TextView markImg = (TextView) view.findViewById(R.id.markImg);
        // The mark is hidden for every row type.
        markImg.setVisibility(View.GONE);

        TextView timeLengthTv = (TextView) view.findViewById(R.id.timeLengthTv);
        TextView lvTitle = (TextView) view.findViewById(R.id.lvTitle);
        TextView lvContent = (TextView) view.findViewById(R.id.lvContent);
        ImageView videoListLine = (ImageView) view.findViewById(R.id.videolist_bar);

        if (items.get(position) instanceof Video) {
            timeLengthTv.setVisibility(View.GONE);
            videoListLine.setVisibility(View.GONE);
            Video item = (Video) items.get(position);
            timeLengthTv.setVisibility(View.VISIBLE);
            // The background is drawn at alpha 50 of 255, fainter than the 90 used by the other
            // video list adapters.
            timeLengthTv.getBackground().setAlpha(50);

            // getLength() must return a non-empty array. A null first element clears the text.
            if (item.getLength()[0] != null) {
                // The duration is shown as stored, without dropping a leading "00" hour as the
                // other adapters do.
                timeLengthTv.setText(item.getLength()[0]);
            } else {
                timeLengthTv.setText("");
            }

            if (item.getImgPath()[0] != null && !item.getImgPath()[0].equals("")) {
                // getImgPath() must return a non-empty array, because its first element is read
                // without checking the array.
                imageLoader.displayImage(item.getImgPath()[0], videoPicImg);
            } else {
                imageLoader.displayImage("", videoPicImg);
            }

            // 节目标题
            if (item.getTitle() != null && !item.getTitle().equals("")) {
                lvTitle.setText(item.getTitle());
            } else {
                lvTitle.setText("");
            }

            // 发布日期
            if (item.getFdate() != null && !item.getFdate().equals("")) {
                lvContent.setText(item.getFdate());
            } else {
                lvContent.setText("");
            }
        }
        else if (items.get(position) instanceof Episode) {
            Episode item = (Episode) items.get(position);
            timeLengthTv.setVisibility(View.GONE);
            videoListLine.setVisibility(View.VISIBLE);

            // getImages() must return a non-empty array, because its first element is read without
            // checking the array.
            if (item.getImages()[0] != null && !item.getImages()[0].equals("")) {
                imageLoader.displayImage(item.getImages()[0], videoPicImg);
            } else {
                imageLoader.displayImage("", videoPicImg);
            }

            // 节目名称
            if (item.getDesc() != null && !item.getDesc().equals("")) {
                lvTitle.setText(item.getDesc());
            } else {
                lvTitle.setText("");
            }

            if (item.getImage() != null && !item.getImage().equals("")) {
                // Episode rows fill the second line from getImage(), and leave it blank when that
                // is null or empty.
                lvContent.setText(item.getImage());
            } else {
                lvContent.setText("");
            }
        }

        return view;
    }// -- getView

}// -- SearchResultAdapter
