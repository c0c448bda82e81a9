package com.alvotro.app.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

/**
 * Moves the gallery one item on, on the main thread, each time AutoScrollTask posts.
 */
class GalleryHandler extends Handler {
	final MyGallery gallery;

	GalleryHandler(MyGallery gallery) {
		// The main looper makes handleMessage run on the UI thread, whichever thread built the
		// handler.
		super(Looper.getMainLooper());
		this.gallery = gallery;
	}

	@Override
	public void handleMessage(Message msg) {
		// A right d-pad press steps the gallery one item.
		gallery.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, null);
	}
}
