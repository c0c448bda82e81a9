package com.alvotro.app.activity.userinfo;

import android.view.View;

/**
 * The type tap acts only when doAgree is "1"; all other values ignore it.
 */
class DebtSettlementTypeClick implements View.OnClickListener {
  final NewDebtSettlementActivity activity;

  DebtSettlementTypeClick(NewDebtSettlementActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    if ("1".equals(activity.doAgree)) {
      activity.applyNavigationAnnotation();
    }
  }
}
