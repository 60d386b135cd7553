/*
 * Image-load callback for BigPicAdapter whose only effect is in onLoadingComplete. There a
 * non-null bitmap is set on the ImageView in the adapter's holder field, which holds the page
 * built last; the other callbacks do nothing.
 */
package com.selvezo.adapter;

import android.graphics.Bitmap;
import android.view.View;

class BigPicLoadingListener implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
    final BigPicAdapter adapter;

    BigPicLoadingListener(BigPicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A null bitmap leaves the view as it is.
        if (loadedImage != null) {
            adapter.holder.imageView.setImageBitmap(loadedImage);
        }
    }
}
