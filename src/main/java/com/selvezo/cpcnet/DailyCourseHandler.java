/*
 * Applies the results of RemoteDailyCourseFragment's load task on the handler's thread. Code 1
 * replaces the list with a fresh first page, 2 appends a further page, 3 reports that everything
 * is loaded, -1 means no network and -2 means a failed or unparsable fetch. The new rows come from
 * the fragment's videoList field, which the load task sets just before posting. After every code
 * the load-more flag is cleared and the loading dialog is closed, so scrolling may trigger the
 * next page.
 */
package com.selvezo.cpcnet;

import android.os.Handler;
import android.os.Message;

import com.selvezo.adapter.DailyAdapter;

class DailyCourseHandler extends Handler {

    final RemoteDailyCourseFragment controller;

    DailyCourseHandler(RemoteDailyCourseFragment fragment) {
        this.controller = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            // A new first page means further pages may exist again, so the end-of-data flag is
            // reset.
            controller.noMoreData = false;
            // Adding the footer before setAdapter makes ListView wrap the adapter with footer
            // support, which the addFooterView call in onScrollStateChanged relies on. The footer
            // is removed again right after.
            controller.listView.addFooterView(controller.footView);
            // totalCount is later compared with the adapter's count to decide whether scrolling
            // should fetch another page.
            controller.totalCount = controller.videoListHolder.getCount();
            controller.videoListHolder.setVideos(controller.videoList);
            controller.adapter = new DailyAdapter(controller.videoListHolder
                    .getVideos(), controller.getActivity());
            controller.listView.setAdapter(controller.adapter);
            controller.listView.removeFooterView(controller.footView);
            break;
        case 2:
            int moreVideoListLength = controller.videoList.size();
            // Appends in place to the list the adapter already wraps, so a change notification is
            // enough to show the new rows.
            for (int i = 0; i < moreVideoListLength; i++) {
                controller.videoListHolder.getVideos()
                        .add(controller.videoList.get(i));
            }
            controller.adapter.notifyDataSetChanged();
            controller.listView.removeFooterView(controller.footView);
            break;
        case 3:
            controller.messageToast.showMessage(controller.getActivity().getResources()
                    .getString(R.string.load_finish));
            controller.noMoreData = true;
            controller.listView.removeFooterView(controller.footView);
            break;
        case -2:
            controller.listView.removeFooterView(controller.footView);
            controller.messageToast.showMessage(controller.getActivity().getResources()
                    .getString(R.string.load_fail));
            break;
        case -1:
            controller.listView.removeFooterView(controller.footView);
            controller.messageToast.showMessage(controller.getActivity().getResources()
                    .getString(R.string.connect_net_fail));
            break;
        default:
            break;
        }
        controller.isLoadingMore = false;
        if (controller.loadingDialog != null
                && controller.loadingDialog.isShowing()) {
            controller.loadingDialog.dismiss();
        }
    }
}
