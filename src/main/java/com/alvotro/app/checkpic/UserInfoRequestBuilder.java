/*
 * Removes the current photo from the preview's bitmap, path and page lists at the same index.
 * Deleting the last photo applies the empty result and closes; otherwise the pager redraws.
 */
package com.alvotro.app.checkpic;

import android.view.View;

/**
 * Delete: drops the photo shown from the preview; the last one deleted ends the preview.
 */
class UserInfoRequestBuilder implements View.OnClickListener {
	final PhotoActivity activity;

	UserInfoRequestBuilder(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int index = activity.currentPosition;
		if (activity.pageViews == null || index >= activity.pageViews.size()) {
			return;
		}
		activity.bitmaps.remove(index);
		activity.paths.remove(index);
		activity.pageViews.remove(index);
		if (activity.pageViews.size() == 0) {
			new SetPasswordCallback(activity).onClick(v);
			return;
		}
		// Deleting the last of 3 (index 2) leaves 2 pages, so the position moves to 1.
		activity.currentPosition = Math.min(index, activity.pageViews.size() - 1);
		activity.pagerAdapter.setViews(activity.pageViews);
	}
}
