package com.selvezo.adapter;

import com.analytics.agent.Analytics;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selvezo.model.Item;

/**
 * Opens the item's summary as a VIEW uri. The Analytics.onEvent call with the item's url runs first, even when
 * the summary is empty and nothing opens.
 */
class AppRecommendClickListener implements View.OnClickListener {
    final CourseListAdapter adapter;
    private final int position;

    AppRecommendClickListener(CourseListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent();
            Analytics.onEvent(((Item) adapter.items.get(position))
                    .getUrl(), "", "应用推荐", 0, adapter.context);
            intent.setAction("android.intent.action.VIEW");
            if ((((Item) adapter.items.get(position)).getSummary() != null)
                    && !(((Item) adapter.items.get(position)).getSummary().equals(""))) {
                // A summary that no app can handle makes startActivity throw. The catch below only
                // prints it.
                Uri my_d = Uri.parse(((Item) adapter.items.get(position)).getSummary());
                intent.setData(my_d);
                adapter.context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
