package com.alvotro.app.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.alvotro.app.R;

public class RegisterSuccessActivity$$ViewBinder<T extends RegisterSuccessActivity>
    implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = null;

        // Find the View specified by the field annotation, cast it to the field's
        // type: ImageView, and assign it to the field com.alvotro.app.activity.RegisterSuccessActivity.iv.
        view = (View) finder.findRequiredView(source, R.id.iv, "field 'iv'");
        target.iv = finder.castView(view, R.id.iv, "field 'iv'");

        // Find the View specified by the field annotation, cast it to the field's
        // type: TextView, and assign it to the field com.alvotro.app.activity.RegisterSuccessActivity.one.
        view = (View) finder.findRequiredView(source, R.id.one, "field 'one'");
        target.one = finder.castView(view, R.id.one, "field 'one'");

        // Find the View specified by the field annotation, cast it to the field's
        // type: Button, and assign it to the field com.alvotro.app.activity.RegisterSuccessActivity.new_register_liaojie.
        view = (View) finder.findRequiredView(source, R.id.new_register_liaojie, "field 'new_register_liaojie' and method 'onClick'");
        target.new_register_liaojie = finder.castView(view, R.id.new_register_liaojie, "field 'new_register_liaojie'");

        // Set a ClickListener on the view
        view.setOnClickListener(new RegisterSuccessOpenAccountClickListener(this, target));

        // Find the View specified by the field annotation, cast it to the field's
        // type: TextView, and assign it to the field com.alvotro.app.activity.RegisterSuccessActivity.tvs_person_sum.
        view = (View) finder.findRequiredView(source, R.id.tvs_person_sum, "field 'tvs_person_sum'");
        target.tvs_person_sum = finder.castView(view, R.id.tvs_person_sum, "field 'tvs_person_sum'");

        // Find the View specified by the field annotation, cast it to the field's
        // type: TextView, and assign it to the field com.alvotro.app.activity.RegisterSuccessActivity.tv_person_sum_down.
        view = (View) finder.findRequiredView(source, R.id.tv_person_sum_down, "field 'tv_person_sum_down'");
        target.tv_person_sum_down = finder.castView(view, R.id.tv_person_sum_down, "field 'tv_person_sum_down'");

        view = (View) finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = finder.castView(view, R.id.layout, "field 'layout'");

        // Find the View specified by the method annotation.
        view = (View) finder.findRequiredView(source, R.id.now_login, "method 'onClick'");

        // Set a ClickListener on the view
        view.setOnClickListener(new RegisterSuccessLoginClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Clear the field instances
        target.iv = null;
        target.one = null;
        target.new_register_liaojie = null;
        target.tvs_person_sum = null;
        target.tv_person_sum_down = null;
        target.layout = null;
    }
}
