/*
 * Submit button of the trade-password dialog. It refuses an empty entry with a toast and otherwise
 * sends the pooled invest request.
 */
package com.alvotro.app.activity.main.money;

import android.view.View;

import com.alvotro.app.R;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil2;

class SubmitClickListener implements View.OnClickListener {
    final NewGroupMoneyDetailActivity activity;

    SubmitClickListener(NewGroupMoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only blankness is checked here; length and format are not validated.
        if (FormatUtil.isBlank(activity.dialogEdit.getText().toString())) {
            ToastUtil2.showToast(activity.activity, R.mipmap.logo_loading, activity.getResources().getString(R.string.input_trade_password));
        } else {
            // All six arguments are activity fields read at click time, so the amount and coupon
            // texts must be set before the click.
            activity.requestNewFinanceInvest(activity.sessionId, activity.productId,
                    activity.claimsText, activity.xjqText, activity.hongLiText, activity.jxqText);
        }
    }
}
