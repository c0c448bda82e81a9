/*
 * Reload run by PullRefreshHandler. It clears the coupon selection first, then re-checks the user
 * and product with the last argument set to false.
 */
package com.alvotro.app.activity.main.money;

class RefreshTask implements Runnable {
    final PullRefreshHandler owner;

    RefreshTask(PullRefreshHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.clearCouponSelection();
        owner.activity.checkUserAndInvest(owner.activity.sessionId, owner.activity.productId, owner.activity.customerId, false);
    }
}
