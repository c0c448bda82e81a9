package com.alvotro.app.checkpic;

import android.view.View;

/**
 * Done: the preview's photos (after deletions) become the feedback's photos.
 */
class SetPasswordCallback implements View.OnClickListener {
	final PhotoActivity activity;

	SetPasswordCallback(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both lists are replaced together, so bitmaps and paths keep the same order.
		PhotoHolder.bitmaps.clear();
		PhotoHolder.bitmaps.addAll(activity.bitmaps);
		PhotoHolder.imagePaths.clear();
		PhotoHolder.imagePaths.addAll(activity.paths);
		activity.finish();
	}
}
