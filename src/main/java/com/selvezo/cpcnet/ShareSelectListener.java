/*
 * Keeps sinaEnabled and its checkbox background in step with share login and logout results. A
 * successful login or a failed logout sets the flag true with the yixuanze background; a
 * successful logout or a failed login sets it false with meixuanze.
 */
package com.selvezo.cpcnet;

import com.selvezo.share.ShareHelper;

class ShareSelectListener implements ShareHelper.ShareCallback {
    final ShareNumberActivity activity;

    ShareSelectListener(ShareNumberActivity activity) {
        this.activity = activity;
    }

     @Override
    public void onLogoutResult(boolean successed) {
        if (successed) {
            activity.sinaEnabled = false;
            activity.sinaCheckBox.setBackgroundResource(R.drawable.meixuanze);
        } else {
            activity.sinaEnabled = true;
            activity.sinaCheckBox.setBackgroundResource(R.drawable.yixuanze);
        }
    }

    @Override
    public void onLoginResult(boolean successed) {
        if (successed) {
            activity.sinaEnabled = true;
            activity.sinaCheckBox.setBackgroundResource(R.drawable.yixuanze);
        } else {
            activity.sinaEnabled = false;
            activity.sinaCheckBox.setBackgroundResource(R.drawable.meixuanze);
        }
    }
}
