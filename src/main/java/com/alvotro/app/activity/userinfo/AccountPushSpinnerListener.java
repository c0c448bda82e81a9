/*
 * Forwards spinner selections to AccountPushActivity.onItemSelecte with the selected position, and
 * does nothing when the selection is cleared. The binder reference is stored but not read here.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;
import android.widget.AdapterView;

class AccountPushSpinnerListener implements AdapterView.OnItemSelectedListener {
  final AccountPushActivity$$ViewBinder binder;
  private final AccountPushActivity activity;

  AccountPushSpinnerListener(AccountPushActivity$$ViewBinder binder,
      AccountPushActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    // position is the adapter index, passed on unchanged.
    activity.onItemSelecte(position);
  }

  @Override public void onNothingSelected(AdapterView<?> parent) {
  }
}
