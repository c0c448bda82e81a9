/*
 * Shows the screen that follows a recharge, with the card, the amount and any reward hints.
 * onCreate inflates the layout, then applyNavigationAnnotation reads the bank name, card tail,
 * amount and a first-recharge value from preferences, fills the card and amount text, starts the
 * reward request and wires the confirm button. The request posts a JSON body and passes its result
 * to a RechargeSubscriber given this activity. onRegisterRewardLoaded turns the two reward lists
 * in the response into text and shows or hides the reward views based on bankFirst, which must
 * already be set when the response is handled.
 */
package com.alvotro.app.activity.userinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.entity.RegisterRewardDetails;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.PrefsUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ActivityConfig(bgResId = R.string.title_recharge)
public class RechargeSuccessActivity extends BaseActivity {
    private TextView tv_bankcard;
    private TextView tv_reward;
    private TextView tv_first_invest;
    private TextView tv_cash;
    private TextView tv_tip;

    private ImageView iv_icon;
    private LinearLayout ll_reward, ll_invest;
    private Button btn_confirm;

    /**
     * Preference value read in applyNavigationAnnotation before the request starts;
     * onRegisterRewardLoaded compares it as an exact string, so "0.00" matches but "0" or "0.0"
     * does not.
     */
    private String bankFirst;

    /**
     * Must run after setContentView so the views looked up here exist in the inflated layout.
     * Missing preferences fall back to the default "" passed to PrefsUtil.getString2.
     */
    private void applyNavigationAnnotation() {
        String bankName = PrefsUtil.getString2(activity, "bank_name", "");
        String bankNum = PrefsUtil.getString2(activity, "bank_num", "");
        bankFirst=PrefsUtil.getString2(activity, "bank_first", "");
        String bankCash = PrefsUtil.getString2(activity, "bank_cash", "");

        tv_bankcard = (TextView) viewFinder.findView(R.id.tv_bankcard);
        iv_icon = (ImageView) viewFinder.findView(R.id.iv_icon);
        tv_reward = (TextView) viewFinder.findView(R.id.tv_reward);
        ll_reward = (LinearLayout) viewFinder.findView(R.id.ll_reward);
        tv_first_invest = (TextView) viewFinder.findView(R.id.tv_first_invest);
        tv_tip=(TextView) viewFinder.findView(R.id.tv_tip);
        ll_invest =(LinearLayout) viewFinder.findView(R.id.ll_invest);

        tv_cash = (TextView) viewFinder.findView(R.id.tv_cash);
        btn_confirm = (Button) viewFinder.findView(R.id.btn_confirm);

        // With an empty bank name and number this still prints the fixed middle text, for example
        // " 尾号 ".
        tv_bankcard.setText(bankName + " 尾号 " + bankNum);
        tv_cash.setText("￥ " + bankCash);

        // Started only after bankFirst is assigned above, so the response handler never sees it
        // unset.
        loadRegisterReward();

        btn_confirm.setOnClickListener(new RechargeBackClickListener(this));
    }

