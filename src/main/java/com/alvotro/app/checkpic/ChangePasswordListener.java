/*
 * Adds the paths of the grid's picked pictures to the shared feedback path list, skipping any path
 * already held, so a picture picked twice is not added twice, then closes the grid.
 */
package com.alvotro.app.checkpic;

import android.view.View;

/**
 * Finish: the picked pictures go to the feedback.
 */
class ChangePasswordListener implements View.OnClickListener {
	final ImageGridActivity activity;

	ChangePasswordListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		for (ImageItem image : activity.adapter.getSelected()) {
			if (!PhotoHolder.imagePaths.contains(image.imagePath)) {
				PhotoHolder.imagePaths.add(image.imagePath);
			}
		}
		activity.finish();
	}
}
