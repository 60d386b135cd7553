/*
 * Turns results of the fragment's daily-schedule request into UI on the handler's looper: -1 shows
 * a retry tip, and 1 opens PhonePaperDetail with the filled articleList. Every message, whatever
 * its code, clears requestingDaily and closes the progress dialog.
 */
package com.selvezo.cpcnet;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class DailyTabHandler extends Handler {
  final RemoteEducationFragment fragment;

  DailyTabHandler(RemoteEducationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case -1:  //网络连接错误
        fragment.messageTip.show(fragment.getResources().getString(R.string.request_fail_wait));
        break;
      case 1:
        Intent intent = new Intent(fragment.getActivity(),
                PhonePaperDetail.class);
        intent.setAction("dailyTab");
        intent.putExtra("DailyTabKey", fragment.articleList);
        fragment.startActivity(intent);
        break;
    }
    fragment.requestingDaily = false;
    fragment.dismissProgress();
  }
}
