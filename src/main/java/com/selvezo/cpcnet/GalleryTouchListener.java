/*
 * Drags the activity's nameImageView within the display and saves its final position. Down stores
 * the raw touch point. Each move offsets the view by the distance travelled since that point, but
 * only when the new bounds stay fully within the display width and height. Up writes the view's
 * left and top into coverLeft and coverTop and commits them to configPrefs as "lastx" and "lasty".
 */
package com.selvezo.cpcnet;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

class GalleryTouchListener implements View.OnTouchListener {
    final ApplyActivity activity;
    /**
     * Raw screen coordinates of the point the view was last moved to, reset on down and after
     * every applied move.
     */
    int startX;
    int startY;

    GalleryTouchListener(ApplyActivity owner) {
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
                int currentX = (int) event.getRawX();
                int currentY = (int) event.getRawY();
                // Each move is relative to the last accepted point: down at (50, 80) and a move to
                // (45, 90) shift the view 5 left and 10 down.
                int offsetX = currentX - this.startX;
                int offsetY = currentY - this.startY;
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
                    // When a move is refused the start point is kept, so later offsets accumulate
                    // until the view fits again.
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
        // Returning true for every action, including down, keeps the move and up events arriving
        // here.
        return true;
    }
}
