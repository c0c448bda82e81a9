/*
 * Handles the coupon exchange response for CouponCodeActivity: after body and returnCode checks it
 * maps the body to a Coupon and, from returnData's isGetCouponCode flag, either shows a dialog
 * naming the prize or writes the returned message into messageView.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.R;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.entity.Coupon;
import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.app.utils.DialogUtil;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.utils.ToastUtil2;

class CouponSubscriber extends NetworkTask {

    final CouponCodeActivity activity;

    CouponSubscriber(CouponCodeActivity couponCodeActivity, Context context, String seq, String token, boolean showDialog) {
        super(context, seq, token, showDialog);
        activity = couponCodeActivity;
    }

    @Override
    public void doNOResult() {

    }

    @Override
    public void CorrectResult(Object obj) {
        HttpResult httpResult = (HttpResult) obj;
        Coupon bean;
        if (FormatUtil.isBlank(httpResult.getBody())) {
            ToastUtil2.showToast(activity.activity, R.drawable.tips_error, R.string.coupon_exchange_failed);
        } else {
            JsonParser jsonParser = new JsonParser(httpResult.getBody());
            try {
                String returnCode;
                String yStrs = jsonParser.getString("returnCode");
                // Unlike the banner request, a blank returnCode is treated like "0" here and falls
                // through to parsing; only a non-blank code other than "0" shows the failure
                // toast.
                if (!FormatUtil.isBlank(yStrs) && !"0".equals(yStrs)) {
                    ToastUtil2.showToast(activity.activity, R.drawable.tips_error, R.string.coupon_exchange_failed);
                } else {
                    bean = JSON.parseObject(httpResult.getBody(), Coupon.class);
                    // From here on yStrs holds the message text, not the return code.
                    yStrs = bean.getReturnData().getMsg();
                    returnCode = bean.getReturnData().getIsGetCouponCode();
                    String yStrs2 = bean.getReturnData().getPrizeName();
                    // Flag "1" opens the prize dialog; any other non-blank flag shows the message;
                    // a blank flag changes nothing.
                    if (!FormatUtil.isBlank(returnCode)) {
                        if ("1".equals(returnCode)) {
                            DialogUtil.showTipDialog(activity.activity, "您本次兑换" + yStrs2, 0, new CouponDialogClickListener(this));
                        } else {
                            activity.messageView.setText(yStrs);
                        }
                    }
                }
            } catch (Exception e2) {
                // Any failure while parsing or reading returnData is only printed, so the user
                // sees no message in that case.
                e2.printStackTrace();
            }
        }
    }
}
