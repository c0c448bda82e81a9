package com.alvotro.app.checkpic;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a picture picks or unpicks it.
 */
class CalendarHelper implements AdapterView.OnItemClickListener {
	final ImageGridActivity activity;

	CalendarHelper(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter enforces the limit of 3 and may refuse this tap.
		activity.adapter.toggle(position);
	}
}
