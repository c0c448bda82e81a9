/*
 * Builds a fixed 48 dp horizontal bar entirely in code: a back button, a logo slot and a title
 * that takes the remaining width. The three child views are created once in the constructor, and
 * the setters only change them. The back button hands the tap to the hosting Activity's back
 * handling.
 */
package com.zenbevio.secure.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.payform.PayResources.IdRes;
import com.zenbevio.secure.util.CommonUtils;

/**
 * Title bar of the SDK screens (id IdRes.topBar): back button, logo and title. BasePage's title
 * methods find it by that id.
 */
public class TitleView extends LinearLayout implements View.OnClickListener {

	private final Button backButton;
	private final ImageView logo;
	private final TextView title;

	public TitleView(Context context) {
		super(context);
		setId(IdRes.topBar);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		setBackgroundColor(Color.WHITE);
		// The bar height and the child sizes go through CommonUtils.dpToPx, so 48 dp gives more
		// pixels on denser screens.
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, CommonUtils.dpToPx(context, 48)));
		backButton = new Button(context);
		backButton.setText("<");
		// A null background removes the default button frame, so only the "<" glyph shows.
		backButton.setBackgroundDrawable(null);
		backButton.setOnClickListener(this);
		addView(backButton, new LayoutParams(CommonUtils.dpToPx(context, 48), LayoutParams.MATCH_PARENT));
		logo = new ImageView(context);
		addView(logo, new LayoutParams(LayoutParams.WRAP_CONTENT, CommonUtils.dpToPx(context, 24)));
		title = new TextView(context);
		title.setTextSize(18);
		title.setTextColor(Color.parseColor("#333333"));
		title.setText(CommonUtils.getStringByName(context, "ll_title"));
		// Width 0 with weight 1 lets the title fill whatever the 48 dp button and the logo leave.
		addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	public void setTitle(String text) {
		title.setText(text);
	}

	public void setLogo(Drawable drawable) {
		logo.setImageDrawable(drawable);
	}

	public void setButtonVisible(boolean visible) {
		// INVISIBLE rather than GONE keeps the 48 dp slot, so the logo and title do not shift left
		// when the button is hidden.
		backButton.setVisibility(visible ? VISIBLE : INVISIBLE);
	}

	@Override
	public void onClick(View v) {
		// Back only works when the view was built with an Activity context; with any other context
		// the tap does nothing.
		if (getContext() instanceof Activity) {
			((Activity) getContext()).onBackPressed();
		}
	}
}
