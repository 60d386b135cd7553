/*
 * Static helpers for screen geometry and view measurement: display size, a title-less window, the
 * top of the visible area, status bar height, tablet detection, pre-measuring a view, and px/dp
 * conversion. Methods that cast their Context to Activity need an Activity and throw
 * ClassCastException otherwise.
 */
package com.selvezo.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import com.selvezo.model.Size;

public class ScreenUtils {
	/**
	 * Gets the Screen Dimensions
	 * @param context The context that called this.(Activity)
	 * @return A Size class that represents the screen's dimnsions
	 */
	public static Size getScreenSize(Context context) {
		Size size = new Size();
		WindowManager wm = ((Activity) context).getWindowManager();
	    DisplayMetrics pixelDm =new DisplayMetrics();
	    wm.getDefaultDisplay().getMetrics(pixelDm);
	    size.setWidth(pixelDm.widthPixels);
	    size.setHeight(pixelDm.heightPixels);
	    return size;
	}
	
	public static void requestNoTitle(Context c) {
		Activity activity = (Activity)c;
		// Must run before the activity's content view is set, or Android rejects the feature
		// request.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}
	
	public static int getVisibleTop(Context c){
		Rect outRect = new Rect();
		Activity activity = (Activity)c;
		
	    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
	    return outRect.top;
	}

	public static boolean isTablet(Context context) {
	    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    Display display = windowManager.getDefaultDisplay();

	    DisplayMetrics displayMetrics = new DisplayMetrics();
	    display.getMetrics(displayMetrics);


	    // Pixels divided by dots per inch gives inches per side; e.g. 1200x1920 at 320 dpi is 3.75
	    // by 6 inches, a diagonal of about 7.07, so it counts as a tablet.
	    double x = Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2);
	    double y = Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2);


	    double screenInches = Math.sqrt(x + y);
	    return screenInches >= 7.0;
	}
	
	public static void measureView(View view){
	    ViewGroup.LayoutParams p = view.getLayoutParams();
	    if (p == null) {
	        p = new ViewGroup.LayoutParams(
	                ViewGroup.LayoutParams.MATCH_PARENT,
	                ViewGroup.LayoutParams.WRAP_CONTENT);
	    }
	    // A parent spec of 0 means size 0 in UNSPECIFIED mode, so a fixed width in the layout
	    // params comes through exactly while match or wrap leave the width unconstrained.
	    int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 +  0, p.width);
	    int height = p.height;
	    int childHeightSpec;
	    // A positive height is forced exactly; otherwise the view reports its natural height,
	    // readable afterwards from getMeasuredHeight.
	    if (height > 0) {
	        childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
	    } else {
	        childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
	    }
	    view.measure(childWidthSpec, childHeightSpec);

	}
	
	public static int getStatusBarHeight(Context context)   {
		int statusBarHeight = 0;
		try {
			// Reads the status_bar_height resource id through reflection on the framework's
			// internal dimen class; any failure is printed and 0 is returned.
			Class<?> clazz = Class.forName("com.android.internal.R$dimen");
			Object object = clazz.newInstance();
			int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
			statusBarHeight = context.getResources().getDimensionPixelSize(height);
		} catch(Exception e) {
			e.printStackTrace();
		} 
		return statusBarHeight;
	}
	
	public static int pxToDp(Context context, int pxValue){
		final float scale = context.getResources().getDisplayMetrics().density;
		// round half away from zero
		return (int) (pxValue / scale + (pxValue >= 0 ? 0.5f : -0.5f));
	}
	
	public static int dpToPx(Context context, int dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// With density 1.5, 10 dp becomes 15 plus 0.5, and 15.5 truncates to 15; -10 dp gives -15.
		return (int) (dpValue * scale + (dpValue >= 0 ? 0.5f : -0.5f));
	}
}
