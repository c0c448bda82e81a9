/*
 * Lets the Unicorn library load images through the shared Universal Image Loader instance.
 * Requests are decoded at the requested size in RGB_565 and kept only in the memory cache. The
 * async path reports back through ImageLoadingAdapter, while the sync path returns a bitmap only
 * when one is already cached.
 */
package com.alvotro.app.widget;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.DiskCacheUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.alvotro.app.utils.LogUtils;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

public class UILImageLoader implements UnicornImageLoader {

    private static final String TAG = "UILImageLoader";

    public UILImageLoader() {
    }

    @Override
    public void loadImage(String uri, int width, int height, ImageLoaderListener listener) {
        // RGB_565 uses 2 bytes per pixel instead of 4, and cacheOnDisk(false) means these loads
        // never write to disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        ImageLoader.getInstance().loadImage(uri, new ImageSize(width, height),
                options, new ImageLoadingAdapter(UILImageLoader.this, listener));
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        Bitmap bitmap = null;

        // only load synchronously when the image is already cached
        boolean isCachedImage = MemoryCacheUtils.findCachedBitmapsForImageUri(uri, ImageLoader.getInstance().getMemoryCache()).size() > 0
                || DiskCacheUtils.findInCache(uri, ImageLoader.getInstance().getDiskCache()) != null;
        if (isCachedImage) {
            // This runs only when the image is cached, so the synchronous call does not block on a
            // network fetch.
            bitmap = ImageLoader.getInstance().loadImageSync(uri, new ImageSize(width, height), options);
            if (bitmap == null) {
                LogUtils.e(TAG, "load cached image failed, uri =" + uri);
            }
        }

        // Returns null when the image is not cached or when decoding the cached copy fails.
        return bitmap;
    }
}
