/*
 * Handles the recharge-detail reply for UserInfoTotalRechargeDetailActivity. CorrectResult checks
 * the body and the returnCode, then appends each returned record whose time is non-blank to the
 * activity's dataList without clearing it, so repeated replies accumulate. It attaches the adapter
 * once, and at the end it either refreshes the adapter or hides the list, depending on the
 * activity's loading flag.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.entity.RechargeList;
import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.utils.ToastUtil2;

import java.util.List;

 class TotalRechargeDetailCallback extends NetworkTask {
    final UserInfoTotalRechargeDetailActivity activity;

    TotalRechargeDetailCallback(UserInfoTotalRechargeDetailActivity activity, Context context, String overrideParam, String operationNO, boolean showDialog) {
        super(context, overrideParam, operationNO, showDialog);
        this.activity = activity;
    }

    @Override
    public void doNOResult() {

    }

    @Override
    public void CorrectResult(Object json) {
        HttpResult result = (HttpResult) json;
        if (FormatUtil.isBlank(result.getBody())) {
            ToastUtil2.showToast(activity, R.drawable.toast_icon_fail, R.string.error3);

        } else {

            JsonParser jsonParser1 = new JsonParser(result.getBody());
            try {
                JSONObject jsonObject = JSON.parseObject(result.getBody());
                // An empty JSON object hides the list and returns before the loading check at the
                // end, so notifyDataSetChanged is skipped.
                if (jsonObject.isEmpty()) {

                    activity.showList(false);
                    return;
                } else {
                    activity.showList(true);
                    String returnCode = jsonParser1.getString("returnCode");
                    // Only a non-blank code other than "0" stops here, with a toast and a return
                    // that also skips the final step. A body with no returnCode goes on to
                    // parsing.
                    if (!FormatUtil.isBlank(returnCode) && !"0".equals(returnCode)) {
                        ToastUtil2.showToast(activity, R.drawable.toast_icon_fail, R.string.error3);
                        return;
                    } else {
                        RechargeList castManager = JSON.parseObject(result.getBody(), RechargeList.class);
                        List<RechargeList.ReturnDataBean> dataList=castManager.getReturnData();
                        for (int i = 0; i < dataList.size(); i++) {
                            RechargeList.ReturnDataBean rt = dataList.get(i);
                            if (!FormatUtil.isBlank(rt.getTime())) {
                                activity.dataList.add(rt);

                            }
                        }
                        // loading works as an adapter-attached flag: the adapter is set and given
                        // dataList only once, and later replies rely on notifyDataSetChanged
                        // below.
                        if (activity.dataList.size() > 0 && !activity.loading) {
                            activity.listView.setAdapter(activity.adapter);
                            activity.adapter.setData(activity.dataList);
                            activity.loading = true;
                        }

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reached after normal parsing or after a caught exception such as malformed JSON; if
            // nothing was ever attached, loading is false and the list is hidden.
            if (activity.loading) {
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.showList(false);
            }
        }
    }
}
