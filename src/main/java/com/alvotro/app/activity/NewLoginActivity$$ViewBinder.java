/*
 * Binds NewLoginActivity's phone field, clear icon and next button by id, and gives those two and
 * the back icon each their own click listener built from this binder and the activity. unbind
 * nulls the three fields so the activity drops its view references.
 */
package com.alvotro.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alvotro.app.R;

public class NewLoginActivity$$ViewBinder<T extends NewLoginActivity>
    implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = null;
        // The description string is what findRequiredView reports when the id is absent from the
        // layout.
        view = (View) finder.findRequiredView(source, R.id.new_login_et, "field 'new_login_et'");
        target.new_login_et = finder.castView(view, R.id.new_login_et, "field 'new_login_et'");
        view = (View) finder.findRequiredView(source, R.id.new_login_clear, "field 'new_login_clear' and method 'onclick'");
        target.new_login_clear = finder.castView(view, R.id.new_login_clear, "field 'new_login_clear'");
        view.setOnClickListener(new NewLoginClearClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onclick'");
        target.btn_next = finder.castView(view, R.id.btn_next, "field 'btn_next'");
        view.setOnClickListener(new NewLoginNextClickListener(this, target));
        // The back icon has no field, so only its listener is set and unbind has nothing to clear
        // for it.
        view = (View) finder.findRequiredView(source, R.id.new_login_iv, "method 'onclick'");
        view.setOnClickListener(new NewLoginBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.new_login_et = null;
        target.new_login_clear = null;
        target.btn_next = null;
    }
}
