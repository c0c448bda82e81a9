package com.alvotro.app.checkpic;

import android.view.View;

/**
 * Back: leaves the preview without changing the picked photos.
 */
class AmountTextWatcher implements View.OnClickListener {
	final PhotoActivity activity;

	AmountTextWatcher(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// No copy-back happens, so PhotoHolder stays as it was.
		activity.finish();
	}
}
