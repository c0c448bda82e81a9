/*
 * Runnable that requests the invest page for a pooled product, taking the amount from the claims
 * input field.
 */
package com.alvotro.app.activity.main.money;

import com.alvotro.app.utils.FormatUtil;

class DelayedSubmitTask implements Runnable {
    final NewGroupMoneyDetailActivity activity;

    DelayedSubmitTask(NewGroupMoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!FormatUtil.isBlank(activity.customerId)) {
            // Passes the fixed string "1" where DelayedLoadTask passes the borrow way. The amount
            // is read from claims_et_count when the task runs, not when it is posted.
            activity.requestInvestPage(activity.customerId, "1", activity.poolBallDetail.getClosePeriod(),
                    activity.claims_et_count.getText().toString());
        }
    }
}
