package com.alvotro.app.widget.bottomview;

import android.support.v4.app.Fragment;

/**
 * One tab of TabView: its icon when selected and when not, its title and the page it stands for.
 */
public class TabViewChild {
	/**
	 * Drawable resource ids, passed straight to setImageResource by TabView.
	 */
	private final int imageViewSelIcon;
	private final int imageViewUnSelIcon;
	private final String textViewText;
	private final Fragment fragment;

	/**
	 * All four fields are final; a changed tab needs a new TabViewChild.
	 */
	public TabViewChild(int imageViewSelIcon, int imageViewUnSelIcon, String textViewText, Fragment fragment) {
		this.imageViewSelIcon = imageViewSelIcon;
		this.imageViewUnSelIcon = imageViewUnSelIcon;
		this.textViewText = textViewText;
		this.fragment = fragment;
	}

	public int getImageViewSelIcon() {
		return imageViewSelIcon;
	}

	public int getImageViewUnSelIcon() {
		return imageViewUnSelIcon;
	}

	public String getTextViewText() {
		return textViewText;
	}
}
