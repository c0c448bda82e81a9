/*
 * Builds the gesture-lock screen in code as one column centred horizontally: a title bar, a 48dp
 * square preview indicator, an initially empty prompt, a 300dp square pattern view and the forgot
 * link, each found by its id.
 */
package com.zenbevio.secure.payform;

import android.content.Context;
import android.view.Gravity;

import com.zenbevio.secure.util.CommonUtils;
import com.zenbevio.secure.widget.LockIndicator;
import com.zenbevio.secure.widget.LockPatternView;
import com.zenbevio.secure.widget.TitleView;

/**
 * Gesture lock (PatternLockPage): preview, prompt, the 3x3 pattern and the "forgot" link.
 */
public class PatternLayout extends PayBaseLayout {

	public PatternLayout(Context context) {
		super(context);
		setGravity(Gravity.CENTER_HORIZONTAL);
		addView(new TitleView(context));
		// dpToPx turns the density-independent sizes into pixels, so both squares keep their size
		// across screen densities.
		int small = CommonUtils.dpToPx(context, 48);
		LockIndicator indicator = new LockIndicator(context);
		indicator.setId(IdRes.lockIndicator);
		addView(indicator, new LayoutParams(small, small));
		text(this, "", IdRes.lockTitle);
		LockPatternView pattern = new LockPatternView(context);
		pattern.setId(IdRes.lockPatternView);
		int big = CommonUtils.dpToPx(context, 300);
		addView(pattern, new LayoutParams(big, big));
		text(this, "忘记手势密码？", IdRes.forgetPattern);
	}
}
