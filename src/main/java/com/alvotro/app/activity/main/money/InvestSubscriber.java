/*
 * Handles the reply to an invest request. It re-enables the invest button, then branches on
 * returnCode to show a tip dialog, open the depository page or raise an error.
 */
package com.alvotro.app.activity.main.money;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.api.ApiException;
import com.alvotro.app.api.ApiSubscriber;
import com.alvotro.app.utils.DialogUtil;

class InvestSubscriber extends ApiSubscriber<String> {
    final NewMoneyDetailActivity activity;

    InvestSubscriber(NewMoneyDetailActivity activity, Context context, boolean handleError) {
        super(context, handleError);
        this.activity = activity;
    }

    @Override
    public void _onNext(String invest) {
        handleInvest(invest);
    }

    public void handleInvest(String invest) {
        // Re-enabled before any branch runs, so the button is usable again whatever code comes
        // back.
        activity.all_btn_tb.setEnabled(true);
        JSONObject investJson = JSON.parseObject(invest);
        String returnCode = investJson.getString("returnCode");
        // Codes 10034, 10035 and 20019 each show a one-button tip dialog with its own
        // ClickCallback.
        if ("10034".equals(returnCode)) {
            String msg = activity.getResources().getString(R.string.balance_insignificant);
            DialogUtil.showTitledDialog(activity.activity, "知道了", msg, 0, new TipDismissListener(this));
        } else if ("10035".equals(returnCode)) {
            String returnMsg = investJson.getString("returnMsg");
            // Embeds returnMsg as the remaining quota. For example, a returnMsg of "500" yields a
            // message stating that 500 元 remains.
            String msg = "您的新手标投资额度剩余" + returnMsg + "元，\n投资资金不能超过此额度";
            DialogUtil.showTitledDialog(activity.activity, "知道了", msg, 0, new NewcomerQuotaTipListener(this));
        } else if ("20019".equals(returnCode)) {
            String returnMsg = investJson.getString("returnMsg");
            DialogUtil.showTitledDialog(activity.activity, "知道了", returnMsg, 0, new ServerMessageTipListener(this));
        } else if ("0".equals(returnCode)) {
            // Only "0" proceeds, and it passes the parsed JSON object rather than the raw string.
            activity.openDepositoryPage(investJson);
        } else {
            // Any other code, including a missing one, goes through onError as an ApiException
            // carrying that code.
            onError(new ApiException(returnCode));
        }
    }
}
