/*
 * An Animation subclass that keeps a reference to its ProgressImageView and overrides nothing.
 */
package com.zenbevio.secure.widget;

import android.view.animation.Animation;

class ProgressImageAnimation extends Animation {
	final ProgressImageView progressImageView;

	ProgressImageAnimation(ProgressImageView progressImageView) {
		this.progressImageView = progressImageView;
	}

}
