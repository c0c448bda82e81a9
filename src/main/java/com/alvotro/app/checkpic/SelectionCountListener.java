package com.alvotro.app.checkpic;

/**
 * Shows the number of picked pictures on the finish button.
 */
class SelectionCountListener implements ImageAdapter.SelectionListener {
	final ImageGridActivity activity;

	SelectionCountListener(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSelectionChanged(int count) {
		// Pictures already held count too.
		activity.button.setText("完成(" + count + ")");
	}
}
