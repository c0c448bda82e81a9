package com.alvotro.app.checkpic;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alvotro.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of one album; a tap picks or unpicks one. The feedback takes at most 3 pictures in
 * all: one more is refused with message 0 to the handler.
 */
class ImageAdapter extends BaseAdapter {

	/** Told the number of picked pictures after each change. */
	interface SelectionListener {
		void onSelectionChanged(int count);
	}

	final Activity activity;
	private final List<ImageItem> images;
	private final Handler handler;
	private final BitmapCache cache = new BitmapCache();
	private SelectionListener listener;

	ImageAdapter(Activity activity, List<ImageItem> images, Handler handler) {
		this.activity = activity;
		// A null list shows an empty grid.
		this.images = images == null ? new ArrayList<ImageItem>() : images;
		this.handler = handler;
	}

	void setSelectionListener(SelectionListener listener) {
		this.listener = listener;
	}

	/**
	 * Returns a new list in album order.
	 */
	List<ImageItem> getSelected() {
		List<ImageItem> selected = new ArrayList<ImageItem>();
		for (ImageItem image : images) {
			if (image.isSelected) {
				selected.add(image);
			}
		}
		return selected;
	}

	void toggle(int position) {
		ImageItem image = images.get(position);
		// the held photos, and those picked here that are not held yet (a held one stays marked)
		int count = PhotoHolder.imagePaths.size();
		for (ImageItem selected : getSelected()) {
			count += PhotoHolder.imagePaths.contains(selected.imagePath) ? 0 : 1;
		}
		// Example: 2 held photos plus 1 new pick here count 3, so a fourth is refused. Unpicking
		// is always allowed.
		if (!image.isSelected && count >= FeedbackImageAdapter.MAX) {
			// Message 0 makes ImageGridHandler show the limit toast.
			handler.sendEmptyMessage(0);
			return;
		}
		image.isSelected = !image.isSelected;
		notifyDataSetChanged();
		if (listener != null) {
			// The count covers this album's picks, including photos already held.
			listener.onSelectionChanged(getSelected().size());
		}
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.checkpicitem_image_grid, parent, false);
		}
		ImageItem image = images.get(position);
		cache.display((ImageView) convertView.findViewById(R.id.image), image.thumbnailPath, image.imagePath, null);
		// The mark follows isSelected on every bind, so recycled views show the right state.
		convertView.findViewById(R.id.isselected).setVisibility(image.isSelected ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
