/*
 * Animation listener that, once an animation ends, removes it from the view and lays the view out
 * again at its current bounds.
 */
package com.alvotro.app.activity.main;

import android.view.View;
import android.view.animation.Animation;

class LayoutRestoreListener implements Animation.AnimationListener {
    final MineFragment fragment;
    private final View view;

    LayoutRestoreListener(MineFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Bounds are captured before clearAnimation; these getters report layout position, not the
        // animated transform, so the view keeps its laid-out place.
        int left = this.view.getLeft();
        int top = this.view.getTop();
        int width = this.view.getWidth();
        int height = this.view.getHeight();
        this.view.clearAnimation();
        this.view.layout(left, top, left + width, top + height);
    }
}
