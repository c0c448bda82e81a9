/*
 * Makes the coupon list single-choice. Tapping an item toggles its check and unchecks every other
 * coupon. unusedToken ends up holding the checked coupon's id, or stays cleared to an empty string
 * when the tap unchecked the item.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;
import android.widget.AdapterView;

import com.alvotro.app.entity.TxYhq;

 class WithdrawalsYhqItemClickListener implements AdapterView.OnItemClickListener {
    final UserInfoWithrawalsYhqActivity activity;

    WithdrawalsYhqItemClickListener(UserInfoWithrawalsYhqActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TxYhq txYhq = activity.coupons.get(position);
        txYhq.setCheck(!txYhq.isCheck());
        activity.unusedToken = "";
        if (activity.coupons.size() > 0) {
            for (int i = 0; i < activity.coupons.size(); i++) {
                if (i != position) {
                    activity.coupons.get(i).setCheck(false);
                }
                // Only the tapped coupon can still be checked at this point. When a tap unchecks
                // it, selectedCoupon keeps pointing at that coupon, because only unusedToken was
                // reset.
                if (activity.coupons.get(i).isCheck()) {
                    activity.unusedToken = activity.coupons.get(i).getId();
                    activity.selectedCoupon = txYhq;
                }

            }
        }
        activity.couponAdapter.notifyDataSetChanged();
    }
}
