/*
 * Closes the protocol dialog without touching fxqState or sending an agreement record, unlike
 * PopupConfirmListener.
 */
package com.alvotro.app.activity.main.money;

import android.annotation.SuppressLint;
import android.view.View;

class PopupDismissListener implements View.OnClickListener {
    final NewMoneyDetailActivity activity;

    PopupDismissListener(NewMoneyDetailActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onClick(View v) {
        activity.protocolDialog.dismiss();
    }
}
