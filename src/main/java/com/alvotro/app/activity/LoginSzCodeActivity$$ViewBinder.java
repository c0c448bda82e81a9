/*
 * Binds LoginSzCodeActivity's tip text and gesture container, and sends clicks on the reset text
 * to a listener that holds the target. unbind clears only the two fields.
 */
package com.alvotro.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alvotro.app.R;

public class LoginSzCodeActivity$$ViewBinder<T extends LoginSzCodeActivity>
    implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = null;
        view = (View) finder.findRequiredView(source, R.id.text_tip, "field 'mTextTip'");
        target.mTextTip = finder.castView(view, R.id.text_tip, "field 'mTextTip'");
        view = (View) finder.findRequiredView(source, R.id.gesture_container, "field 'gesture_container'");
        target.gesture_container = finder.castView(view, R.id.gesture_container, "field 'gesture_container'");
        // The reset view has no field; only its click listener is set.
        view = (View) finder.findRequiredView(source, R.id.text_reset, "method 'onClicks'");
        view.setOnClickListener(new LoginSzCodeClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mTextTip = null;
        target.gesture_container = null;
    }
}
