/*
 * Shows a dialog whose content is a frame animation, started on show and stopped on dismiss. The
 * first show builds the view in onCreate, which is what gives imageView its value before show
 * reads its drawable.
 */
package com.alvotro.app.http;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alvotro.app.R;

public class LoadingDialog extends AlertDialog {

	private ImageView imageView;
	private AnimationDrawable animation;
	private String message = null;
	private RelativeLayout layout;

	public LoadingDialog(Context context) {
		super(context);
		message = getContext().getResources().getString(R.string.loading);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// imageView is set only in onCreate, so it is null if the dialog was never shown.
		if (imageView != null) {
			animation = (AnimationDrawable) imageView.getDrawable();
			animation.stop();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.animation_popup_layout);
		imageView = (ImageView) this.findViewById(R.id.animation);
		// fetch_anim must be an animation-list resource, since show and dismiss cast the drawable
		// to AnimationDrawable.
		imageView.setImageResource(R.anim.fetch_anim);
		layout=(RelativeLayout) this.findViewById(R.id.layout);
	}

	@Override
	public void show() {
		super.show();
		// Relies on super.show having already run onCreate for the first showing.
		animation = (AnimationDrawable) imageView.getDrawable();
		animation.start();
	}

}
