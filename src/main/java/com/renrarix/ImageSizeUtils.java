package com.renrarix;

import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;

/**
 * ImageSize 相关工具
 */
public final class ImageSizeUtils {

	/**
	 * Only static helpers live here; the private constructor blocks instances.
	 */
	private ImageSizeUtils() {
	}

	/**
	 * Returns the size of the view; a non-positive width or height is replaced by the one of {@code maxImageSize}.
	 * </p>
	 * 返回视图的尺寸；宽或高不大于 0 时使用 {@code maxImageSize} 中对应的值。
	 */
	public static ImageSize resolveTargetSize(ImageAware imageAware, ImageSize maxImageSize) {

		// A width or height of 0 or less falls back to the cap on its own, e.g. a 0x300 view with
		// a 480x800 cap gives 480x300.
		int width = imageAware.getWidth();
		if (width <= 0) width = maxImageSize.getWidth();

		int height = imageAware.getHeight();
		if (height <= 0) height = maxImageSize.getHeight();

		return new ImageSize(width, height);
	}

	/**
	 * Computes sample size for down-sampling the image during loading into memory
	 * ({@link android.graphics.BitmapFactory.Options#inSampleSize BitmapFactory.Options.inSampleSize}).<br />
	 * For {@link ViewScaleType#FIT_INSIDE} the larger ratio of source to target is used, for
	 * {@link ViewScaleType#CROP} the smaller one. With <b>powerOf2Scale</b> the sample size is a power of 2.
	 * The result is never less than 1.
	 * </p>
	 * 计算加载到内存时的采样大小。FIT_INSIDE 取较大的比例，CROP 取较小的比例；
	 * powerOf2Scale 为 true 时采样大小为 2 的幂。结果不小于 1。
	 * 
	 * @param srcSize
	 *                    原始图像大小
	 * @param targetSize
	 *                    图像将要显示的大小
	 * @param viewScaleType
	 *                    图片缩放合适的视图类型ImageView / ViewAware。
	 * @param powerOf2Scale
	 *                    采样大小是否取 2 的幂
	 * @return 必须设置为{@link android.graphics.BitmapFactory.Options#inSampleSize inSampleSize}的值
	 */
	public static int computeSampleSize(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType,
			boolean powerOf2Scale) {
		final int srcWidth = srcSize.getWidth();
		final int srcHeight = srcSize.getHeight();
		final int targetWidth = targetSize.getWidth();
		final int targetHeight = targetSize.getHeight();
		// Integer division truncates: 1000x600 into 200x200 gives ratios 5 and 3, so FIT_INSIDE
		// returns 5 and CROP returns 3.
		final int widthRatio = srcWidth / targetWidth;
		final int heightRatio = srcHeight / targetHeight;

		int scale = 1;
		switch (viewScaleType) {
		case FIT_INSIDE:
			if (powerOf2Scale) {// 2倍取整倍数缩放
				int halfWidth = srcWidth / 2;
				int halfHeight = srcHeight / 2;
				// Doubles while either half still reaches the target: 1000x600 into 200x200 stops
				// at 4.
				while ((halfWidth / scale) >= targetWidth || (halfHeight / scale) >= targetHeight) { // minimal sample size
					scale *= 2;
				}
			} else {
				scale = Math.max(widthRatio, heightRatio); // max
			}
			break;
		case CROP:
			if (powerOf2Scale) {
				int halfWidth = srcWidth / 2;
				int halfHeight = srcHeight / 2;
				// Both halves must reach the target, so the same 1000x600 into 200x200 stops at 2.
				while (halfWidth / scale >= targetWidth && halfHeight / scale >= targetHeight) {
					scale *= 2;
				}
			} else {
				scale = Math.min(widthRatio, heightRatio); // min
			}
			break;
		}

		// A source smaller than the target makes the ratios 0, e.g. 100/200, so the result is
		// raised to 1.
		if (scale < 1) {
			scale = 1;
		}

		return scale;
	}

	/**
	 * Computes the scale which makes the image fit the target size.</p>
	 * 计算使图像适合目标大小的缩放比例。
	 * 
	 * @param srcSize
	 *                    图片源尺寸
	 * @param targetSize
	 *                    目标尺寸
	 * @param viewScaleType
	 *                    比例缩放的图片类型必须适合视图。
	 * @param stretch
	 *                    是否允许放大图像以填充目标大小
	 * @return 缩放比例
	 */
	public static float computeScale(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType,
			boolean stretch) {
		final int srcWidth = srcSize.getWidth();
		final int srcHeight = srcSize.getHeight();
		final int targetWidth = targetSize.getWidth();
		final int targetHeight = targetSize.getHeight();

		// Float division keeps the fraction, e.g. 1000/300 gives about 3.33 rather than 3.
		final float widthScale = (float) srcWidth / targetWidth;
		final float heightScale = (float) srcHeight / targetHeight;

		int destWidth;
		int destHeight;
		// 以宽度为基准
		if (viewScaleType == ViewScaleType.FIT_INSIDE && widthScale >= heightScale || // FIT_INSIDE 保持原图比例
				viewScaleType == ViewScaleType.CROP && widthScale < heightScale) {
			// 1000x600 into 200x200 under FIT_INSIDE takes this branch and gives 200x120.
			destWidth = targetWidth;
			destHeight = (int) (srcHeight / widthScale);
		} else {
			// The same input under CROP lands here: 1000/3 truncates to 333, giving 333x200.
			destWidth = (int) (srcWidth / heightScale);
			destHeight = targetHeight;
		}

		float scale = 1;
		// Without stretch the scale changes only when both sides shrink; with stretch, whenever
		// both sides differ. The 200x120 case gives 200/1000 = 0.2.
		if ((!stretch && destWidth < srcWidth && destHeight < srcHeight) // 不拉伸时只缩小图像
				|| stretch
				&& destWidth != srcWidth
				&& destHeight != srcHeight) {
			scale = (float) destWidth / srcWidth;
		}
		return scale;
	}
}
