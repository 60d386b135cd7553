/*
 * Turns the outcome of the hot-word load into UI for SearchActivity. Code 1 lays the words out as
 * rows of up to three buttons appended to hotLayout. Codes -1 and -2 show a toast and hide the
 * hot-word stub. Every message, known code or not, ends by closing loadingDialog if it is showing.
 * Each button carries its word as its tag and shares activity.clickListener, so one listener
 * serves all buttons by reading the tag.
 */
package com.selvezo.cpcnet;

import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 热词界面的UI构建
 */
class HotWordsHandler extends Handler {
  final SearchActivity activity;

  HotWordsHandler(SearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 1://绑定热词
        //构建每行的ROW
        int size = activity.hotWords.size();
        // Rounds up to whole rows. For example, 7 words give 7 % 3 = 1, so 7 / 3 + 1 = 3 rows
        // holding 3, 3 and 1 buttons.
        int rowCount = (size % 3 == 0 ? size / 3 : size / 3 + 1);
        // k runs across all rows, so each word is placed once and in list order.
        int k = 0;
        for (int i = 0; i < rowCount; i++) {
          LinearLayout layout2 = new LinearLayout(activity);
          LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
          layout2.setOrientation(LinearLayout.HORIZONTAL);
          linearParam.topMargin = 10;
          layout2.setLayoutParams(linearParam);
          // Each row tries three slots, but the k < size test leaves the last row short when the
          // words run out, so no empty buttons are made.
          for (int j = 0; j < 3; j++) {
            if (k < size) {
              Button button = new Button(activity);
              button.setClickable(true);
              LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.WRAP_CONTENT,
                  LinearLayout.LayoutParams.WRAP_CONTENT);
              params.setMargins(5, 0, 5, 0);
              button.setLayoutParams(params);
              button.setPadding(0, 10, 0, 10);
              button.setTextSize(activity.textSize);
              button.setGravity(Gravity.CENTER_VERTICAL);
              button.setTextColor(activity.getResources().getColor(
                R.color.list_title));
              button.setBackgroundResource(R.drawable.bt_reci_anxia);
              button.setText(activity.hotWords.get(k));
              // The tag holds the word itself, which HotWordClickListener reads back with getTag
              // on click.
              button.setTag(activity.hotWords.get(k));
              button.setOnClickListener(activity.clickListener);
              k = k + 1;
              layout2.addView(button);
            }
          }
          // Rows are added to hotLayout without clearing it first, so a second code-1 message
          // appends another full set.
          activity.hotLayout.addView(layout2);
        }
        break;
      case -1:
        activity.toaster.show(activity.getResources().getString(R.string.connect_net_fail));
        activity.hotViewStub.setVisibility(View.GONE);
        break;
      case -2:

        activity.toaster.show(activity.getResources().getString(R.string.load_fail));
        activity.hotViewStub.setVisibility(View.GONE);
        break;

    }
    if(activity.loadingDialog != null && activity.loadingDialog.isShowing()){
      activity.loadingDialog.dismiss();
    }
  }
}
