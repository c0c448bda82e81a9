/*
 * Click listener that closes whatever activity.dialog holds at click time. The field must be
 * non-null when the click happens.
 */
package com.alvotro.app.activity.main.money;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final NewGroupMoneyDetailActivity activity;

    DismissClickListener(NewGroupMoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
