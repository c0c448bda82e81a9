/*
 * ClickCallback that opens the invest-success screen.
 */
package com.alvotro.app.activity.main.money;

import android.view.View;

import com.alvotro.app.utils.ClickCallback;

class InvestSuccessClickListener implements ClickCallback {
    final NewGroupMoneyDetailActivity activity;

    InvestSuccessClickListener(NewGroupMoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The three text fields are read at click time, so they must already hold the completed
        // investment's values.
        UserinfoInvestSuccessActivity.start(activity.activity,
                activity.claimsText, activity.xjqAmountText, activity.hongLiAmountText);
    }
}
