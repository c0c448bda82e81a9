/*
 * Binds NewLoginTwoActivity's phone label, password field, show-password icon and login button by
 * id. The icon, the button and the forgot-password link each get their own click listener,
 * constructed with this binder and the activity. unbind nulls the four fields; the forgot-password
 * link has no field to clear.
 */
package com.alvotro.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alvotro.app.R;

public class NewLoginTwoActivity$$ViewBinder<T extends NewLoginTwoActivity>
    implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = null;
        // The phone label is bound only as a field, without a listener; the activity just writes
        // the passed-in number into it.
        view = (View) finder.findRequiredView(source, R.id.register_login_phone, "field 'register_login_phone'");
        target.register_login_phone = finder.castView(view, R.id.register_login_phone, "field 'register_login_phone'");
        view = (View) finder.findRequiredView(source, R.id.et_register_password, "field 'et_register_password'");
        target.et_register_password = finder.castView(view, R.id.et_register_password, "field 'et_register_password'");
        view = (View) finder.findRequiredView(source, R.id.register_login_eye, "field 'register_login_eye' and method 'onclick'");
        target.register_login_eye = finder.castView(view, R.id.register_login_eye, "field 'register_login_eye'");
        view.setOnClickListener(new NewLoginTwoPasswordEyeClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onclick'");
        target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
        view.setOnClickListener(new NewLoginTwoClickListener(this, target));
        // Only a listener is attached here, so the activity holds no reference to the
        // forgot-password view.
        view = (View) finder.findRequiredView(source, R.id.login_forrget_password, "method 'onclick'");
        view.setOnClickListener(new NewLoginTwoForgetPasswordClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.register_login_phone = null;
        target.et_register_password = null;
        target.register_login_eye = null;
        target.btn_login = null;
    }
}
