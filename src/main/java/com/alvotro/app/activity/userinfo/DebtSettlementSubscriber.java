/*
 * Handles the reply to the settlement password check. It hides the loading indicator first. On
 * returnCode "0" it either opens the transfer agreement (when autoInvestState is "1") or starts
 * GoToGrantAuthorizationActivity with the url and postData from returnData, and then closes the
 * dialog. Any other code shows returnMsg in titleText and keeps the dialog open.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.view.View;

import com.alvotro.app.api.ApiSubscriber;
import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.utils.JsonParser;

class DebtSettlementSubscriber extends ApiSubscriber {
  final NewDebtSettlementActivity activity;

  DebtSettlementSubscriber(NewDebtSettlementActivity activity, Context context,
      boolean modeProgress) {
    super(context, modeProgress);
    this.activity = activity;
  }

  @Override public void _onNext(Object object) {
    String loginResponse = (String) object;
    handleResponse(loginResponse);
  }

  public void handleResponse(String response) {
    // Loading is dismissed before parsing, so it is hidden even when parsing throws.
    LoadingHelper.dismissLoading();

    JsonParser parser = new JsonParser(response);

    try {
      String stateCode = parser.getString("returnCode");
      if ("0".equals(stateCode)) {
        if ("1".equals(activity.autoInvestState)) {
          activity.openTransferAgreement();
        } else {
          String postData = parser.getNestedString("returnData", "postData");
          String url = parser.getNestedString("returnData", "url");
          GoToGrantAuthorizationActivity.start(activity, url, postData);
        }
        // Both success branches close the dialog, after the next screen has been started.
        activity.dialog.dismiss();
      } else {
        String text = parser.getString("returnMsg");
        activity.titleText.setVisibility(View.VISIBLE);
        activity.titleText.setText(text);
      }
    } catch (Exception e) {
      // A parse failure leaves the dialog open and shows no message.
      e.printStackTrace();
    }
  }
}
