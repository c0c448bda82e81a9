/*
 * Builds the whole dialog content in code. A padded white vertical LinearLayout becomes the
 * content view, with a hidden title TextView always first. Subclasses add their views to body
 * after the title. addButton appends a single weighted row lazily, so the row sits below whatever
 * was added before the first button.
 */
package com.zenbevio.secure.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.util.CommonUtils;

/**
 * The SDK's dialog: an optional title over a vertical body built in code, buttons in a row below.
 */
public class BaseDialog extends Dialog {

	protected final LinearLayout body;
	private final TextView titleView;
	private LinearLayout buttons;

	public BaseDialog(Context context) {
		super(context);
		if (context instanceof Activity) {
			// The owner activity lets subclasses call getOwnerActivity() to finish the screen; it
			// stays null with a non-Activity context.
			setOwnerActivity((Activity) context);
		}
		// This must come before setContentView, since Dialog only accepts window features before
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		body = new LinearLayout(context);
		body.setOrientation(LinearLayout.VERTICAL);
		int pad = CommonUtils.dpToPx(context, 16);
		body.setPadding(pad, pad, pad, pad);
		body.setBackgroundColor(Color.WHITE);
		titleView = new TextView(context);
		titleView.setTextSize(18);
		titleView.setVisibility(View.GONE);
		body.addView(titleView);
		setContentView(body);
	}

	public void title(String title) {
		titleView.setText(title);
		titleView.setVisibility(View.VISIBLE);
	}

	/** A button in the bottom row; without a listener it just closes the dialog. */
	protected Button addButton(String text, final View.OnClickListener listener) {
		// The row is created on the first call only; views added to body after that land below the
		// buttons.
		if (buttons == null) {
			buttons = new LinearLayout(getContext());
			body.addView(buttons);
		}
		Button button = new Button(getContext());
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(v);
				} else {
					dismiss();
				}
			}
		});
		// Width 0 with weight 1 splits the row equally, so two buttons get half each.
		buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return button;
	}
}
