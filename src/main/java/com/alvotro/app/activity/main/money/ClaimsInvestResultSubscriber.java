/*
 * Reads the invest pre-check response and, when returnCode is "0", opens the invest page for the
 * current claim with the chosen amount; any other code leaves the screen unchanged.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.activity.HfClaimsInvestActivity;
import com.alvotro.app.api.ApiSubscriber;

class ClaimsInvestResultSubscriber
        extends ApiSubscriber {

    ClaimsInvestResultSubscriber(NewClaimsDetalsActivity activity, Context context, boolean flag) {
        super(context, flag);
        this.activity = activity;
    }

    @Override
    public void _onNext(Object obj) {
        handleInvestResult((String) obj);
    }

    public void handleInvestResult(String s) {
        // The claim id and amount are read from the activity when the response arrives, not when
        // the request was sent, and passed on as text.
        if ("0".equals(JSON.parseObject(s).getString("returnCode")))
            HfClaimsInvestActivity.start(activity.activity, (new StringBuilder(String.valueOf(activity.claimDetails.getId()))).toString(), (new StringBuilder(String.valueOf(activity.amountValue))).toString());
    }

    final NewClaimsDetalsActivity activity;
}
