/*
 * Opens the debt settlement screen with the user's auto-invest state and agreement flag from
 * NewMainActivity, then dismisses the general dialog; userInfo must already be loaded.
 */
package com.alvotro.app.activity;

import android.view.View;

import com.alvotro.app.activity.userinfo.NewDebtSettlementActivity;

class DebtSettlementClickListener implements android.view.View.OnClickListener {
    final NewMainActivity activity;

    DebtSettlementClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NewDebtSettlementActivity.start(activity.activity, activity.userInfo.getAutoInvestState(),
                activity.userInfo.getDoAgree());
        activity.dialog.dismiss();
    }
}
