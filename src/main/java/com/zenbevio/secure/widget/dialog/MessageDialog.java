/*
 * Static helpers build a BaseDialog around a message. All public overloads route to one private
 * show, passing null for the text, listener or picture they lack. Buttons are added left, then
 * right, so a lone right button takes the full row.
 */
package com.zenbevio.secure.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A message with up to two buttons (a button shows when it has a listener or a text) and an
 * optional picture; shown at once.
 */
public class MessageDialog {

	public static BaseDialog show(Activity activity, String message, View.OnClickListener left,
			View.OnClickListener right) {
		return show(activity, message, left, null, right, null, null);
	}

	public static BaseDialog show(Activity activity, String message, View.OnClickListener left,
			View.OnClickListener right, Drawable picture) {
		return show(activity, message, left, null, right, null, picture);
	}

	public static BaseDialog show(Activity activity, String message, View.OnClickListener left, String leftText,
			View.OnClickListener right, String rightText) {
		return show(activity, message, left, leftText, right, rightText, null);
	}

	private static BaseDialog show(Activity activity, String message, View.OnClickListener left, String leftText,
			View.OnClickListener right, String rightText, Drawable picture) {
		BaseDialog dialog = new BaseDialog(activity);
		TextView text = new TextView(activity);
		text.setText(message);
		dialog.body.addView(text);
		if (picture != null) {
			ImageView image = new ImageView(activity);
			image.setImageDrawable(picture);
			dialog.body.addView(image);
		}
		// A text alone still adds the button; with a null listener, BaseDialog makes it just
		// dismiss. A listener without text gets "取消".
		if (left != null || leftText != null) {
			dialog.addButton(leftText != null ? leftText : "取消", left);
		}
		if (right != null || rightText != null) {
			dialog.addButton(rightText != null ? rightText : "确定", right);
		}
		// The dialog is shown before it is returned. A button that has a listener does not dismiss
		// by itself, so the listener or the caller must dismiss it.
		dialog.show();
		return dialog;
	}
}
