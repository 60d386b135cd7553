/*
 * Dialog click handler that resets the ApplyActivity background. It empties the photo view,
 * reloads the cover, deletes the background directory if it exists, and then clears the recovering
 * flag.
 */
package com.selvezo.cpcnet;

import android.content.DialogInterface;

import com.selvezo.util.AppConfig;
import com.selvezo.util.FileUtil;

import java.io.File;

class ApplyClearCacheListener implements android.content.DialogInterface.OnClickListener {
     final ApplyActivity activity;

     ApplyClearCacheListener(ApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.photoView.setImageBitmap(null);
        activity.loadCover();
        // photoDir is left pointing at the background directory, so later activity code sees that
        // path even after the directory has been deleted.
        activity.photoDir = new File(AppConfig.myBgDir);
        if(activity.photoDir.exists())
            FileUtil.delete2(activity.photoDir);
        activity.recovering = false;
    }
}
