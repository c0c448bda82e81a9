package com.alvotro.app.checkpic;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Told on the main thread when BitmapCache has a picture for an image view.
 */
public interface ImageLoadCallback {
	/**
	 * Called before the bitmap is set on the view; path is the secondary path given to the load.
	 */
	void onImageLoaded(ImageView imageView, Bitmap bitmap, String path);
}
