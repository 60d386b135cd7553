/*
 * Connects the scroll view's pull gestures to the fragment: pull-to-refresh reloads the first
 * page, and reaching the bottom starts a load-more task for the next page unless everything is
 * shown or a load is already running.
 */
package com.selvezo.cpcnet;

import com.selvezo.view.VerticalScrollView;

class ScrollLoadListener implements VerticalScrollView.OnPullListener {

    final CourseListFragment fragment;

    ScrollLoadListener(CourseListFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
      fragment.loadFirstPage();
    }

    @Override
    public void onPullEnd() {
      // Nothing to page through when the list is empty.
      if (fragment.courseData.getClips().size() == 0) {
        return;
      }
      // Once the clip count reaches the total reported by the server, only the all-loaded message
      // is shown.
      if (fragment.courseData.getClips().size() >= fragment.totalCount) {
        // 全部加载完毕
        fragment.tipDialog.showMessage(fragment.getActivity()
            .getResources().getString(R.string.data_allLoad));
      } else if (!fragment.loadingMore) {
        fragment.progressDialog.setMessage(fragment.getActivity()
            .getResources().getString(R.string.load_more_course));
        fragment.progressDialog.show();
        // 开始加载下一页
        fragment.startIndex = fragment.courseData.getClips().size();
        fragment.endIndex = fragment.courseData.getClips().size()
            + fragment.pageSize - 1;
        fragment.listTask = fragment.new ListLoadTask(fragment.startIndex
            , fragment.endIndex, "load_more");
        fragment.loadThread = new Thread(fragment.listTask);
        fragment.threadManager.execute(fragment.loadThread);

        // Both handlers clear this flag when the result arrives, allowing the next pull to load
        // again.
        fragment.loadingMore = true;
      }
    }
  }
