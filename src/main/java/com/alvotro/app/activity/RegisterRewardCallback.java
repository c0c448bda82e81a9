/*
 * Fills RegisterSuccessActivity with the reward data from the server reply. It shows the cash
 * coupon amount and, when realRewardDetails is present, builds one text line for each detail of a
 * known type. The reward layout is then shown or hidden depending on whether any line was built. A
 * blank body shows a network-error toast instead. Any exception during parsing is printed, and the
 * screen keeps whatever was set before the failure.
 */
package com.alvotro.app.activity;

import com.alvotro.app.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.entity.RegisterRewardDetails;
import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.utils.ToastUtil2;

import java.util.List;

class RegisterRewardCallback extends NetworkTask {
    final RegisterSuccessActivity activity;

    RegisterRewardCallback(RegisterSuccessActivity activity, Context context,String url,String params,boolean isShow) {
        super(context, url, params, isShow);
        this.activity = activity;
    }

    @SuppressLint("NewApi")
    @Override
    public void CorrectResult(Object object) {

        HttpResult result = (HttpResult) object;
        // The blank body is caught first, so the parsers below always get text.
        if (FormatUtil.isBlank(result.getBody())) {
            ToastUtil2.showToast(activity, R.drawable.tips_error, R.string.alert_network_result);
            return;
        }
        JsonParser parser = new JsonParser(result.getBody());
        try {
            JSONObject returnJson = JSON.parseObject(result.getBody());
            JSONObject jsonReturnData = returnJson.getJSONObject("returnData");

            parser.getList("returnData",
                    "registerRewardDetails", RegisterRewardDetails.class);

            // 现金金额
            String registerRewardAmount = parser.getNestedString("returnData",
                    "registerRewardAmount");
            // If registerRewardAmount is null, toString throws and the catch skips the rest,
            // leaving the layout's visibility unchanged.
            activity.tvs_person_sum.setText("赠送您" + registerRewardAmount.toString() + "元现金券奖励");

            StringBuffer stringBuffer = new StringBuffer();
            // The containsKey check lets a reply without realRewardDetails skip the list parse and
            // finish with an empty buffer.
            if (jsonReturnData.containsKey("realRewardDetails")) {
                List<RegisterRewardDetails> details = parser
                        .getList("returnData", "realRewardDetails",
                                RegisterRewardDetails.class);
                if (null != details && details.size() > 0) {
                    for (int i = 0; i < details.size(); i++) {
                        RegisterRewardDetails registerRewardDetails2 = details
                                .get(i);
                        // Each type code picks a suffix: 1 is a cash coupon, 2 a bonus, 3 a rate
                        // coupon, 4 a coin count using only amount, and 5 a withdrawal coupon.
                        // Other codes add nothing. For example, type 1 with num 2 and amount 10
                        // appends " 2张10元现金券" and a newline.
                        if ("1".equals(registerRewardDetails2.getType())) {
                            stringBuffer.append(" " + registerRewardDetails2.getNum()
                                    + "张" + registerRewardDetails2.getAmount()
                                    + "元现金券" + "\n");
                        } else if ("2".equals(registerRewardDetails2.getType())) {
                            stringBuffer.append(" " + registerRewardDetails2.getNum()
                                    + "张" + registerRewardDetails2.getAmount()
                                    + "元红利" + "\n");
                        } else if ("3".equals(registerRewardDetails2.getType())) {
                            stringBuffer.append(" " + registerRewardDetails2.getNum()
                                    + "张" + registerRewardDetails2.getAmount()
                                    + "%加息券" + "\n");
                        } else if ("4".equals(registerRewardDetails2.getType())) {
                            stringBuffer.append(" " + registerRewardDetails2.getAmount() + "个阿诺币" + "\n");
                        } else if ("5".equals(registerRewardDetails2.getType())) {
                            stringBuffer.append(" " + registerRewardDetails2.getNum() + "张" + registerRewardDetails2.getAmount() + "%提现优惠券" + "\n");
                        }
                    }
                }
            }
            // The layout is shown only when stringBuffer holds text; otherwise the alternative background
            // is applied and the layout is hidden.
            if (!FormatUtil.isBlank(stringBuffer.toString())) {
                activity.layout.setVisibility(View.VISIBLE);
            } else {
                activity.new_register_liaojie.setBackgroundResource(R.drawable.regester_bank);
                activity.layout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // The return ends the method after printing, and no toast is shown for a parse
            // failure.
            e.printStackTrace();
            return;
        }

    }

    /**
     * The empty body means this outcome leaves the screen as it is.
     */
    @Override
    public void doNOResult() {

    }
}
