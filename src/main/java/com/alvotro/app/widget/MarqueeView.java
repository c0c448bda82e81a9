/*
 * Shows a list of lines one at a time in a ViewFlipper and reports taps with the index of the
 * tapped line. Each new line slides up from below while the old one leaves upward. startWithList
 * rebuilds one single-line TextView per entry, and each view carries its own ItemClick holding its
 * index. The listener field is read only at click time, so it can be set before or after the list.
 */
package com.alvotro.app.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Vertical text marquee: shows the given lines one at a time, rolling up every few seconds; a tap
 * reports the line on show.
 */
public class MarqueeView extends ViewFlipper {
	private OnItemClickListener onItemClickListener;

	public interface OnItemClickListener {
		void onItemClick(int position, TextView textView);
	}

	public MarqueeView(Context context) {
		this(context, null);
	}

	public MarqueeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFlipInterval(3000);
		// The incoming line starts one own height below (fromY 1) and ends in place, while the
		// outgoing one moves from place to one height above (toY -1), so text rolls upward.
		setInAnimation(slide(1f, 0f));
		setOutAnimation(slide(0f, -1f));
	}

	/**
	 * Builds a 500 ms vertical slide whose offsets are fractions of the view's own height, so 1f
	 * means one full line height.
	 */
	private static Animation slide(float fromY, float toY) {
		Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
				Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
		animation.setDuration(500);
		return animation;
	}

	/** Replaces the lines shown and starts rolling when there is more than one. */
	public void startWithList(List<CharSequence> texts) {
		// Stopping and clearing first lets a second call replace the lines without stacking views
		// or leaving an old flip timer running.
		stopFlipping();
		removeAllViews();
		for (int i = 0; i < texts.size(); i++) {
			TextView textView = new TextView(getContext());
			textView.setText(texts.get(i));
			textView.setSingleLine();
			textView.setEllipsize(TextUtils.TruncateAt.END);
			textView.setGravity(Gravity.CENTER_VERTICAL);
			// Binding i here gives each click its list position with no lookup later.
			textView.setOnClickListener(new ItemClick(i));
			addView(textView);
		}
		// With zero or one line nothing flips: an empty list leaves the flipper blank, and a
		// single line stays put.
		if (texts.size() > 1)
			startFlipping();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	private class ItemClick implements OnClickListener {
		private final int position;

		ItemClick(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View v) {
			// A null listener makes the tap a no-op; the cast holds because every child added in
			// startWithList is a TextView.
			if (onItemClickListener != null)
				onItemClickListener.onItemClick(position, (TextView) v);
		}
	}
}
