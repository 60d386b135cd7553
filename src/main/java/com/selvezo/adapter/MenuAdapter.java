/*
 * Supplies the rows of a side menu, each an icon and a title taken from two parallel resource id
 * arrays. The constructor picks four or five entries from the mode in Setting.current and settles
 * paddingOffset. getView then gives each row a height derived from screenWidth, less padding and
 * offset. titleIds and iconIds must stay in the same order and length, since one position indexes
 * both.
 */
package com.selvezo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvezo.cpcnet.R;
import com.selvezo.model.Setting;
import com.selvezo.util.NetUtils;
import com.selvezo.util.ScreenUtils;

/**
 * 功能：侧滑菜单适配类
 *
 */
public class MenuAdapter extends BaseAdapter {
    private int screenWidth;
    private Context context;

    private int menuMode;          // 侧滑菜单模式
    private int[] titleIds;       // 标题
    private int[] iconIds;        // 图标

    private int paddingOffset;  // 高度偏移量

    private LayoutInflater inflater;

    //构造函数
    public MenuAdapter(int screenWidth, int paddingOffset, Context context) {
        this.screenWidth = screenWidth;
        this.context = context;
        this.paddingOffset = paddingOffset;

        // On tablets the offset is set to zero, unless the device model string contains the named
        // model; that model keeps the offset passed in.
        if (ScreenUtils.isTablet(context) && !(NetUtils.getDeviceModel().contains("MediaPad 7 Vogue"))) {
            this.paddingOffset = 0;
        }

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (Setting.current != null) {
            // The setting's value must parse as an integer, or the constructor throws
            // NumberFormatException. Mode 1 adds a fifth, recommendation entry. Any other value,
            // like a missing setting, gives the four shared entries.
            menuMode = Integer.valueOf(Setting.current.getValue());

            if (menuMode == 1) {
                titleIds = new int[]{R.string.collect, R.string.playHis, R.string.appBg, R.string.set, R.string.appRecommend};
                iconIds = new int[]{R.drawable.icon_shoucang, R.drawable.icon_bofanglishi, R.drawable.icon_yingyongfengmian,
                        R.drawable.icon_shezhi, R.drawable.icon_yingyongtuijian};
            } else {
                titleIds = new int[]{R.string.collect, R.string.playHis, R.string.appBg, R.string.set};
                iconIds = new int[]{R.drawable.icon_shoucang, R.drawable.icon_bofanglishi, R.drawable.icon_yingyongfengmian,
                        R.drawable.icon_shezhi};
            }
        } else {
            titleIds = new int[]{R.string.collect, R.string.playHis, R.string.appBg, R.string.set};
            iconIds = new int[]{R.drawable.icon_shoucang, R.drawable.icon_bofanglishi, R.drawable.icon_yingyongfengmian,
                    R.drawable.icon_shezhi};
        }
    }// -- MenuAdapter

    @Override
    public int getCount() {
        return titleIds.length;
    }// -- getCount

    @Override
    public Object getItem(int position) {
        // Returns the title's string resource id as a boxed Integer, not the text.
        return titleIds[position];
    }// -- getItem

    @Override
    public long getItemId(int position) {
        return position;
    }// -- getItemId

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            // Inflated without a parent; the row's height is set below through setLayoutParams.
            view = inflater.inflate(R.layout.cehua_listview_adapter, null);
        }

        LinearLayout menuItem = (LinearLayout) view.findViewById(R.id.ceMenuItem);
        ImageView imageView = (ImageView) view.findViewById(R.id.imgShow);
        TextView title = (TextView) view.findViewById(R.id.title);

        // A zero title id marks a blank spacer row. It gets wrap-content height, no background,
        // and hidden icon and title.
        if (titleIds[position] == 0) {
            menuItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)); // 设置空白项的高度
            menuItem.setBackgroundDrawable(null);
            imageView.setVisibility(View.GONE);
            title.setVisibility(View.GONE);
        } else {
            // Height is (screenWidth − 2 × padding − constant − offset) / (entries + 3). For
            // example, width 720, padding 20, offset 0, mode 0 with four entries gives (720 − 40 −
            // 5.5) / 7 = 96.36, so 96. Mode 1 with five entries gives (720 − 40 − 6.5) / 8 =
            // 84.19, so 84. Any other mode matches no case, so the row keeps the layout's own
            // height.
            switch (menuMode) {
                case 0:
                    menuItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((screenWidth - context.getResources().getDimension(R.dimen.cehua_menu_item_padding) * 2f - 5.5 - paddingOffset) / (titleIds.length + 3))));
                    break;
                case 1:
                    menuItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ((screenWidth - context.getResources().getDimension(R.dimen.cehua_menu_item_padding) * 2f - 6.5 - paddingOffset) / (titleIds.length + 3))));
                    break;
            }

            imageView.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            imageView.setImageResource(iconIds[position]);
            title.setText(titleIds[position]);
            // The colour is set on every bind, so a recycled row always gets it back.
            title.setTextColor(context.getResources().getColor(R.color.cehua_list_titlecolor));
        }

        return view;
    }// -- getView
}// -- MenuAdapter
