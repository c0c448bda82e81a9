package com.alvotro.app.checkpic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

import com.alvotro.app.utils.LogUtils;

/**
 * Decodes one picture off the main thread (a thumbnail as it is, an original file sampled down),
 * keeps it in the cache and shows it.
 */
class ImageLoadTask extends Thread {
	/**
	 * Holds the newest token per view, and a task whose token was replaced shows nothing. Weak
	 * keys let discarded views be collected.
	 */
	private static final Map<ImageView, Object> LATEST = new WeakHashMap<ImageView, Object>();
	private final Object token = new Object();
	final BitmapCache cache;
	private final boolean isOrigin;
	private final String originPath;
	private final String secondaryPath;
	private final String filePath;
	private final ImageLoadCallback callback;
	private final ImageView imageView;

	ImageLoadTask(BitmapCache cache, boolean isOrigin, String originPath, String secondaryPath, String filePath,
			ImageLoadCallback callback, ImageView imageView) {
		this.cache = cache;
		this.isOrigin = isOrigin;
		this.originPath = originPath;
		this.secondaryPath = secondaryPath;
		this.filePath = filePath;
		this.callback = callback;
		this.imageView = imageView;
		// The token is registered when the task is built, so the newest task wins even if an older
		// one finishes later.
		synchronized (LATEST) {
			LATEST.put(imageView, token);
		}
	}

	/** Drops the pending load of this view, so a late decode does not replace what it shows now. */
	static void forget(ImageView imageView) {
		synchronized (LATEST) {
			LATEST.remove(imageView);
		}
	}

	@Override
	public void run() {
		Bitmap bitmap = null;
		try {
			// An exception and a null decode both end the task with nothing cached or shown.
			bitmap = isOrigin ? BitmapFactory.decodeFile(originPath) : cache.loadSampledBitmap(filePath);
		} catch (Exception e) {
			LogUtils.e(cache.tag, "cannot decode " + filePath);
		}
		if (bitmap == null) {
			return;
		}
		// The bitmap is cached under filePath even when originPath was decoded.
		cache.cacheBitmap(filePath, bitmap);
		cache.handler.post(new Shown(bitmap));
	}

	private class Shown implements Runnable {
		private final Bitmap bitmap;

		Shown(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		@Override
		public void run() {
			// Checked under the same lock that registration and forget use.
			synchronized (LATEST) {
				if (LATEST.get(imageView) != token) {
					return;
				}
			}
			if (callback != null) {
				callback.onImageLoaded(imageView, bitmap, secondaryPath);
			}
			imageView.setImageBitmap(bitmap);
		}
	}
}
