/*
 * Handles taps on the feedback image grid. The cell whose index equals the number of held bitmaps
 * is the add slot and creates a UserInfoErrorHandler. Any other cell opens PhotoActivity at the
 * tapped position.
 */
package com.alvotro.app.checkpic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FeedbackGridClickListener implements AdapterView.OnItemClickListener {
	final UserInfoFeedbackActivity activity;

	FeedbackGridClickListener(UserInfoFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == PhotoHolder.bitmaps.size()) {
			new UserInfoErrorHandler(activity, activity, activity.imageGrid);
		} else {
			Intent in = new Intent(activity, PhotoActivity.class);
			// PhotoActivity reads its starting page from this same empty key.
			in.putExtra("", position);
			activity.startActivity(in);
			}
		
	}
}
