/*
 * Click listener that accepts the protocol shown in the popup.
 */
package com.alvotro.app.activity.main.money;

import android.view.View;

class PopupConfirmListener implements View.OnClickListener {
    final NewMoneyDetailActivity activity;

    PopupConfirmListener(NewMoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // fxqState is set to "1" before the agreement record is requested and the dialog is
        // closed.
        activity.fxqState = "1";
        activity.requestAgreeRecord(activity.customerId);
        activity.protocolDialog.dismiss();
    }
}
