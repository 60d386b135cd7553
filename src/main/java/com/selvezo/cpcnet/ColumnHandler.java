/*
 * Turns result codes from RemoteColumnFragment's load task into UI changes on the handler's
 * thread: 1 means the shared columns list was filled, -1 means no network and -2 means a failed
 * fetch or parse. It reads and writes the fragment's package-private fields directly, and it
 * creates the grid adapter on the first success. Every message, whatever its code, ends the
 * loading state and closes the progress dialog, which is what lets ColumnNoNetClickListener start
 * another load.
 */
package com.selvezo.cpcnet;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selvezo.adapter.RemoteColumnAdapter;

class ColumnHandler extends Handler {

    final RemoteColumnFragment controller;

    ColumnHandler(RemoteColumnFragment fragment) {
        this.controller = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 1:
                // A successful load hides the full-screen error image left by an earlier failure.
                // It also recycles that image's drawing-cache bitmap, if one exists and has not
                // been recycled yet.
                if (controller.noNetworkImg.isShown()) {
                    controller.noNetworkImg.setVisibility(View.GONE);
                    Bitmap bitmap = controller.noNetworkImg.getDrawingCache();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                // The adapter wraps the same columns list the parser filled, so later successes
                // need only a change notification.
                if (controller.adapter == null) {
                    controller.adapter = new RemoteColumnAdapter(controller.columns,
                            controller.getActivity());
                    controller.gridView.setAdapter(controller.adapter);
                } else {
                    controller.adapter.notifyDataSetChanged();
                }
                break;
            case -2:
                // With nothing shown yet, the failure is reported by the tappable error image. If
                // columns from an earlier load exist, they stay visible and only a toast appears.
                if (controller.columns.isEmpty()) {
                    controller.noNetworkImg.setImageResource(R.drawable.jiazaishibai_remote);
                    controller.noNetworkImg.setVisibility(View.VISIBLE);
                } else {
                    controller.messageToast.showMessage(controller.getActivity().getResources().getString(
                            R.string.load_fail));
                }
                break;
            case -1:
                if (controller.columns.isEmpty()) {
                    controller.noNetworkImg.setImageResource(R.drawable.wuwangluo_remote);
                    controller.noNetworkImg.setVisibility(View.VISIBLE);
                } else {
                    controller.messageToast.showMessage(controller.getActivity().getResources().getString(
                            R.string.connect_net_fail));
                }
                break;
            default:
                break;
        }
        controller.loading = false;
        if (controller.loadingDialog != null && controller.loadingDialog.isShowing()) {
            controller.loadingDialog.dismiss();
        }
    }
}
