/*
 * Runnable that sends the invest page request once a customer id is known.
 */
package com.alvotro.app.activity.main.money;

import com.alvotro.app.utils.FormatUtil;

class DelayedLoadTask implements Runnable {
    final NewMoneyDetailActivity activity;

    DelayedLoadTask(NewMoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A blank customerId skips the request entirely. borrowDetail must be non-null by the time
        // this runs, because getBorrowWay is called on it.
        if (!FormatUtil.isBlank(activity.customerId)) {
            activity.requestInvestPage(activity.customerId, activity.borrowDetail.getBorrowWay(),
                    activity.deadlineDays, activity.investAmount);
        }
    }
}
