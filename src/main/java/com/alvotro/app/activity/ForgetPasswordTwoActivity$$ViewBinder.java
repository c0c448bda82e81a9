/*
 * Binds ForgetPasswordTwoActivity's two password fields, two eye icons and finish button by id.
 * Each of the last three also gets a click listener; unbind clears the same five fields.
 */
package com.alvotro.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alvotro.app.R;

public class ForgetPasswordTwoActivity$$ViewBinder<T extends ForgetPasswordTwoActivity>
    implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = null;
        // findRequiredView fails with the quoted description if the layout lacks the id; castView
        // then casts the view to the field's type.
        view = (View) finder.findRequiredView(source, R.id.view_password, "field 'view_password'");
        target.view_password = finder.castView(view, R.id.view_password, "field 'view_password'");
        view = (View) finder.findRequiredView(source, R.id.view_passwordtwo, "field 'view_passwordtwo'");
        target.view_passwordtwo = finder.castView(view, R.id.view_passwordtwo, "field 'view_passwordtwo'");
        view = (View) finder.findRequiredView(source, R.id.login_ib_eyes_one, "field 'login_ib_eyes_one' and method 'onclick'");
        target.login_ib_eyes_one = finder.castView(view, R.id.login_ib_eyes_one, "field 'login_ib_eyes_one'");
        // Each clickable view gets its own listener class, which holds this binder and the target.
        view.setOnClickListener(new ForgetPasswordTwoPasswordEyeClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.login_ib_eyes_two, "field 'login_ib_eyes_two' and method 'onclick'");
        target.login_ib_eyes_two = finder.castView(view, R.id.login_ib_eyes_two, "field 'login_ib_eyes_two'");
        view.setOnClickListener(new ForgetPasswordTwoRepeatEyeClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.btn_finish, "field 'btn_finish' and method 'onclick'");
        target.btn_finish = finder.castView(view, R.id.btn_finish, "field 'btn_finish'");
        view.setOnClickListener(new ForgetPasswordTwoFinishClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind stay on the views.
        target.view_password = null;
        target.view_passwordtwo = null;
        target.login_ib_eyes_one = null;
        target.login_ib_eyes_two = null;
        target.btn_finish = null;
    }
}
