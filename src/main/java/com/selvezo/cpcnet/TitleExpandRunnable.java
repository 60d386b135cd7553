/*
 * Collapses the activity's abstract text to three lines with an end ellipsis and shows the more
 * button when the text is longer; otherwise the button is hidden.
 */
package com.selvezo.cpcnet;

import android.text.TextUtils;
import android.view.View;

class TitleExpandRunnable implements Runnable {
	
	final VideoListActivity activity;
	
	TitleExpandRunnable(VideoListActivity act) {
		activity = act;
	}

	@Override
    public void run() {
    	// getLineCount reads the laid-out text, so this must run after the view has been laid out.
    	if(activity.abstractText.getLineCount() > 3){
    		activity.abstractText.setLines(3);
    		activity.abstractText.setEllipsize(TextUtils.TruncateAt.END);
    		activity.moreButton.setVisibility(View.VISIBLE);
    	} else {
    		activity.moreButton.setVisibility(View.GONE);
    	}
    }

}
