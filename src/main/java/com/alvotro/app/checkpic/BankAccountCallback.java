/*
 * Opens the picture grid for the tapped album, passing its picture list as an extra, and closes
 * the album list.
 */
package com.alvotro.app.checkpic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * Opens the tapped album's pictures for picking.
 */
class BankAccountCallback implements AdapterView.OnItemClickListener {
	final TestPicActivity activity;

	BankAccountCallback(TestPicActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, ImageGridActivity.class);
		// PicItem starts imageList as an ArrayList, and ImageItem is Serializable, so the list can
		// be written as a Serializable extra.
		intent.putExtra("imagelist", (Serializable) activity.items.get(position).imageList);
		activity.startActivity(intent);
		activity.finish();
	}
}
