/*
 * Submit handler for the trade-password dialog. A blank password shows a toast with the
 * input_trade_password text. Otherwise, queryCurrent receives the sessionId, the entered password
 * and autoInvestState.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.R;
import android.view.View;

import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil2;

class DebtSettlementSubmitClick implements View.OnClickListener {
  final NewDebtSettlementActivity activity;

  DebtSettlementSubmitClick(NewDebtSettlementActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View v) {
    if (FormatUtil.isBlank(activity.passwordEdit.getText().toString())) {
      ToastUtil2.showToast(activity.activity, 2130837504,
          activity.getResources().getString(R.string.input_trade_password));
    } else {
      // FormatUtil.isBlank decides what counts as empty, and the text is read again at this point.
      activity.queryCurrent(activity.sessionId, activity.passwordEdit.getText().toString(),
          activity.autoInvestState);
    }
  }
}
