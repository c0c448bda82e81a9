/*
 * Keeps an in-memory map from file path to softly referenced bitmaps and shows them in ImageViews,
 * decoding shrunken copies from disk. display takes the origin path, or the secondary path when
 * the origin is empty, and looks it up in the map. On a hit it hands the bitmap to the callback
 * and the view. Otherwise it clears the view and starts an ImageLoadTask that is given this cache.
 * cacheBitmap stores a result under its path. Because the runtime may clear soft references when
 * memory is low, a key that is present can still miss.
 */
package com.alvotro.app.checkpic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alvotro.app.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BitmapCache extends Activity {
	private HashMap<String, SoftReference<Bitmap>> softCache = new HashMap<String, SoftReference<Bitmap>>();
	public Handler handler = new Handler();
	public final String tag = this.getClass().getSimpleName();

	// Decodes the file with a power-of-two sample size so that neither side exceeds 256 pixels.
	public Bitmap loadSampledBitmap(String filePath) throws IOException {
		BufferedInputStream in1 = new BufferedInputStream(new FileInputStream(new File(filePath)));
		BitmapFactory.Options options = new BitmapFactory.Options();

		// This first pass reads only the dimensions and uses up the stream, which is why a second
		// stream is opened for the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(in1, null, options);
		in1.close();

		int scaleLog2 = 0;
		int MAX_SIZE = 256;
		// Worked example: for a 1000x600 file, shift 0 gives 1000, shift 1 gives 500, and shift 2
		// gives 250 by 150. The loop stops at scaleLog2 = 2, so the sample size is 4.
		while ((options.outWidth >> scaleLog2) > MAX_SIZE || (options.outHeight >> scaleLog2) > MAX_SIZE) {
			scaleLog2++;
		}

		BufferedInputStream in2 = new BufferedInputStream(new FileInputStream(new File(filePath)));
		options.inSampleSize = (int) Math.pow(2, scaleLog2);
		options.inJustDecodeBounds = false;

		Bitmap sb = BitmapFactory.decodeStream(in2, null, options);
		in2.close();

		return sb;
	}

	public void display(ImageView imageView, String originPath, String secondaryPath, ImageLoadCallback cb) {
		if (TextUtils.isEmpty(originPath) && TextUtils.isEmpty(secondaryPath)) {
			LogUtils.e(tag, "no paths pass in");
			return;
		}

		String filePath;
		boolean isOrigin;
		if (!TextUtils.isEmpty(originPath)) {
			filePath = originPath;
			isOrigin = true;
		} else {
			if (TextUtils.isEmpty(secondaryPath)) {
				return;
			} else {
				filePath = secondaryPath;
				isOrigin = false;
			}
		}

		// If the key is present but its soft reference was cleared, the code falls through and the
		// image is reloaded from disk.
		if (softCache.containsKey(filePath)) {
			Bitmap cb_bm = softCache.get(filePath).get();
			if (cb_bm != null) {
				if (cb != null)
					cb.onImageLoaded(imageView, cb_bm, secondaryPath);
				ImageLoadTask.forget(imageView);
				imageView.setImageBitmap(cb_bm);
				LogUtils.log(tag, "hit cache");

				return;
			}
		}

		// The view is cleared so it does not keep showing its previous image while the task runs.
		imageView.setImageBitmap(null);

		ImageLoadTask task = new ImageLoadTask(this, isOrigin, originPath, secondaryPath, filePath, cb, imageView);
		task.start();
	}

	public void cacheBitmap(String filePath, Bitmap bm) {
		if (TextUtils.isEmpty(filePath) || bm == null) {
			return;
		}

		softCache.put(filePath, new SoftReference<Bitmap>(bm));
	}
}
