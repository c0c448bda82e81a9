/*
 * Click callback handed to the tip dialog that CouponSubscriber shows after a successful exchange;
 * its onClick body is empty.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import com.alvotro.app.utils.ClickCallback;

/**
 * 优惠券兑换
 */
class CouponDialogClickListener implements ClickCallback {
    final CouponSubscriber parent;

    CouponDialogClickListener(CouponSubscriber _parent) {
        this.parent = _parent;
    }

    @Override
    public void onClick(View v) {
    }
}
