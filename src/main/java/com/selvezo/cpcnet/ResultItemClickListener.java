/*
 * Opens a tapped search result by taking the object at the clicked position in the activity's
 * result cache and tagging it with the search source, a from-search flag and the current keyword.
 * An Episode goes to VideoListActivity and a Video to PlayerActivity. A null or empty result list,
 * or an item of any other type, does nothing.
 */
package com.selvezo.cpcnet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.selvezo.model.Episode;
import com.selvezo.model.Video;

class ResultItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    ResultItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

     @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // A null result list would throw on size(), so the click is ignored.
        if (activity.resultCache.getResults() == null) {
            return;
        }
        if (activity.resultCache.getResults().size() > 0) {
            Object obj = activity.resultCache.getResults().get(position);
            if (obj instanceof Episode) {
                Episode episode = (Episode) obj;
                episode.setSearchSource(SearchActivity.lastKeyword);
                episode.setFromSearch(true);
                episode.setSearchTag(activity.keyword);
                Intent intent_volist = new Intent(activity,
                        VideoListActivity.class);
                Bundle bundle_volist = new Bundle();
                // The Episode travels as a Serializable under "videolist" inside a Bundle, while a
                // Video is put directly on the intent under "video"; the receiving screens must
                // read the matching key.
                bundle_volist.putSerializable("videolist", episode);
                intent_volist.putExtras(bundle_volist);
                activity.startActivity(intent_volist); 
            } else if (obj instanceof Video) {
                Video video = (Video) obj;
                video.setSearchSource(SearchActivity.lastKeyword);
                video.setSearchFlag(true);
                video.setSearchTag(activity.keyword);
                Intent intent = new Intent(activity,
                        PlayerActivity.class);
                intent.putExtra("video", video);
                activity.startActivity(intent);
            }
        }
    }
}
