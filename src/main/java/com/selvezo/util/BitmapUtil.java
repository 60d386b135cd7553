package com.selvezo.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

/**
 * Decoding, scaling and overlaying of the app's pictures.
 */
public class BitmapUtil {

	/** Decodes a drawable at the screen's width at most. */
	public static Bitmap decodeResourceScaled(int resId, Context context) {
		return decodeResourceScaled(context, context.getResources(), resId);
	}

	public static Bitmap decodeResourceScaled(Context context, Resources resources, int resId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(resources, resId, options);
		options.inSampleSize = sampleSize(options, context.getResources().getDisplayMetrics().widthPixels,
				context.getResources().getDisplayMetrics().heightPixels);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(resources, resId, options);
	}

	/** Decodes a drawable in RGB_565, which takes half the memory. */
	public static Bitmap decodeResourceSampled(Resources resources, int resId) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		return BitmapFactory.decodeResource(resources, resId, options);
	}

	/** Decodes a picture file sampled down towards the given size. */
	public static Bitmap decodeFileScaledTo(int width, int height, String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = sampleSize(options, width, height);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	private static int sampleSize(BitmapFactory.Options options, int width, int height) {
		int sample = 1;
		while (width > 0 && height > 0 && options.outWidth / (sample * 2) >= width
				&& options.outHeight / (sample * 2) >= height) {
			sample *= 2;
		}
		return sample;
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}

	/** Draws top over a copy of background, its corner at (left, top). */
	public static Bitmap overlay(Bitmap background, Bitmap picture, int top, int left) {
		Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
		new Canvas(result).drawBitmap(picture, left, top, null);
		return result;
	}
}
