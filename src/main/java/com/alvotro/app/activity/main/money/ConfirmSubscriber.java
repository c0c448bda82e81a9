/*
 * Reads returnCode from the JSON reply and, on "0", submits the investment using request values
 * the activity already holds.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.api.ApiSubscriber;

class ConfirmSubscriber extends ApiSubscriber<String> {
    final NewMoneyDetailActivity activity;

    ConfirmSubscriber(NewMoneyDetailActivity activity, Context context, boolean handleError) {
        super(context, handleError);
        this.activity = activity;
    }

    @Override
    public void _onNext(String result) {
        handleConfirm(result);
    }

    public void handleConfirm(String result) {
        String returnCode = JSON.parseObject(result).getString("returnCode");
        // Only "0" goes on. Any other code, or a missing one, ends here with no error callback.
        // sessionId, borrowId, investAmount and the three id lists must be set on the activity
        // before this reply arrives.
        if ("0".equals(returnCode)) {
            activity.submitInvest(activity.sessionId, activity.borrowId, activity.investAmount,
                    activity.voucherIds, activity.interestIds, activity.bonusIds);
        }
    }
}
