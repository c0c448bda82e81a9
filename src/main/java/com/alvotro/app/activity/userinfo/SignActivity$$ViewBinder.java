/*
 * Connects SignActivity's view fields to the views in its layout and routes taps on four of them
 * to click listeners. bind looks up each id in the given source, casts the view to the field's
 * declared type and stores it on the target. The four ids that get listeners are the same four
 * that SignActivity.click switches on. unbind sets the same eighteen fields back to null, so it
 * belongs after bind, and the target must not touch those fields afterwards.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.alvotro.app.R;

/**
 * The type bound lets bind and unbind assign the package-visible view fields of SignActivity, or
 * of a subclass, directly.
 */
public class SignActivity$$ViewBinder<T extends SignActivity> implements ViewBinder<T> {
    /**
     * Each lookup goes through findRequiredView, so an id absent from the inflated layout stops
     * binding with an error carrying the quoted description. Every field assigned here must
     * therefore exist in the layout SignActivity inflates.
     */
    @Override
    public void bind(Finder finder, T target, Object source) {
        target.nav_left_img = finder.castView((View) finder.findRequiredView(source, R.id.nav_left_img, "field 'nav_left_img'"), R.id.nav_left_img, "field 'nav_left_img'");
        target.nav_right_text = finder.castView((View) finder.findRequiredView(source, R.id.nav_right_text, "field 'nav_right_text'"), R.id.nav_right_text, "field 'nav_right_text'");
        target.tv_sign_anuobi = finder.castView((View) finder.findRequiredView(source, R.id.tv_sign_anuobi, "field 'tv_sign_anuobi'"), R.id.tv_sign_anuobi, "field 'tv_sign_anuobi'");
        target.iv_sign_rule = finder.castView((View) finder.findRequiredView(source, R.id.iv_sign_rule, "field 'iv_sign_rule'"), R.id.iv_sign_rule, "field 'iv_sign_rule'");
        target.nav_right = finder.castView((View) finder.findRequiredView(source, R.id.nav_right, "field 'nav_right'"), R.id.nav_right, "field 'nav_right'");
        target.tv_sign_continue_day = finder.castView((View) finder.findRequiredView(source, R.id.tv_sign_continue_day, "field 'tv_sign_continue_day'"), R.id.tv_sign_continue_day, "field 'tv_sign_continue_day'");
        target.iv_sign_calender = finder.castView((View) finder.findRequiredView(source, R.id.iv_sign_calender, "field 'iv_sign_calender'"), R.id.iv_sign_calender, "field 'iv_sign_calender'");
        target.nav_left_tx = finder.castView((View) finder.findRequiredView(source, R.id.nav_left_tx, "field 'nav_left_tx'"), R.id.nav_left_tx, "field 'nav_left_tx'");
        // For the four clickable views, the found view is kept in a local so that one instance
        // both fills the field and receives the listener.
        View view = finder.findRequiredView(source, R.id.ll_sign_huodong_rule, "field 'll_sign_huodong_rule' and method 'click'");
        target.ll_sign_huodong_rule = finder.castView(view, R.id.ll_sign_huodong_rule, "field 'll_sign_huodong_rule'");
        // The listener gets this binder and the target. The calendar row, the mall button and the
        // left navigation area below follow the same pattern with their own listener classes.
        view.setOnClickListener(new SignBinderClickListener(this,target));
        target.nav_right_img = finder.castView((View) finder.findRequiredView(source, R.id.nav_right_img, "field 'nav_right_img'"), R.id.nav_right_img, "field 'nav_right_img'");
        target.push_sign_remind = finder.castView((View) finder.findRequiredView(source, R.id.push_sign_remind, "field 'push_sign_remind'"), R.id.push_sign_remind, "field 'push_sign_remind'");
        target.tv_continuous_sign = finder.castView((View) finder.findRequiredView(source, R.id.tv_continuous_sign, "field 'tv_continuous_sign'"), R.id.tv_continuous_sign, "field 'tv_continuous_sign'");
        target.top_layout = finder.castView((View) finder.findRequiredView(source, R.id.top_layout, "field 'top_layout'"), R.id.top_layout, "field 'top_layout'");
        View view2 = finder.findRequiredView(source, R.id.ll_sign_huodong_calender, "field 'll_sign_huodong_calender' and method 'click'");
        target.ll_sign_huodong_calender = finder.castView(view2, R.id.ll_sign_huodong_calender, "field 'll_sign_huodong_calender'");
        view2.setOnClickListener(new SignBinderClickListenerTwo(this,target));
        target.tv_sign_total_day = finder.castView((View) finder.findRequiredView(source, R.id.tv_sign_total_day, "field 'tv_sign_total_day'"), R.id.tv_sign_total_day, "field 'tv_sign_total_day'");
        View view3 = finder.findRequiredView(source, R.id.bt_sign_to_mall, "field 'bt_sign_to_mall' and method 'click'");
        target.bt_sign_to_mall = finder.castView(view3, R.id.bt_sign_to_mall, "field 'bt_sign_to_mall'");
        view3.setOnClickListener(new SignBinderClickListenerThree(this,target));
        target.nav_title_tv = finder.castView((View) finder.findRequiredView(source, R.id.nav_title_tv, "field 'nav_title_tv'"), R.id.nav_title_tv, "field 'nav_title_tv'");
        View view4 = finder.findRequiredView(source, R.id.nav_left, "field 'nav_left' and method 'click'");
        target.nav_left = finder.castView(view4, R.id.nav_left, "field 'nav_left'");
        view4.setOnClickListener(new SignBinderClickListenerFour(this,target));
    }

    /**
     * Clears exactly the fields bind set, dropping the activity's references to its views. The
     * click listeners attached in bind stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.nav_left_img = null;
        target.nav_right_text = null;
        target.tv_sign_anuobi = null;
        target.iv_sign_rule = null;
        target.nav_right = null;
        target.tv_sign_continue_day = null;
        target.iv_sign_calender = null;
        target.nav_left_tx = null;
        target.ll_sign_huodong_rule = null;
        target.nav_right_img = null;
        target.push_sign_remind = null;
        target.tv_continuous_sign = null;
        target.top_layout = null;
        target.ll_sign_huodong_calender = null;
        target.tv_sign_total_day = null;
        target.bt_sign_to_mall = null;
        target.nav_title_tv = null;
        target.nav_left = null;
    }
}
