/*
 * Loads background bitmaps from fixed AppConfig directories, downloads one through HttpHelper and
 * saves bitmaps as JPEG files. The paths are built by plain concatenation of an AppConfig
 * directory, a key and ".jpg", so the directory strings must end in a separator. Each successful
 * load also keeps the result in cachedBitmap.
 */
package com.selvezo.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selvezo.cpcnet.R;
import com.selvezo.model.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCache {
	private String fileName = null;
	private Bitmap cachedBitmap;
	private int timeout = 2000;
	private Context context;
	private Size cacheStore; 
	
	/**
	 * resName is what downloadBitmap passes to HttpHelper.fetchBitmap; the one-argument
	 * constructor leaves it null.
	 */
	public ImageCache(String resName, Context context) {
		this.fileName = resName;
		this.context = context;
	}
	
	public ImageCache(Context context) {
		this.context = context;
	}
	
	private void initCacheStore(Context context) {
		cacheStore = ScreenUtils.getScreenSize(context);
	}
	
	/**
	 * Decodes temp_welcome_bg again on every call, as does the LinearLayout overload.
	 */
	public void setBackground(ImageView imageView) {
		imageView.setBackgroundDrawable(new BitmapDrawable(
				BitmapUtil.decodeResourceScaled(this.context, this.context.getResources(),
				R.drawable.temp_welcome_bg)));
	}
	
	public void setBackground(LinearLayout rightLayout) {
		rightLayout.setBackgroundDrawable(new BitmapDrawable(
				BitmapUtil.decodeResourceScaled(this.context, this.context.getResources(),
				R.drawable.temp_welcome_bg)));
		
	}
	
	/**
     * 从本地背景目录读取已应用的背景图（按1/2采样）
     *
     * @return image 图片，文件不存在时为null
     */
	public Bitmap loadCachedBitmap() {
		Bitmap img = null;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		// Sample size 2 halves each dimension, so a 1080x1920 file decodes to 540x960, a quarter
		// of the pixels. A missing file returns null and leaves cachedBitmap unchanged.
		opts.inSampleSize = 2;
		if (new File(AppConfig.myBgDir + AppConfig.applySuccessfulKey + ".jpg").exists() == true) {
			img = BitmapFactory.decodeFile(AppConfig.myBgDir + AppConfig.applySuccessfulKey + ".jpg", opts);
			cachedBitmap = img;
		}
		return img;
	}
	
	public Bitmap downloadBitmap() {
		HttpHelper http = new HttpHelper();
		Bitmap bm = http.fetchBitmap(fileName);
		return bm;
	}
	
	public void saveBitmap(Bitmap bm, String filename) {
		File savedFile = new File(AppConfig.downloadBgDir + filename +".jpg");
		FileOutputStream outStream = null;
		try {
			// createNewFile returns false for an existing file and FileOutputStream then truncates
			// it, so a save overwrites. IOExceptions are only printed, so callers get no failure
			// signal.
			savedFile.createNewFile();
			outStream = new FileOutputStream(savedFile);
			bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream); //JPEG
			outStream.flush();
			outStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (outStream != null) {
				try {
					outStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public Bitmap loadThumbnail() {
		Bitmap bitmap = null;
		// Decodes at full size, unlike loadCachedBitmap.
		if (new File(AppConfig.downloadBgDir + AppConfig.applyNewBgKey + ".jpg").exists() == true) {
			bitmap = BitmapFactory.decodeFile(AppConfig.downloadBgDir + AppConfig.applyNewBgKey + ".jpg", null);
			cachedBitmap = bitmap;
		}
		return bitmap;
	}
}
