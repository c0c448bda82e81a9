/*
 * Reads the device's images from the media store and groups them into albums keyed by bucket id,
 * in the order each bucket first appears. It keeps those albums for later calls. init must supply
 * a content resolver before the first load, and clearSelection unmarks every picture held.
 */
package com.alvotro.app.checkpic;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's pictures grouped by album, read once from the media store and kept.
 */
public class DataManager {
	private static DataManager instance;
	private ContentResolver resolver;
	private final Map<String, PicItem> buckets = new LinkedHashMap<String, PicItem>();
	private boolean loaded = false;

	public static synchronized DataManager getInstance() {
		if (instance == null) {
			instance = new DataManager();
		}
		return instance;
	}

	public void init(Context context) {
		if (resolver == null) {
			resolver = context.getContentResolver();
		}
	}

	/** refresh: read the media store again instead of using the albums already read */
	public List<PicItem> loadItems(boolean refresh) {
		// Without refresh, a second call returns the albums already read, with their pick marks.
		if (refresh || !loaded) {
			buckets.clear();
			String[] columns = { MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID,
					MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATA };
			// Before init there is no resolver, so the query is skipped. loaded still becomes
			// true, so later non-refresh calls return an empty list.
			Cursor c = resolver == null ? null : resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
			if (c != null) {
				while (c.moveToNext()) {
					PicItem bucket = buckets.get(c.getString(1));
					if (bucket == null) {
						bucket = new PicItem();
						bucket.bucketName = c.getString(2);
						buckets.put(c.getString(1), bucket);
					}
					ImageItem image = new ImageItem();
					image.imageId = c.getString(0);
					image.imagePath = c.getString(3);
					bucket.imageList.add(image);
					bucket.count++;
				}
				c.close();
			}
			loaded = true;
		}
		// Each call returns a new list, holding the same album objects.
		return new ArrayList<PicItem>(buckets.values());
	}

	void clearSelection() {
		for (PicItem bucket : buckets.values()) {
			for (ImageItem image : bucket.imageList) {
				image.isSelected = false;
			}
		}
	}
}
