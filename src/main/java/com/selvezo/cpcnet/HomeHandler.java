/*
 * Applies the outcome of the fragment's background list loads on the looper of the thread that
 * built this handler, using the message code chosen by the sender. Codes 1 and 2 carry a refreshed
 * page or an extra page in the fragment's newItems. Codes -1, -2 and -3 report a network type of
 * -1, a failed refresh and a failed page load, and 3 marks the end of the list. Each branch
 * updates the fragment's views and clears the pulling or loadingMore flag, which the fragment
 * checks before it starts another load.
 */
package com.selvezo.cpcnet;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selvezo.adapter.HomeListAdapter;

class HomeHandler extends Handler {

    final HomePageFragment homePage;

    HomeHandler(HomePageFragment hm) {
        super();
        homePage = hm;
    }

    @Override
    public void handleMessage(Message msg) {
        // The dialog shown before the first refresh is dismissed for every code, whether it
        // reports success or failure.
        if(homePage.progressDialog!=null && homePage.progressDialog.isShowing()){
            homePage.progressDialog.dismiss();
        }
        switch (msg.what) {
            // Sent from either load mode when the network type is -1, so both flags are cleared.
            case -1:{
                homePage.showNetworkError();
                homePage.pulling=false;
                homePage.loadingMore=false;
                return;
            }
            case -3:{
                // With nothing loaded yet, a full-page error image replaces the list; otherwise
                // the rows stay and only a toast reports the failure.
                if (homePage.newItems == null && homePage.listData.getEntries() == null) {
                    homePage.showLoadError();
                }
                else {
                    homePage.listView.removeFooterView(homePage.footView);
                    homePage.toast.showMessage(homePage.getActivity().getResources().getString(R.string.load_fail));
                }
                homePage.loadingMore = false;
                return;
            }
            case 1:{
                if(homePage.listData.getEntries()!=null) {
                    homePage.listData.setEntries(null);
                }
                // The error image from an earlier failure is hidden and its drawing-cache bitmap
                // recycled before any rows are shown.
                if(homePage.errorImage.isShown()) {
                    homePage.errorImage.setVisibility(View.GONE);
                    Bitmap bitmap = homePage.errorImage.getDrawingCache();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                homePage.listData.setEntries(homePage.newItems);
                homePage.listView.resetHeader();
                // totalCount is refreshed only here; the scroll listener compares the adapter
                // count with it to tell whether more pages exist.
                if(homePage.pulling){
                    homePage.totalCount = homePage.listData.getTotal();
                }
                // A new adapter is built for each refresh, so the scroll listener's listAdapter
                // always points at the rows now shown.
                homePage.listAdapter = new HomeListAdapter(homePage.getActivity(),homePage.listData.getEntries());
                homePage.listView.setAdapter(homePage.listAdapter);
                // saveListCache writes only when the page holds exactly 10 entries.
                homePage.saveListCache(homePage.listData);
                homePage.pulling=false;
                break;
            }
            case -2:{
                // Same split as code -3, except that the pull header is reset instead of the
                // footer being removed.
                if (homePage.newItems == null && homePage.listData.getEntries() == null) {
                    homePage.showLoadError();
                }
                else {
                    homePage.toast.showMessage(homePage.getActivity().getResources().getString(R.string.update_fail));
                    homePage.listView.resetHeader();
                }
                homePage.pulling = false;
                return;
            }
            case 2:{
                if(homePage.errorImage.isShown()) {
                    homePage.errorImage.setVisibility(View.GONE);
                    Bitmap bitmap = homePage.errorImage.getDrawingCache();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                // Relies on the worker having set newItems before sending 2; the rows are appended
                // to the existing entries rather than replacing them.
                int size = homePage.newItems.size();
                for (int i = 0; i < size; i++) {
                    homePage.listData.getEntries().add(homePage.newItems.get(i));
                }
                homePage.listView.removeFooterView(homePage.footView);
                if (homePage.listAdapter != null) {
                    homePage.listAdapter.notifyDataSetChanged();
                }
                homePage.loadingMore = false;
                break;
            }
            // Sent by the scroll listener when the adapter count equals totalCount; noMoreData
            // stops it from being sent again until pullRefresh clears it.
            case 3:{
                homePage.toast.showMessage(homePage.getActivity().getResources().getString(R.string.load_finish));
                homePage.listView.removeFooterView(homePage.footView);
                homePage.loadingMore = false;
                homePage.noMoreData = true;
                break;
            }
        }
    }
}
