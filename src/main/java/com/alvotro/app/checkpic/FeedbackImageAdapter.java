/*
 * Shows the feedback's photos from PhotoHolder in a grid, with an add-picture cell after them
 * while fewer than MAX are held. refresh decodes bitmaps for paths added since the last call, so
 * the two lists stay in step.
 */
package com.alvotro.app.checkpic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alvotro.app.R;

/**
 * The feedback's photos, followed by an add cell while fewer than 3 are picked.
 */
class FeedbackImageAdapter extends BaseAdapter {
	static final int MAX = 3;
	private final Context context;
	final UserInfoFeedbackActivity activity;

	FeedbackImageAdapter(Context context, UserInfoFeedbackActivity activity) {
		this.context = context;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// With 2 bitmaps there are 3 cells, the last being the add cell; with 3 bitmaps there are
		// 3 cells and no add cell.
		return PhotoHolder.bitmaps.size() < MAX ? PhotoHolder.bitmaps.size() + 1 : MAX;
	}

	@Override
	public Object getItem(int position) {
		// The add cell has no item, so it returns null.
		return position < PhotoHolder.bitmaps.size() ? PhotoHolder.bitmaps.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.checkpicitem_published_grida, parent, false);
		}
		ImageView image = (ImageView) convertView.findViewById(R.id.item_grida_image);
		if (position < PhotoHolder.bitmaps.size()) {
			image.setImageBitmap(PhotoHolder.bitmaps.get(position));
		} else {
			image.setImageResource(R.drawable.icon_addpic);
		}
		return convertView;
	}

	/** Loads the bitmaps of newly picked paths, then redraws. */
	public void refresh() {
		// Paths and bitmaps share positions, so the first path without a bitmap is at index
		// bitmaps.size().
		while (PhotoHolder.bitmaps.size() < PhotoHolder.imagePaths.size()) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Decodes at a quarter of the width and height, which is a sixteenth of the pixels.
			options.inSampleSize = 4;
			Bitmap bitmap = BitmapFactory.decodeFile(PhotoHolder.imagePaths.get(PhotoHolder.bitmaps.size()), options);
			if (bitmap == null) {
				// 读不出的图片不提交
				PhotoHolder.imagePaths.remove(PhotoHolder.bitmaps.size());
			} else {
				PhotoHolder.bitmaps.add(bitmap);
			}
		}
		notifyDataSetChanged();
	}
}
