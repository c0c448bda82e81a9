/*
 * Shows a popup at the bottom of the feedback screen whose buttons start the camera, open the
 * album picker or only close it. The camera choice saves a timestamped JPEG path in the activity's
 * pendingImage before starting the capture with request code 0, so the result handler can find the
 * file. Every click ends by dismissing the popup.
 */
package com.alvotro.app.checkpic;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.alvotro.app.R;

import java.io.File;

/**
 * Popup at the bottom of the feedback page: take a photo, pick from the albums, or cancel.
 */
class UserInfoErrorHandler extends PopupWindow implements View.OnClickListener {
	/**
	 * The feedback screen that receives pendingImage and starts the camera and album activities.
	 */
	final UserInfoFeedbackActivity activity;

	UserInfoErrorHandler(UserInfoFeedbackActivity activity, Context context, GridView parent) {
		super(LayoutInflater.from(context).inflate(R.layout.checkpicitem_popupwindows, null),
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.activity = activity;
		// Colour 0 is fully transparent; a background is set so that touches outside the popup
		// dismiss it.
		setBackgroundDrawable(new ColorDrawable(0));
		setFocusable(true);
		setOutsideTouchable(true);
		View view = getContentView();
		view.findViewById(R.id.item_popupwindows_camera).setOnClickListener(this);
		view.findViewById(R.id.item_popupwindows_Photo).setOnClickListener(this);
		view.findViewById(R.id.item_popupwindows_cancel).setOnClickListener(this);
		// Creating the popup shows it at once, flush with the bottom edge, because the offsets are
		// 0.
		showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void onClick(View v) {
		// The cancel button falls through to default and only dismisses.
		switch (v.getId()) {
		case R.id.item_popupwindows_camera:
			// 拍照结果在 onActivityResult(0) 里处理；相机把照片写到 pendingImage
			File photo = new File(activity.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
			// The path is stored before the camera starts so it is already in place when the
			// result arrives; the millisecond name gives each capture a new file.
			activity.pendingImage = photo.getPath();
			activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
					.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo)), 0);
			break;
		case R.id.item_popupwindows_Photo:
			activity.startActivity(new Intent(activity, TestPicActivity.class));
			break;
		default:
			break;
		}
		// This runs after every branch, including cancel.
		dismiss();
	}
}
