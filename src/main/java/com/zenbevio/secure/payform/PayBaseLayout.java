package com.zenbevio.secure.payform;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenbevio.secure.util.CommonUtils;
import com.zenbevio.secure.widget.TitleView;

/**
 * Base of the code-built screens: a vertical LinearLayout that sees the resource constants, with
 * the small builders the simpler screens share.
 */
public class PayBaseLayout extends LinearLayout implements PayResources {

	public PayBaseLayout(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	/** Title bar, then a scrolling vertical body that is returned. */
	protected LinearLayout titleAndBody(Context context) {
		setBackgroundColor(CommonUtils.getColor(context, "ll_bg_activity", "#f2f2f2"));
		addView(new TitleView(context));
		ScrollView scroll = new ScrollView(context);
		addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		LinearLayout body = new LinearLayout(context);
		body.setOrientation(VERTICAL);
		scroll.addView(body);
		return body;
	}

	/** An input row: fixed height, side margins, the row background. */
	protected LinearLayout row(ViewGroup parent, int id) {
		LinearLayout row = new LinearLayout(getContext());
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
				CommonUtils.dimenPx(getContext(), DimenRes.ROW_HEIGHT));
		int side = CommonUtils.dimenPx(getContext(), DimenRes.ROW_MARGIN_SIDE);
		// Only a top margin is set, so rows are spaced by the gap above each.
		lp.setMargins(side, CommonUtils.dimenPx(getContext(), DimenRes.ROW_MARGIN_TOP), side, 0);
		row.setGravity(Gravity.CENTER_VERTICAL);
		row.setBackgroundDrawable(CommonUtils.getDrawable(getContext(), 300102));
		row.setId(id);
		parent.addView(row, lp);
		return row;
	}

	/** Adds the view with the id; weight 0 keeps its natural width, else it shares the free width. */
	protected <T extends View> T put(ViewGroup parent, T view, int id, float weight) {
		view.setId(id);
		// The width is 0 so the weight alone sets it. Use a weight only in horizontal rows: a
		// vertical parent would leave the view no width.
		if (weight > 0) {
			parent.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
		} else {
			parent.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
		return view;
	}

	protected TextView text(ViewGroup parent, String text, int id) {
		TextView view = new TextView(getContext());
		view.setText(text);
		view.setTextColor(Color.parseColor(ColorRes.TEXT_COLOR));
		// setTextSize takes scaled pixels (sp).
		view.setTextSize(DimenRes.TEXT_SIZE);
		// Left padding only.
		view.setPadding(CommonUtils.dimenPx(getContext(), DimenRes.CONTENT_PADDING), 0, 0, 0);
		return put(parent, view, id, 0);
	}

	/**
	 * Buttons start enabled; screens that wait for input disable them themselves.
	 */
	protected Button button(ViewGroup parent, String text, int id) {
		Button button = new Button(getContext());
		button.setText(text);
		button.setTextColor(CommonUtils.getButtonTextColor(getContext()));
		button.setBackgroundDrawable(CommonUtils.getDrawable(getContext(), 300103));
		return put(parent, button, id, 0);
	}
}
