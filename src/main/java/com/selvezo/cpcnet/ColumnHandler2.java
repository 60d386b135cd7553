/*
 * Turns the result codes from PageLoader and the scroll listener into list updates on the
 * handler's thread. Codes -1 and -2 show a full-screen image when no videos are loaded yet;
 * otherwise they show a toast and drop the footer. Code 1 builds or refreshes the adapter, and
 * code 2 marks the list complete. After any code, the loading and first-load flags are cleared and
 * the progress dialog is closed.
 */
package com.selvezo.cpcnet;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selvezo.adapter.TvColumnAdapter;

class ColumnHandler2 extends Handler {
    final ColumnFragment owner;

    ColumnHandler2(ColumnFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case -3:
                owner.toast.show(owner.getResources().getString(R.string.load_fail2));
                break;

            case -2:
                if (owner.column.getVideos().isEmpty()) {
                    owner.noNetImage.setVisibility(View.VISIBLE);
                    owner.noNetImage.setImageResource(R.drawable.yemianjiazaishibai);
                } else {
                    owner.toast.show(owner.getResources().getString(R.string.load_fail));
                    owner.listView.removeFooterView(owner.footView);
                }
                break;

            case -1:
                if (owner.column.getVideos().isEmpty()) {
                    owner.noNetImage.setVisibility(View.VISIBLE);
                    owner.noNetImage.setImageResource(R.drawable.wuwangluo);
                } else {
                    owner.toast.show(owner.getResources().getString(R.string.connect_net_fail));
                    owner.listView.removeFooterView(owner.footView);
                }
                break;

            case 1:
                // A successful load hides the retry image and recycles its drawing cache if one
                // exists.
                if (owner.noNetImage.isShown()) {
                    owner.noNetImage.setVisibility(View.GONE);
                    Bitmap bitmap = owner.noNetImage.getDrawingCache();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                // A null adapter means this is the first successful page. The collected state is
                // computed and the adapter is built over the column's own video list.
                if (owner.adapter == null) {
                    owner.updateCollectedState();
                    if (owner.firstLoad) {
                        // The headline must be a decimal number, or parseInt throws. For example,
                        // "35" sets maxCount to 35.
                        owner.maxCount = Integer.parseInt(owner.column.getHeadline());
                    }
                    // The footer is added before setAdapter and then removed. Older ListView
                    // versions only accept footers added before an adapter is set.
                    owner.listView.addFooterView(owner.footView);
                    owner.adapter = new TvColumnAdapter(owner.getActivity(), owner.column.getVideos());
                    owner.listView.setAdapter(owner.adapter);
                    owner.listView.removeFooterView(owner.footView);
                } else {
                    // For later pages the data is already in the shared list, so the footer is
                    // dropped and the adapter is notified.
                    owner.listView.removeFooterView(owner.footView);
                    owner.listView.requestLayout();
                    owner.adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                owner.toast.show(owner.getString(R.string.load_finish));
                owner.listView.removeFooterView(owner.footView);
                owner.loadFinished = true;
                break;

            default:
                break;
        }

        // Runs for every message, including unknown codes, so a failed page also allows the next
        // scroll-triggered request.
        owner.loading = false;
        owner.firstLoad = false;
        if (owner.progressDialog != null && owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }
    };
};
