package com.selvezo.adapter;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Only a finished load with a non-null bitmap has an effect.
 */
class BigPicLoadingListener implements com.d.a.b.a.e {
    final BigPicAdapter adapter;

    BigPicLoadingListener(BigPicAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(String imageUri, View view) {
    }

    @Override
    public void b(String imageUri, View view) {
    }

    @Override
    public void a(String imageUri, View view, com.d.a.b.a.c failReason) {
    }

    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {
        if (loadedImage != null) {
            // Writes to the ImageView of the page built last, not to the view passed in.
            adapter.holder.imageView.setImageBitmap(loadedImage);
        }
    }
}
