/*
 * Pager adapter that shows one screen-wide image page per entry of an ObjectList, taking the image
 * from a Video, Episode or PhonePaper entry according to its type. instantiateItem inflates the
 * page, starts the image load, tags the ImageView with its position and attaches a
 * BigPicClickListener. That listener uses the tag and this adapter's items to open the matching
 * screen. The holder field keeps only the last page built, and BigPicLoadingListener writes loaded
 * bitmaps into it. getItemPosition returns PagerAdapter.POSITION_NONE, so every
 * notifyDataSetChanged rebuilds all pages.
 */
package com.selvezo.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvezo.cpcnet.R;
import com.selvezo.model.Episode;
import com.selvezo.model.ObjectList;
import com.selvezo.model.PhonePaper;
import com.selvezo.model.Size;
import com.selvezo.model.Video;
import com.selvezo.util.ScreenUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BigPicAdapter extends android.support.v4.view.PagerAdapter {

	public static class ImageHolder {
		ImageView imageView;
	}

	private LayoutInflater inflater;
	Context context;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	ObjectList items;
	private Size screenSize;
	private int screenWidth;
	private int pictureHeight;
	/**
	 * Overwritten by each instantiateItem call, so it refers only to the most recently built page.
	 */
	ImageHolder holder;
	com.nostra13.universalimageloader.core.listener.ImageLoadingListener loadingListener = new BigPicLoadingListener(
			this);

	public BigPicAdapter(ObjectList items2, Context context,
			ImageLoader imageLoader, DisplayImageOptions options) {
		this.context = context;
		this.imageLoader = imageLoader;
		this.options = options;
		this.items = items2;
		screenSize = ScreenUtils.getScreenSize(context);
		screenWidth = screenSize.getWidth();
		// Target height is a third of the screen height: a 1920 px tall screen gives 640 px. The
		// width is the full screen width.
		pictureHeight = screenSize.getHeight() / 3;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	// number of pages
	@Override
	public int getCount() {
		return items.getValues().size();
	}

	@Override
	public int getItemPosition(Object object) {
		return -2;
	}

	@Override
	public void startUpdate(View container) {
	}

	// builds the page for a position and adds it to the pager
	@Override
	public Object instantiateItem(ViewGroup view, int position) {
		holder = new ImageHolder();
		View imageLayout = inflater.inflate(
				R.layout.layout_item_paper_image, view, false);
		holder.imageView = (ImageView) imageLayout
				.findViewById(R.id.image);
		holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		com.nostra13.universalimageloader.core.assist.ImageSize targetSize = new com.nostra13.universalimageloader.core.assist.ImageSize(screenWidth,
				pictureHeight);
		// Only element 0 of a Video or Episode image array is shown, so those arrays must hold at
		// least one element or indexing throws. A null or empty path loads an empty uri, and the
		// options decide what an empty uri displays.
		if (items.getValues().get(position) instanceof Video) {
			Video video = (Video) items.getValues().get(position);
			if ((video.getImgPath()[0] != null)
					&& (!video.getImgPath()[0].equals(""))) {
				imageLoader.displayImage(video.getImgPath()[0], holder.imageView,
						options);
			} else {
				imageLoader.displayImage("", holder.imageView, options);
			}
			holder.imageView.setTag(position);
		} else if (items.getValues().get(position) instanceof Episode) {
			Episode episodeItem = (Episode) items.getValues().get(position);
			if ((episodeItem.getImages()[0] != null)
					&& (!episodeItem.getImages()[0].equals(""))) {
				imageLoader.displayImage(episodeItem.getImages()[0],
						holder.imageView, options);
			} else {
				imageLoader.displayImage("", holder.imageView, options);
			}
			holder.imageView.setTag(position);
		} else if (items.getValues().get(position) instanceof PhonePaper) {
			PhonePaper paper = (PhonePaper) items.getValues().get(position);
			if (paper.getImg() != null && !paper.getImg().equals("")) {
				imageLoader.displayImage(paper.getImg(), holder.imageView, options);
			} else {
				imageLoader.displayImage("", holder.imageView, options);
			}
			holder.imageView.setTag(position);

		} else {
			// No tag is set for an unknown entry type, so BigPicClickListener returns at once when
			// such a page is tapped.
			imageLoader.displayImage("", holder.imageView, options);
		}
		((ViewPager) view).addView(imageLayout, 0);
		// The listener reads the position from the view's tag rather than from holder, which the
		// next instantiateItem replaces.
		holder.imageView.setOnClickListener(new BigPicClickListener(this));

		// The inflated page view doubles as the key object, which matches the identity check in
		// isViewFromObject.
		return imageLayout;
	}

	// removes the page view from the pager
	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Parcelable saveState() {
		// Returning null saves no pager state, so nothing is restored when the pager is recreated.
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

}
