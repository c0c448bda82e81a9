/*
 * Drives a MagicIndicator without a ViewPager by producing its page events directly. On each
 * selection it animates a float from the last index to the new one over 150 ms and splits that
 * float into a page position and an offset.
 */
package com.alvotro.app.widget.headview;

import android.animation.ValueAnimator;

/**
 * 没有 ViewPager 时（点标题切换 Fragment）由它移动 MagicIndicator 的选中项。
 */
public class FragmentContainerHelper {
	private static final long DURATION = 150;

	private MagicIndicator magicIndicator;
	private int lastIndex;
	private ValueAnimator animator;

	public void attachMagicIndicator(MagicIndicator magicIndicator) {
		this.magicIndicator = magicIndicator;
	}

	public void handlePageSelected(int selectedIndex) {
		handlePageSelected(selectedIndex, true);
	}

	/** smooth 为 true 时指示器从上次的位置滑过去，否则直接跳到 selectedIndex */
	public void handlePageSelected(int selectedIndex, boolean smooth) {
		if (magicIndicator == null) {
			return;
		}
		// A new selection cancels any running slide, so two animations never feed the indicator at
		// once.
		if (animator != null) {
			animator.cancel();
			animator = null;
		}
		magicIndicator.onPageSelected(selectedIndex);
		if (smooth && selectedIndex != lastIndex) {
			animator = ValueAnimator.ofFloat(lastIndex, selectedIndex);
			animator.setDuration(DURATION);
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					float value = (Float) animation.getAnimatedValue();
					// Going from 1 to 3, a value of 2.4 becomes position 2 with offset 0.4.
					int position = (int) Math.floor(value);
					magicIndicator.onPageScrolled(position, value - position, 0);
				}
			});
			animator.start();
		} else {
			magicIndicator.onPageScrolled(selectedIndex, 0, 0);
		}
		// Recorded whether the change was smooth or not, so the next slide starts from here.
		lastIndex = selectedIndex;
	}
}
