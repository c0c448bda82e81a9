/*
 * Click listener that opens the debt settlement screen with the auto-invest state and doAgree
 * value from userInfo, then closes the fragment's dialog.
 */
package com.alvotro.app.activity.main;

import android.view.View;

import com.alvotro.app.activity.userinfo.NewDebtSettlementActivity;

class MineDebtSettleListener implements View.OnClickListener {
    final MineFragment fragment;

    MineDebtSettleListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NewDebtSettlementActivity.start(this.fragment.activity, this.fragment.userInfo.getAutoInvestState(), this.fragment.userInfo.getDoAgree());
        this.fragment.dialog.dismiss();
    }
}
