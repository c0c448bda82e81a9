/*
 * Passes Universal Image Loader results on to a Unicorn ImageLoaderListener. On success it sends
 * the decoded bitmap, and on failure it sends the cause taken from the FailReason.
 */
package com.alvotro.app.widget;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.qiyukf.unicorn.api.ImageLoaderListener;

class ImageLoadingAdapter extends SimpleImageLoadingListener {
    final UILImageLoader owner;
    private final ImageLoaderListener listener;

    ImageLoadingAdapter(UILImageLoader owner, ImageLoaderListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // A null listener is allowed, and the superclass handling still runs in that case.
        if (listener != null) {
            listener.onLoadComplete(loadedImage);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        if (listener != null) {
            listener.onLoadFailed(failReason.getCause());
        }
    }
}
