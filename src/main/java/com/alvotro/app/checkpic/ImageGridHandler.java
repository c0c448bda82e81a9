/*
 * Shows a toast naming the MAX picture limit when the picture adapter sends message 0 after
 * refusing one more pick; other messages are ignored.
 */
package com.alvotro.app.checkpic;

import android.os.Handler;
import android.os.Message;

import com.alvotro.app.utils.ToastUtil;

/**
 * Message 0: the picker refused one more picture.
 */
class ImageGridHandler extends Handler {
	final ImageGridActivity activity;

	ImageGridHandler(ImageGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			ToastUtil.showToast(activity, "最多选择" + FeedbackImageAdapter.MAX + "张图片");
		}
	}
}
