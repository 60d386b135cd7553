/*
 * Handler for the cache-clear result: it first closes the activity's loading dialog for any
 * message, and only for message code 1 also refreshes the cache size text from cacheDir, resets
 * the clearing flag and shows a toast.
 */
package com.selvezo.cpcnet;

import android.os.Handler;
import android.os.Message;

import com.selvezo.util.FileUtil;

class CleanResultHandler extends Handler {
    final SystemSetActivity activity;

    CleanResultHandler(SystemSetActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
        switch (msg.what) {
            case 1:
                activity.cacheText.setText(FileUtil.getSizeText(activity.cacheDir));
                activity.clearing = false;
                activity.toast.show("清理完毕！");
                break;

            default:
                break;
        }
    }
}
