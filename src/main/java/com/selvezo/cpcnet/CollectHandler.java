/*
 * Updates the collection screen from load results posted as messages: what 0 means collectItems is
 * ready, -1 means loading failed. For a non-empty list it builds a fresh CollectAdapter and shows
 * the right button; otherwise it shows an empty-state image. Every message, unknown codes
 * included, ends by dismissing the loading dialog if it is still showing.
 */
package com.selvezo.cpcnet;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selvezo.adapter.CollectAdapter;
import com.selvezo.util.BitmapUtil;

class CollectHandler extends Handler {

    final CollectActivity activity;

    CollectHandler(CollectActivity collectActivity) {
        this.activity = collectActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.totalView.setText("已收藏的数量    "+"共"+activity.collectItems.size()+"条");
                if (!activity.collectItems.isEmpty()) {
                    activity.checked = true;
                    // A new adapter is created on each success, so the list shows the current
                    // contents of collectItems.
                    activity.adapter = new CollectAdapter(activity, activity.collectItems);
                    activity.listView.setAdapter(activity.adapter);
                    activity.rightButton.setVisibility(View.VISIBLE);
                    activity.emptyImage.setVisibility(View.GONE);

                } else {
                    activity.emptyLayout.setVisibility(View.GONE);
                    activity.rightButton.setVisibility(View.GONE);
                    activity.emptyImage.setVisibility(View.VISIBLE);
                    activity.emptyImage.setImageBitmap(BitmapUtil.decodeResourceScaled(R.drawable.ditu_wushoucang, activity));
                }
                break;
            case -1:
                activity.rightButton.setVisibility(View.GONE);
                activity.emptyImage.setVisibility(View.VISIBLE);
                activity.tipDialog.show("加载失败!");
                break;

        }
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }

}
