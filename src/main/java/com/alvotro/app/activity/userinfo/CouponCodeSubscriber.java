/*
 * Handles the response of the coupon banner request for CouponCodeActivity: it checks the body and
 * returnCode, then turns returnData.couponcode into activity.coupon, which decides whether the
 * banner image is shown and which URL it loads.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.R;
import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.entity.Couponcode;
import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.utils.ToastUtil2;

/**
 * 优惠券兑换码
 */
class CouponCodeSubscriber extends NetworkTask {

    final CouponCodeActivity activity;

    CouponCodeSubscriber(CouponCodeActivity couponCodeActivity, Context context, String seq, String token, boolean showDialog) {
        super(context, seq, token, showDialog);
        activity = couponCodeActivity;
    }

    @Override
    public void doNOResult() {

    }

    @Override
    public void CorrectResult(Object obj) {
        HttpResult httpResult = (HttpResult) obj;
        // A blank body gives the banner-failure toast, whereas a non-"0" returnCode gives the
        // exchange-failure toast.
        if (FormatUtil.isBlank(httpResult.getBody())) {
            ToastUtil2.showToast(activity.activity, R.drawable.tips_error, R.string.coupon_banner_failed);
        } else {
            JsonParser jsonParser = new JsonParser(httpResult.getBody());
            try {
                String yStrs = jsonParser.getString("returnCode");
                // A blank returnCode skips both branches, so no toast appears and coupon and
                // banner keep their previous state.
                if (!FormatUtil.isBlank(yStrs)) {
                    if (!"0".equals(yStrs)) {
                        ToastUtil2.showToast(activity.activity, R.drawable.tips_error, R.string.coupon_exchange_failed);
                    } else {
                        JSONObject jSONObject = JSON.parseObject(httpResult.getBody());
                        Object jsonBody = jSONObject.getJSONObject("returnData").get("couponcode");
                        // A missing couponcode clears any previously stored coupon, which then
                        // hides the banner below.
                        if (jsonBody != null) {
                            activity.coupon = JSON.parseObject(jsonBody.toString(), Couponcode.class);
                        } else {
                            activity.coupon = null;
                        }

                        if (activity.coupon == null) {
                            activity.bannerImage.setVisibility(View.GONE);
                        } else {
                            activity.bannerImage.setVisibility(View.VISIBLE);
                            activity.bannerImage.setImageUrl(activity.coupon.getImgPath());
                        }
                    }
                }

            } catch (Exception e2) {
                // Parse failures, such as a body without a returnData object, are only printed,
                // leaving the banner as it was.
                e2.printStackTrace();
            }
        }
    }
}
