/*
 * Lists the albums in a grid. Each cell shows the album name, its picture count and its first
 * picture as a cover, loaded through this adapter's own bitmap cache. An album with no pictures
 * shows the album list's placeholder bitmap.
 */
package com.alvotro.app.checkpic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotro.app.R;

import java.util.List;

/**
 * The albums: a cover (first picture), the name and the number of pictures.
 */
class PicGridAdapter extends BaseAdapter {
	final Activity activity;
	private final List<PicItem> items;
	private final BitmapCache cache = new BitmapCache();

	PicGridAdapter(Activity activity, List<PicItem> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null album list gives zero cells.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Reused cells are filled anew, so every field is set on each call.
			convertView = activity.getLayoutInflater().inflate(R.layout.checkpicitem_image_bucket, parent, false);
		}
		PicItem item = items.get(position);
		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		((TextView) convertView.findViewById(R.id.name)).setText(item.bucketName);
		((TextView) convertView.findViewById(R.id.count)).setText(String.valueOf(item.count));
		// The else branch resets a reused cell's image, which would otherwise keep an earlier
		// album's cover.
		if (item.imageList.size() > 0) {
			ImageItem cover = item.imageList.get(0);
			cache.display(image, cover.thumbnailPath, cover.imagePath, null);
		} else {
			image.setImageBitmap(TestPicActivity.placeholderBitmap);
		}
		return convertView;
	}
}
