package com.alvotro.app.widget;

import android.graphics.Bitmap;

import com.a.a.b.a.f;
import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;
import com.a.a.c.a_2;
import com.a.a.c.g;
import com.alvotro.app.utils.LogUtils;
import com.qiyukf.unicorn.api.ImageLoaderListener;
import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * Adapts the image loader library to the UnicornImageLoader interface, using the same display
 * options for async and sync loads.
 */
public class UILImageLoader implements UnicornImageLoader {

    private static final String TAG = "UILImageLoader";

    public UILImageLoader() {
    }

    @Override
    public void loadImage(String uri, int width, int height, ImageLoaderListener listener) {
        // RGB_565 takes two bytes per pixel instead of four and has no alpha, so transparent parts
        // of an image are lost.
        d_2 options = new f_2()
                .a(true)
                .b(false)
                .a(Bitmap.Config.RGB_565)
                .a();

        g_2.a().a(uri, new f(width, height),
                options, new ImageLoadingAdapter(UILImageLoader.this, listener));
    }

    @Override
    public Bitmap loadImageSync(String uri, int width, int height) {
        d_2 options = new f_2()
                .a(true)
                .b(false)
                .a(Bitmap.Config.RGB_565)
                .a();
        Bitmap bitmap = null;

        // only load synchronously when the image is already cached
        boolean isCachedImage = g.a(uri, g_2.a().b()).size() > 0
                || a_2.a(uri, g_2.a().c()) != null;
        if (isCachedImage) {
            bitmap = g_2.a().a(uri, new f(width, height), options);
            if (bitmap == null) {
                LogUtils.e(TAG, "load cached image failed, uri =" + uri);
            }
        }

        return bitmap;
    }
}
