/*
 * Lets the user drag the activity's nameImageView around the screen and remembers where it was
 * dropped. A down event records the raw touch point. Each move shifts the view by the distance
 * from that point, but only while all four edges stay inside the display. On release, the view's
 * left and top are copied into the activity's coverLeft and coverTop and committed to configPrefs
 * under "lastx" and "lasty".
 */
package com.selvezo.cpcnet;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

class CoverTouchListener implements View.OnTouchListener {
    final ApplyActivity activity;
    /**
     * Raw screen coordinates of the last accepted drag point, set on down and after each move that
     * was applied.
     */
    int startX;
    int startY;

    CoverTouchListener(ApplyActivity owner) {
        this.activity = owner;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent event) {
        int actionMask = event.getAction();
        switch (actionMask) {
            case MotionEvent.ACTION_DOWN:
                this.startX = (int) event.getRawX();
                this.startY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                int curX = (int) event.getRawX();
                int curY = (int) event.getRawY();
                // Offsets are measured from the last accepted point, not from the drag start: down
                // at (100, 200) then a move to (110, 195) shifts the view 10 right and 5 up.
                int offsetX = curX - this.startX;
                int offsetY = curY - this.startY;
                int bottom = this.activity.nameImageView.getBottom();
                int top = this.activity.nameImageView.getTop();
                int left = this.activity.nameImageView.getLeft();
                int right = this.activity.nameImageView.getRight();
                int leftOffset = left + offsetX;
                int rightOffset = right + offsetX;
                int topOffset = top + offsetY;
                int bottomOffset = bottom + offsetY;
                // Only move the view while it stays fully on screen
                if (leftOffset >= 0 && topOffset >= 0 && rightOffset <= this.activity.windowManager.getDefaultDisplay().getWidth() && bottomOffset <= this.activity.windowManager.getDefaultDisplay().getHeight()) {
                    this.activity.nameImageView.layout(leftOffset, topOffset, rightOffset, bottomOffset);
                    // A rejected move leaves the start point unchanged, so the offset keeps
                    // growing until a position that fits is reached.
                    this.startX = (int) event.getRawX();
                    this.startY = (int) event.getRawY();
                }
                break;
            case MotionEvent.ACTION_UP:
                SharedPreferences.Editor editor = this.activity.configPrefs.edit();
                this.activity.coverLeft = this.activity.nameImageView.getLeft();
                this.activity.coverTop = this.activity.nameImageView.getTop();
                editor.putInt("lastx", this.activity.coverLeft);
                editor.putInt("lasty", this.activity.coverTop);
                editor.commit();
                break;
        }
        // Consuming every event, including down, is what keeps the move and up events coming to
        // this listener.
        return true;
    }
}
