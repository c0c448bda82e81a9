/*
 * Long-click listener for AddBankCardActivity; returning true marks every long press as consumed,
 * so Android fires no click after it.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

 class AddBankCardLongClickListener implements View.OnLongClickListener {
    final AddBankCardActivity activity;

    AddBankCardLongClickListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