    /**
     * Sends clientType both as a body field and as the second argument to buildRequestBody. The
     * subscription is registered through addSubscription on BaseActivity.
     */
    private void loadRegisterReward() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("clientType", "ANDROID");
        String json = ApiClient.buildRequestBody(params, "ANDROID");
        addSubscription(ApiClient
                .getInstance()
                .createService(ApiService.class)
                .postJson("https://app.lending.example/home/getRegisterReward", json)
                .compose(ApiClient.createTransformer())
                .subscribe(new RechargeSubscriber(this, activity, false)));
    }

    /**
     * Not called within this class. Expects a JSON object whose returnData child is present;
     * either list key may be absent, in which case its text stays empty.
     */
    protected void onRegisterRewardLoaded(String responseXml) {
        JSONObject jsonNode = JSON.parseObject(responseXml);
        JSONObject returnDataNode = jsonNode.getJSONObject("returnData");
        StringBuffer rewardBuffer = new StringBuffer();
        if (returnDataNode.containsKey("rechargeRewardDetails")) {
            List<RegisterRewardDetails> rewardDetailList = JSON.parseArray(
                    returnDataNode.getString("rechargeRewardDetails"), RegisterRewardDetails.class);
            // Each entry gets a leading space plus a label picked by type "1" to "5"; entries with
            // any other type add nothing.
            if (rewardDetailList != null && rewardDetailList.size() > 0) {
                for (int i = 0; i < rewardDetailList.size(); i++) {
                    RegisterRewardDetails rewardDetails = rewardDetailList.get(i);
                    if ("1".equals(rewardDetails.getType())) {
                        // getNum must parse as an int or Integer.parseInt throws. The count prefix
                        // appears only above one: type "1", num "3", amount "10" gives "
                        // 3张10元现金券", while num "1" gives " 10元现金券".
                        rewardBuffer.append(" " + (Integer.parseInt(rewardDetails.getNum()) > 1 ? rewardDetails.getNum() + "张" : "")
                                + rewardDetails.getAmount() + "元现金券");
                    } else if ("2".equals(rewardDetails.getType())) {
                        rewardBuffer.append(" " + (Integer.parseInt(rewardDetails.getNum()) > 1 ? rewardDetails.getNum() + "张" : "")
                                + rewardDetails.getAmount() + "元红利\n");
                    } else if ("3".equals(rewardDetails.getType())) {
                        rewardBuffer.append(" " + (Integer.parseInt(rewardDetails.getNum()) > 1 ? rewardDetails.getNum() + "张" : "")
                                + rewardDetails.getAmount() + "%加息券");
                    } else if ("4".equals(rewardDetails.getType())) {
                        // Type "4" never reads getNum, so a missing or non-numeric count does not
                        // matter here. Types "2" and "4" end with a line break, which starts a new
                        // line in the TextView.
                        rewardBuffer.append(" " + rewardDetails.getAmount() + "个阿诺币\n");
                    } else if ("5".equals(rewardDetails.getType())) {
                        rewardBuffer.append(" " + (Integer.parseInt(rewardDetails.getNum()) > 1 ? rewardDetails.getNum() + "张" : "")
                                + rewardDetails.getAmount() + "%提现优惠券");
                    }
                }
            }
        }
        // Same type mapping as the recharge list, except that type "1" here ends with a trailing
        // space.
        StringBuffer investRewardBuffer = new StringBuffer();
        if (returnDataNode.containsKey("investRewardDetails")) {
            List<RegisterRewardDetails> rewardDetailList = JSON.parseArray(
                    returnDataNode.getString("investRewardDetails"), RegisterRewardDetails.class);
            if (rewardDetailList != null && rewardDetailList.size() > 0) {
                for (int i = 0; i < rewardDetailList.size(); i++) {
                    RegisterRewardDetails rewardDetails = rewardDetailList.get(i);
                    if ("1".equals(rewardDetails.getType())) {
                        investRewardBuffer.append(" " + (Integer.parseInt(rewardDetails.getNum()) > 1 ? rewardDetails.getNum() + "张" : "")
                                + rewardDetails.getAmount() + "元现金券 ");
                    } else if ("2".equals(rewardDetails.getType())) {
                        investRewardBuffer.append(" " + (Integer.parseInt(rewardDetails.getNum()) > 1 ? rewardDetails.getNum() + "张" : "")
                                + rewardDetails.getAmount() + "元红利\n");
                    } else if ("3".equals(rewardDetails.getType())) {
                        investRewardBuffer.append(" " + (Integer.parseInt(rewardDetails.getNum()) > 1 ? rewardDetails.getNum() + "张" : "")
                                + rewardDetails.getAmount() + "%加息券");
                    } else if ("4".equals(rewardDetails.getType())) {
                        investRewardBuffer.append(" " + rewardDetails.getAmount() + "个阿诺币\n");
                    } else if ("5".equals(rewardDetails.getType())) {
                        investRewardBuffer.append(" " + (Integer.parseInt(rewardDetails.getNum()) > 1 ? rewardDetails.getNum() + "张" : "")
                                + rewardDetails.getAmount() + "%提现优惠券");
                    }
                }
            }
        }

        // Reward hints are only shown when the stored bank_first value is "0.00"
        if("0.00".equals(bankFirst)){
            // Blank reward text hides its own view, so the card appears only with whatever lines
            // were built.
            ll_reward.setVisibility(View.VISIBLE);
            if (!FormatUtil.isBlank(rewardBuffer.toString())) {
                tv_reward.setText("奖励您 " + rewardBuffer.toString());
            } else {
                tv_reward.setVisibility(View.GONE);
            }
            if (!FormatUtil.isBlank(investRewardBuffer.toString())) {
                // With one type "3" entry of amount "1.5" and num "1", this shows "首投送 1.5%加息券".
                tv_first_invest.setText("首投送" + investRewardBuffer.toString());
                iv_icon.setVisibility(View.VISIBLE);
                ll_invest.setVisibility(View.VISIBLE);
            }else {
                tv_first_invest.setVisibility(View.GONE);
                iv_icon.setVisibility(View.GONE);
                ll_invest.setVisibility(View.GONE);
            }
            ll_invest.setVisibility(View.VISIBLE);
            tv_tip.setVisibility(View.VISIBLE);
        }else {
            // For any other bankFirst value, including the default "", every reward-related view
            // is hidden and both parsed texts are dropped.
            ll_reward.setVisibility(View.GONE);
            tv_reward.setVisibility(View.GONE);
            tv_first_invest.setVisibility(View.GONE);
            ll_invest.setVisibility(View.GONE);
            tv_tip.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_success);

        // Called once per onCreate, so a recreated activity rereads preferences and sends the
        // reward request again.
        applyNavigationAnnotation();
    }

}
