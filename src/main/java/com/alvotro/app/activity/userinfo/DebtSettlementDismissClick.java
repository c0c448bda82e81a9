/*
 * Click handler that closes the dialog of NewDebtSettlementActivity. activity.dialog must already
 * exist when the click arrives.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

class DebtSettlementDismissClick implements View.OnClickListener {
  final NewDebtSettlementActivity activity;

  DebtSettlementDismissClick(NewDebtSettlementActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.dialog.dismiss();
  }
}
