/*
 * Lets the user retry from the error picture: it shows the updating dialog, creating one if
 * onDestroy had cleared it, and starts a first-page load, ignoring taps that come too quickly.
 */
package com.selvezo.cpcnet;

import android.view.View;

/** 网络异常的界面重试按钮的监听事件 */
class RetryClickListener implements View.OnClickListener {

    final CourseListFragment fragment;

    RetryClickListener(CourseListFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
      if (!com.selvezo.util.NetUtils.isRapidClick()) {
        if (fragment.progressDialog == null) {
          fragment.progressDialog = fragment.createProgressDialog(fragment.progressDialog);
        }
        fragment.showDialog(fragment.progressDialog);
        fragment.loadFirstPage();
      }
    }
  }
