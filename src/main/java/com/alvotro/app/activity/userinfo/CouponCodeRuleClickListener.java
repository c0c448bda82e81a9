/*
 * Opens the coupon code rules page in WbShowActivity when clicked, passing the fixed rules URL and
 * the coupon_code_rule_title string as title, with the host's activity field as context.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.R;
import android.view.View;

import com.alvotro.app.activity.main.faxian.WbShowActivity;

/**
 * 兑换券兑换规则
 */
class CouponCodeRuleClickListener implements View.OnClickListener {

    final CouponCodeActivity activity;

    CouponCodeRuleClickListener(CouponCodeActivity couponCodeActivity) {
        activity = couponCodeActivity;
    }

    @Override
    public void onClick(View view) {
        WbShowActivity.start(activity.activity
                , "https://app.lending.example/user/couponcode_rule"
                , activity.getResources().getString(R.string.coupon_code_rule_title));
    }
}
