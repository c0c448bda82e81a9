package com.alvotro.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * An ImageView that shows the picture at a url (through Universal Image Loader).
 */
public class UrlImageView extends ImageView {

	public UrlImageView(Context context) {
		super(context);
	}

	public UrlImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUrl(String url) {
		// The shared ImageLoader must be initialised with ImageLoader.init before this is called.
		ImageLoader.getInstance().displayImage(url, this);
	}
}
