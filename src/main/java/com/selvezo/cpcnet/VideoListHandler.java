/*
 * Applies load results to VideoListActivity on the handler's thread, picked by message code. Codes
 * -1 and -2 report a failed load, 1 shows fresh data and 2 reports that all items are loaded. Each
 * code resets the loading flags it concerns. Every message, known code or not, ends by dismissing
 * the loading dialog if it is showing.
 */
package com.selvezo.cpcnet;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selvezo.adapter.DailyVideoAdapter;

class VideoListHandler extends Handler {
	
	final VideoListActivity activity;
	
	VideoListHandler(VideoListActivity act) {
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
    	case -1:
    		// While loadStarted is set and no videos are held, a full-page image replaces the
    		// list; otherwise a toast appears and the loading footer is removed so existing rows
    		// stay.
    		if(activity.loadStarted && activity.videoList.getVideos().isEmpty()){
    			activity.noNetworkImage.setVisibility(View.VISIBLE);
    			activity.noNetworkImage.setImageResource(R.drawable.wuwangluo);	    					
    		} else {
    			activity.toast.show(activity.getString(R.string.connect_net_fail));
    			activity.listView.removeFooterView(activity.footView);
    		}
    		activity.loadStarted = false;
			activity.isLoadingMore = false;
    		break;
    	case -2:
    		if(activity.loadStarted && activity.videoList.getVideos().isEmpty()){
    			activity.noNetworkImage.setVisibility(View.VISIBLE);
    			activity.noNetworkImage.setImageResource(R.drawable.yemianjiazaishibai);	    					
    		} else {
    			activity.toast.show(activity.getString(R.string.load_fail));
    			activity.listView.removeFooterView(activity.footView);
    		}
    		activity.loadStarted = false;
			activity.isLoadingMore = false;
    		break;
    	case 1:
    		if(activity.loadStarted){
    			activity.noNetworkImage.setVisibility(View.GONE);
    			if(activity.noNetworkImage.getDrawingCache() != null && !activity.noNetworkImage.getDrawingCache().isRecycled()){
					activity.noNetworkImage.getDrawingCache().recycle();
    			}
		
    		}
    		// The first result builds the adapter and takes the total count from the headline,
    		// which must parse as an integer or parseInt throws; later results only refresh the
    		// existing adapter.
    		if(activity.listAdapter == null){
    			activity.bindData();
    			activity.totalCount = Integer.parseInt(activity.videoList.getHeadline());
    			activity.listAdapter = new DailyVideoAdapter(activity.videoList.getVideos(), activity.category, activity);
    			activity.listView.setAdapter(activity.listAdapter);
    			activity.listView.removeFooterView(activity.footView);
    		} else {
    			activity.listView.removeFooterView(activity.footView);
    			activity.listAdapter.notifyDataSetChanged();
    		}
    		activity.canCollect = true;
			activity.isLoadingMore = false;
			activity.loadStarted = false;
    		break;
    	case 2:
    		activity.toast.show(activity.getString(R.string.load_finish));
			activity.listView.removeFooterView(activity.footView);
			activity.isLoadingMore = false;
			// Setting isRefreshing stops VideoListScrollListener from sending message 2 again on
			// later scrolls.
			activity.isRefreshing = true;
    		break;
    	}
    	if(activity.loadingDialog != null && activity.loadingDialog.isShowing()){
    		activity.loadingDialog.dismiss();
    	}
    }

}
