/*
 * Binds the views of UserOldFriendPartner to its annotated fields and routes the clicks of four
 * views to the target's onclick method. bind has to run after the layout is set, because every
 * lookup goes through findRequiredView and fails when the id is not in the view tree. unbind later
 * clears the fields that bind set. The description strings passed with each lookup only serve to
 * build the error message for a missing or wrongly typed view.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.R;
import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class UserOldFriendPartner$$ViewBinder<T extends UserOldFriendPartner> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // A view that has both a field and a click handler is looked up once into view, cast into the
    // field, then given the listener, so the field and the clickable view are the same object.
    view = (View) finder.findRequiredView(source, R.id.all_btn_tb, "field 'all_btn_tb' and method 'onclick'");
    target.all_btn_tb = finder.castView(view, R.id.all_btn_tb, "field 'all_btn_tb'");
    // DebouncingOnClickListener ignores further clicks until its reset is posted back on the main
    // thread, so a quick double tap starts a screen only once; each accepted click is forwarded to
    // onclick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Display-only views are found and cast in one expression; castView checks the view against
    // the field's declared type, so a changed view type in the layout fails here rather than on
    // first use.
    target.old_partner_current_month_invite_people_number = finder.castView((View) finder.findRequiredView(source, R.id.old_partner_current_month_invite_people_number, "field 'old_partner_current_month_invite_people_number'"), R.id.old_partner_current_month_invite_people_number, "field 'old_partner_current_month_invite_people_number'");
    target.old_partner_reward_three = finder.castView((View) finder.findRequiredView(source, R.id.old_partner_reward_three, "field 'old_partner_reward_three'"), R.id.old_partner_reward_three, "field 'old_partner_reward_three'");
    target.old_partner_reward_one = finder.castView((View) finder.findRequiredView(source, R.id.old_partner_reward_one, "field 'old_partner_reward_one'"), R.id.old_partner_reward_one, "field 'old_partner_reward_one'");
    target.line_two = finder.castView((View) finder.findRequiredView(source, R.id.line_two, "field 'line_two'"), R.id.line_two, "field 'line_two'");
    view = (View) finder.findRequiredView(source, R.id.nav_right_text, "field 'nav_right_text' and method 'onclick'");
    target.nav_right_text = finder.castView(view, R.id.nav_right_text, "field 'nav_right_text'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.old_partner_reward_two = finder.castView((View) finder.findRequiredView(source, R.id.old_partner_reward_two, "field 'old_partner_reward_two'"), R.id.old_partner_reward_two, "field 'old_partner_reward_two'");
    target.line_one = finder.castView((View) finder.findRequiredView(source, R.id.line_one, "field 'line_one'"), R.id.line_one, "field 'line_one'");
    target.old_partner_current_month_invite_people_number_two = finder.castView((View) finder.findRequiredView(source, R.id.old_partner_current_month_invite_people_number_two, "field 'old_partner_current_month_invite_people_number_two'"), R.id.old_partner_current_month_invite_people_number_two, "field 'old_partner_current_month_invite_people_number_two'");
    target.old_partner_reward = finder.castView((View) finder.findRequiredView(source, R.id.old_partner_reward, "field 'old_partner_reward'"), R.id.old_partner_reward, "field 'old_partner_reward'");
    target.old_partner_current_month_invite_people_number_three = finder.castView((View) finder.findRequiredView(source, R.id.old_partner_current_month_invite_people_number_three, "field 'old_partner_current_month_invite_people_number_three'"), R.id.old_partner_current_month_invite_people_number_three, "field 'old_partner_current_month_invite_people_number_three'");
    target.old_partner_ll = finder.castView((View) finder.findRequiredView(source, R.id.old_partner_ll, "field 'old_partner_ll'"), R.id.old_partner_ll, "field 'old_partner_ll'");
    target.old_partner_accumulate_commison = finder.castView((View) finder.findRequiredView(source, R.id.old_partner_accumulate_commison, "field 'old_partner_accumulate_commison'"), R.id.old_partner_accumulate_commison, "field 'old_partner_accumulate_commison'");
    target.old_partner_reward_total = finder.castView((View) finder.findRequiredView(source, R.id.old_partner_reward_total, "field 'old_partner_reward_total'"), R.id.old_partner_reward_total, "field 'old_partner_reward_total'");
    view = (View) finder.findRequiredView(source, R.id.old_partner_banner, "field 'old_partner_banner' and method 'onclick'");
    target.old_partner_banner = finder.castView(view, R.id.old_partner_banner, "field 'old_partner_banner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // This view is looked up only to attach the click handler; no field keeps it, which is why
    // unbind does not touch it.
    view = (View) finder.findRequiredView(source, R.id.user_old_freind_to_activity, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Sets each of the fifteen bound fields back to null so the activity no longer holds its views;
   * the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.all_btn_tb = null;
    target.old_partner_current_month_invite_people_number = null;
    target.old_partner_reward_three = null;
    target.old_partner_reward_one = null;
    target.line_two = null;
    target.nav_right_text = null;
    target.old_partner_reward_two = null;
    target.line_one = null;
    target.old_partner_current_month_invite_people_number_two = null;
    target.old_partner_reward = null;
    target.old_partner_current_month_invite_people_number_three = null;
    target.old_partner_ll = null;
    target.old_partner_accumulate_commison = null;
    target.old_partner_reward_total = null;
    target.old_partner_banner = null;
  }
}
