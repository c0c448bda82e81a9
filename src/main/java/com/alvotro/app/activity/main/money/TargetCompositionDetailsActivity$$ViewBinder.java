/*
 * Butter Knife view binder for TargetCompositionDetailsActivity that fills its nine @Bind fields
 * from the inflated layout and clears them again. For each field, bind looks the view up by id
 * with findRequiredView, then casts it to the field's declared type with castView. The quoted
 * description names the field and is used only in the library's error message when the view is
 * missing or has the wrong type. unbind nulls the same nine fields, so the activity drops its
 * references to the views once it is destroyed.
 */
package com.alvotro.app.activity.main.money;

import com.alvotro.app.R;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.alvotro.app.widget.TabPageIndicator;

/**
 * The type bound lets this binder serve the activity or any subclass of it, since the fields are
 * reached through T.
 */
public class TargetCompositionDetailsActivity$$ViewBinder<T extends com.alvotro.app.activity.main.money.TargetCompositionDetailsActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each find-and-cast pair must stay adjacent so the cast
    // applies to the view that was just found.
    View view;
    view = finder.findRequiredView(source, R.id.new_group_one_target_annualRate, "field 'new_group_one_target_annualRate'");
    target.new_group_one_target_annualRate = (TextView) finder.castView(view, R.id.new_group_one_target_annualRate, "field 'new_group_one_target_annualRate'");
    view = finder.findRequiredView(source, R.id.new_group_one_target_borrowStatus, "field 'new_group_one_target_borrowStatus'");
    target.new_group_one_target_borrowStatus = (TextView) finder.castView(view, R.id.new_group_one_target_borrowStatus, "field 'new_group_one_target_borrowStatus'");
    // The field name is not the id name here: the tab strip id binds to the field indicator, and
    // the description quotes the field name.
    view = finder.findRequiredView(source, R.id.target_composition_tabstrip, "field 'indicator'");
    target.indicator = (TabPageIndicator) finder.castView(view, R.id.target_composition_tabstrip, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.new_group_one_target_borrowStatus_isdaythe, "field 'new_group_one_target_borrowStatus_isdaythe'");
    target.new_group_one_target_borrowStatus_isdaythe = (TextView) finder.castView(view, R.id.new_group_one_target_borrowStatus_isdaythe, "field 'new_group_one_target_borrowStatus_isdaythe'");
    // The view pager id likewise binds to the field pager.
    view = finder.findRequiredView(source, R.id.target_composition_viewpager, "field 'pager'");
    target.pager = (ViewPager) finder.castView(view, R.id.target_composition_viewpager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.new_group_one_target_borrowAmount, "field 'new_group_one_target_borrowAmount'");
    target.new_group_one_target_borrowAmount = (TextView) finder.castView(view, R.id.new_group_one_target_borrowAmount, "field 'new_group_one_target_borrowAmount'");
    view = finder.findRequiredView(source, R.id.new_group_one_target_borrowStatus_deadline, "field 'new_group_one_target_borrowStatus_deadline'");
    target.new_group_one_target_borrowStatus_deadline = (TextView) finder.castView(view, R.id.new_group_one_target_borrowStatus_deadline, "field 'new_group_one_target_borrowStatus_deadline'");
    view = finder.findRequiredView(source, R.id.nav_title_tv, "field 'nav_title_tv'");
    target.nav_title_tv = (TextView) finder.castView(view, R.id.nav_title_tv, "field 'nav_title_tv'");
    view = finder.findRequiredView(source, R.id.new_group_one_target_borrowtitle, "field 'new_group_one_target_borrowtitle'");
    target.new_group_one_target_borrowtitle = (TextView) finder.castView(view, R.id.new_group_one_target_borrowtitle, "field 'new_group_one_target_borrowtitle'");
  }

  /**
   * Clears exactly the fields assigned in bind; a field added to one method must be added to the
   * other to keep them in step.
   */
  @Override
  public void unbind(T target) {
    target.new_group_one_target_annualRate = null;
    target.new_group_one_target_borrowStatus = null;
    target.indicator = null;
    target.new_group_one_target_borrowStatus_isdaythe = null;
    target.pager = null;
    target.new_group_one_target_borrowAmount = null;
    target.new_group_one_target_borrowStatus_deadline = null;
    target.nav_title_tv = null;
    target.new_group_one_target_borrowtitle = null;
  }
}
