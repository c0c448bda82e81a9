// Stand-in for Qiyu's UnicornImageLoader (com.qiyukf.unicorn.api): the image loader the customer-service
// SDK is given by the app.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface UnicornImageLoader {
	/** A bitmap only when it can be had at once (cached), else null. */
	Bitmap loadImageSync(String uri, int width, int height);

	void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
