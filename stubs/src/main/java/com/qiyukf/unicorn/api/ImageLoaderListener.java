// Stand-in for Qiyu's ImageLoaderListener (com.qiyukf.unicorn.api): the customer-service SDK is not
// available.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

public interface ImageLoaderListener {
	void onLoadComplete(Bitmap bitmap);

	void onLoadFailed(Throwable e);
}
