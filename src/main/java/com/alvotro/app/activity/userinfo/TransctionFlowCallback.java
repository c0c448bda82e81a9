package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.R;
import com.alvotro.app.entity.NewDealRecord;
import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.utils.ToastUtil2;

import java.util.List;

 /**
  * Fills UserInfoTransctionFlowActivity's dataList from the transaction-flow reply. After the body
  * and returnCode checks, it clears dataList and keeps each record that has a non-blank time and a
  * non-empty data list. It then attaches the adapter once, and finally refreshes the adapter or
  * hides the list based on the loading flag.
  */
 class TransctionFlowCallback extends NetworkTask {
    final UserInfoTransctionFlowActivity activity;

    TransctionFlowCallback(UserInfoTransctionFlowActivity activity, Context context, String overrideParam, String operationNO, boolean showDialog) {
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
                String returnCode = jsonParser1.getString("returnCode");
                // Only a non-blank code other than "0" stops here, with a toast and a return that
                // skips the final refresh; a missing returnCode goes on to parsing.
                if (!FormatUtil.isBlank(returnCode) && !"0".equals(returnCode)) {
                    ToastUtil2.showToast(activity, R.drawable.toast_icon_fail, R.string.error3);
                    return;
                } else {
                    NewDealRecord castManager = JSON.parseObject(result.getBody(), NewDealRecord.class);
                    List<NewDealRecord.ReturnDataBean> newDealRecordList = castManager.getReturnData();
                    // Clearing first makes each reply replace the displayed records instead of
                    // adding to them.
                    activity.dataList.clear();
                    for (int i = 0; i < newDealRecordList.size(); i++) {
                        NewDealRecord.ReturnDataBean rt = newDealRecordList.get(i);
                        List<NewDealRecord.ReturnDataBean.DataBean> dataBeans = rt.getData();
                        // Example: a record with a time but data [] is dropped, and so is one with
                        // data entries but a blank time.
                        if (!FormatUtil.isBlank(rt.getTime()))
                            if (dataBeans != null && dataBeans.size() > 0 && !FormatUtil.isEmptyList(dataBeans)) {
                                activity.dataList.add(rt);
                            }

                    }
                    // The adapter is attached only while loading is false; once it is set, loading
                    // stays true and later replies reach notifyDataSetChanged below.
                    if (activity.dataList.size() > 0 && !activity.loading) {
                        activity.listView.setAdapter(activity.adapter);
                        activity.adapter.setData(activity.dataList);
                        activity.loading = true;
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            if (activity.loading) {
                activity.adapter.notifyDataSetChanged();
            } else {
                activity.showList(false);
            }
        }
    }
}
