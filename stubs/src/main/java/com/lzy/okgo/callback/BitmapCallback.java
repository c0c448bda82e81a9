// Replacement for OkGo 2.x's BitmapCallback (com.lzy.okgo.callback): the response body decoded as a
// bitmap.
package com.lzy.okgo.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import okhttp3.Response;

public abstract class BitmapCallback extends AbsCallback<Bitmap> {

	@Override
	public Bitmap convertSuccess(Response response) throws Exception {
		Bitmap bitmap = BitmapFactory.decodeStream(response.body().byteStream());
		if (bitmap == null) {
			throw new IOException("not an image");
		}
		return bitmap;
	}
}
