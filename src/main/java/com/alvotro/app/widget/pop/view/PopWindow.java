package com.alvotro.app.widget.pop.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

/**
 * Popup built by Builder. PopDown shows the content view full width under an anchor; a tap
 * outside or dismiss() closes it. A control view (an arrow) plays one animation on show and the
 * other on close.
 */
public class PopWindow {
	private final PopupWindow popupWindow;
	private final Builder builder;

	public enum PopWindowStyle {
		PopDown
	}

	private PopWindow(Builder builder) {
		this.builder = builder;
		// The background goes on the content view itself, before the PopupWindow wraps it, with
		// 8dp corners.
		if (builder.isShowCircleBackground) {
			GradientDrawable background = new GradientDrawable();
			background.setColor(0xFFFFFFFF);
			background.setCornerRadius(8 * builder.activity.getResources().getDisplayMetrics().density);
			builder.contentView.setBackgroundDrawable(background);
		}
		// Full width and content height; focusable true lets the popup take focus.
		popupWindow = new PopupWindow(builder.contentView, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A non-null background, here fully transparent, lets an outside tap dismiss the popup on
		// some platform levels.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0));
		popupWindow.setOutsideTouchable(true);
		// Every dismissal, whether by outside tap or dismiss(), runs the close animation.
		popupWindow.setOnDismissListener(new DismissListener());
	}

	private void show(View anchor) {
		popupWindow.showAsDropDown(anchor);
		// The show animation starts only after the popup is on screen.
		animateControlView(builder.showAnimRes);
	}

	public void dismiss() {
		popupWindow.dismiss();
	}

	/**
	 * Without a control view nothing animates; when one is set, animRes must name an animation
	 * resource.
	 */
	private void animateControlView(int animRes) {
		if (builder.controlView == null)
			return;
		Animation animation = AnimationUtils.loadAnimation(builder.activity, animRes);
		// With fillAfter true the control view keeps its end state, so an arrow stays turned while
		// the popup is open.
		animation.setFillAfter(builder.animFillAfter);
		builder.controlView.startAnimation(animation);
	}

	private class DismissListener implements PopupWindow.OnDismissListener {
		@Override
		public void onDismiss() {
			animateControlView(builder.dismissAnimRes);
		}
	}

	public static class Builder {
		private final Activity activity;
		/**
		 * This is the only style; show() always drops the popup below the anchor.
		 */
		private PopWindowStyle style = PopWindowStyle.PopDown;
		private boolean isShowCircleBackground;
		private View contentView;
		private View controlView;
		private int showAnimRes;
		private int dismissAnimRes;
		private boolean animFillAfter;

		public Builder(Activity activity) {
			this.activity = activity;
		}

		public Builder setStyle(PopWindowStyle style) {
			this.style = style;
			return this;
		}

		/** Whether the content gets a white rounded background. */
		public Builder setIsShowCircleBackground(boolean isShowCircleBackground) {
			this.isShowCircleBackground = isShowCircleBackground;
			return this;
		}

		/**
		 * Required: the constructor uses contentView without a null check.
		 */
		public Builder addContentView(View contentView) {
			this.contentView = contentView;
			return this;
		}

		/** controlView plays showAnimRes when the popup opens and dismissAnimRes when it closes. */
		public Builder setControlViewAnim(View controlView, int showAnimRes, int dismissAnimRes, boolean fillAfter) {
			this.controlView = controlView;
			this.showAnimRes = showAnimRes;
			this.dismissAnimRes = dismissAnimRes;
			this.animFillAfter = fillAfter;
			return this;
		}

		/** Builds the popup and shows it under anchor. */
		public PopWindow show(View anchor) {
			// Each call builds a fresh popup, so one Builder can be shown again.
			PopWindow popWindow = new PopWindow(this);
			popWindow.show(anchor);
			return popWindow;
		}
	}
}
