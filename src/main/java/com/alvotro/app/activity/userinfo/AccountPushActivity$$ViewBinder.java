/*
 * Connects AccountPushActivity's fields and handlers to its layout views. bind looks up six views
 * by id in source, stores each in the matching target field, and attaches two listeners: edits in
 * tv_type_per reach target.onTextChanged, and picks in spinner1 reach target.onItemSelecte with
 * the chosen position. unbind only nulls the six fields, so it belongs after bind.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.R;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class AccountPushActivity$$ViewBinder<T extends com.alvotro.app.activity.userinfo.AccountPushActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports a failure carrying the given description when the id is absent, so
    // every id below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.push_coupon_one, "field 'push_coupon_one'");
    target.push_coupon_one = finder.castView(view, R.id.push_coupon_one, "field 'push_coupon_one'");
    view = finder.findRequiredView(source, R.id.tv_type_per, "field 'tv_type_per' and method 'onTextChanged'");
    target.tv_type_per = finder.castView(view, R.id.tv_type_per, "field 'tv_type_per'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable editable) {
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(
              finder.<CharSequence>castParam(s, "onTextChanged", 0, "onTextChanged", 0));
      }
    });
    view = finder.findRequiredView(source, R.id.push_new_three, "field 'push_new_three'");
    target.push_new_three = finder.castView(view, R.id.push_new_three, "field 'push_new_three'");
    view = finder.findRequiredView(source, R.id.push_payment_two, "field 'push_payment_two'");
    target.push_payment_two = finder.castView(view, R.id.push_payment_two, "field 'push_payment_two'");
    view = finder.findRequiredView(source, R.id.spinner1, "field 'spinner1' and method 'onItemSelecte'");
    target.spinner1 = finder.castView(view, R.id.spinner1, "field 'spinner1'");
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View selected, int position, long id) {
        // castParam takes listener argument index 2, the position, and passes it as the first
        // parameter of onItemSelecte; parent, row view and id are dropped, and onNothingSelected
        // does nothing.
        target.onItemSelecte(
              finder.<Integer>castParam(position, "onItemSelected", 2, "onItemSelecte", 0));
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    view = finder.findRequiredView(source, R.id.account_vis_or_invis, "field 'account_vis_or_invis'");
    target.account_vis_or_invis = finder.castView(view, R.id.account_vis_or_invis, "field 'account_vis_or_invis'");
  }

  @Override public void unbind(T target) {
    target.push_coupon_one = null;
    target.tv_type_per = null;
    target.push_new_three = null;
    target.push_payment_two = null;
    target.spinner1 = null;
    target.account_vis_or_invis = null;
  }
}
