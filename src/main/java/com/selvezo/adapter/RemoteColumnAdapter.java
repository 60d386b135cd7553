/*
 * Shows Episode items as cells with a picture and its description, reusing a recycled cell when
 * one is given. Each picture is made as tall as a third of the screen width and is loaded through
 * the shared ImageLoader. The load options are built once in the constructor and show one
 * placeholder drawable while loading, for an empty URI and on failure.
 */
package com.selvezo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvezo.cpcnet.R;
import com.selvezo.model.Episode;
import com.selvezo.model.Size;
import com.selvezo.util.ScreenUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.List;

public class RemoteColumnAdapter extends BaseAdapter {

	private List<Episode> items;
	private Context context;
	private ImageLoader imageLoader;
	private LayoutInflater inflater;
	/**
	 * Overwritten on every getView call, so it holds only the picture of the cell bound most
	 * recently.
	 */
	private ImageView itemImage;
	private DisplayImageOptions displayOptions;
	private Size screenInfo;
	
	public RemoteColumnAdapter(List<Episode> _items,Context _context) {
		this.items = _items;
		this.context = _context;
		screenInfo = ScreenUtils.getScreenSize(context);
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = ImageLoader.getInstance();
		// IN_SAMPLE_INT decodes at an integer subsample and RGB_565 stores two bytes per pixel,
		// both cutting bitmap memory; results are cached in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder()
				 .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
	    		 .bitmapConfig(Bitmap.Config.RGB_565)
	    		 .cacheInMemory(true)
	    		 .cacheOnDisk(true)
				 .showImageOnLoading(R.drawable.remote_column_zhanweitu)
				 .showImageForEmptyUri(R.drawable.remote_column_zhanweitu)
				 .showImageOnFail(R.drawable.remote_column_zhanweitu)
	    		 .build();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		if(arg1 == null) {
			arg1 = inflater.inflate(R.layout.remote_column_adapter, null);
        }
			itemImage = (ImageView) arg1.findViewById(R.id.ItemImage);
			ViewGroup.LayoutParams rc = itemImage.getLayoutParams();
			// A 1080 px wide screen gives a 360 px tall picture; the width stays as the layout
			// sets it.
			rc.height = screenInfo.getWidth()/3;
			itemImage.setLayoutParams(rc);
			TextView itemText = (TextView) arg1.findViewById(R.id.ItemText);
			Episode item=items.get(arg0);
			// A null or empty first image path is passed as an empty URI, which shows the
			// placeholder set by showImageForEmptyUri.
			if(item.getImages()[0] != null && !item.getImages()[0].equals("")){
				imageLoader.displayImage(item.getImages()[0], itemImage, displayOptions);
			}else{
				imageLoader.displayImage("", itemImage, displayOptions);
			}
			if(item.getDesc() != null && !item.getDesc().equals("")){
				itemText.setText(item.getDesc());
			}else{
				itemText.setText("");
			}
		return arg1;
	}
}
