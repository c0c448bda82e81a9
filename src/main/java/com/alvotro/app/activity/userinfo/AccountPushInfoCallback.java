/*
 * Handles the reply to a push-settings request for AccountPushActivity. When the body carries
 * returnCode "0", it sets the three push switches from the returnData type list. It then fills the
 * day field and spinner from the optional returnData num object, and marks pending and saves it
 * under "pushfirsttime". An exception while parsing is caught and printed, and it stops every step
 * after it.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.entity.NumBean;
import com.alvotro.app.entity.PushInfo;
import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.utils.PrefsUtil;

import java.util.List;

class AccountPushInfoCallback extends NetworkTask {
  final AccountPushActivity activity;

  AccountPushInfoCallback(AccountPushActivity activity, Context context, String address,
      String paramsinfo, boolean needDismiss) {
    super(context, address, paramsinfo, needDismiss);
    this.activity = activity;
  }

  @Override public void CorrectResult(Object rMessage) {
    HttpResult result = (HttpResult) rMessage;
    // A blank body skips all handling, and no switch or field is reset.
    if (!FormatUtil.isBlank(result.getBody())) {
      JsonParser jsonParser = new JsonParser(result.getBody());
      try {
        String stateCode = jsonParser.getString("returnCode");
        if ("0".equals(stateCode)) {
          JSONObject returnDataStore =
              JSON.parseObject(result.getBody()).getJSONObject("returnData");
          // Type entries are matched by id. An id other than the three checked ones is ignored,
          // and a later entry with the same id overrides an earlier one.
          List<Object> tempType = jsonParser.getList("returnData", "type", PushInfo.class);
          if (null != tempType && tempType.size() > 0) {
            for (int i = 0; i < tempType.size(); i++) {
              PushInfo tempPushInfoItem = (PushInfo) tempType.get(i);
              if ("6".equals(tempPushInfoItem.getId())) {
                // An isReceive of "0" turns the switch on. Any other value, including null, turns
                // it off, and for this id it also hides account_vis_or_invis.
                if ("0".equals(tempPushInfoItem.getIsReceive())) {
                  activity.push_new_three.setOpened(true);
                  activity.account_vis_or_invis.setVisibility(View.VISIBLE);
                } else {
                  //没选中
                  activity.push_new_three.setOpened(false);
                  activity.account_vis_or_invis.setVisibility(View.GONE);
                }
              } else if ("8".equals(tempPushInfoItem.getId())) {
                if ("0".equals(tempPushInfoItem.getIsReceive())) {
                  activity.push_coupon_one.setOpened(true);
                } else {
                  //没选中
                  activity.push_coupon_one.setOpened(false);
                }
              } else if ("9".equals(tempPushInfoItem.getId())) {
                if ("0".equals(tempPushInfoItem.getIsReceive())) {
                  activity.push_payment_two.setOpened(true);
                } else {
                  //没选中
                  activity.push_payment_two.setOpened(false);
                }
              }
            }
          }

          // The num entry is optional. If returnData is missing, returnDataStore is null, so this
          // throws and the catch ends the handler.
          Object bean = returnDataStore.get("num");
          if (bean != null) {
            activity.numBean = (NumBean) JSON.parseObject(bean.toString(), NumBean.class);
            activity.signType = activity.numBean.getSign();
            activity.tv_type_per.setText(activity.numBean.getDays());
            activity.tv_type_per.setSelection(activity.numBean.getDays().length());
          } else {
            activity.numBean = null;
            // Without num, signType falls back to "0" so it still holds a numeric string.
            activity.signType = "0";
          }

          if (activity.numBean != null) {
            // signType must parse as an int that is a valid spinner position; for example, sign
            // "2" selects position 2. A non-numeric value throws, and the pending flag below is
            // then never set.
            activity.spinner1.setSelection(Integer.parseInt(activity.signType), true);
            activity.tv_type_per.setText(activity.numBean.getDays());
            activity.tv_type_per.setSelection(activity.numBean.getDays().length());
          } else {
            // Without num the day field shows "0" with the cursor placed after it.
            activity.tv_type_per.setText("0");
            activity.tv_type_per.setSelection("0".length());
          }

          // pending is set and saved only after a "0" response has been processed without error.
          activity.pending = true;
          PrefsUtil.putBoolean(activity.activity, "pushfirsttime", activity.pending);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override public void doNOResult() {

  }
}
