/*
 * When the activity's dialog appears, asks the input method to show the keyboard for passwordEdit.
 * Waiting for onShow means the field is already on screen when the request is made. SHOW_IMPLICIT
 * marks the request as one the user did not explicitly ask for.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

class DebtSettlementShowListener implements DialogInterface.OnShowListener {
  final NewDebtSettlementActivity activity;

  DebtSettlementShowListener(NewDebtSettlementActivity activity) {
    this.activity = activity;
  }

  @Override public void onShow(DialogInterface dialogInterface) {
    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(activity.passwordEdit, InputMethodManager.SHOW_IMPLICIT);
  }
}
