package com.zenbevio.secure.widget;

import android.content.Context;
import android.widget.ImageView;

/** Image shown while the SDK waits. */
public class ProgressImageView extends ImageView {

	/**
	 * Adds nothing to ImageView.
	 */
	public ProgressImageView(Context context) {
		super(context);
	}
}
