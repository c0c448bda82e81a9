/*
 * Loads withdrawal records into UserInfoWithDrawDetailActivity. CorrectResult rejects a blank body
 * or a failing returnCode, clears dataList, and hides the list when returnData is empty. It keeps
 * each record with a non-blank time and attaches the adapter once, then refreshes the adapter or
 * hides the list according to the loading flag.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.R;
import com.alvotro.app.entity.WithdrawList;
import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.utils.ToastUtil2;

import java.util.List;

 class WithDrawDetailCallback extends NetworkTask {
    final UserInfoWithDrawDetailActivity activity;

    WithDrawDetailCallback(UserInfoWithDrawDetailActivity activity, Context context, String overrideParam, String operationNO, boolean showDialog) {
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
                // rejects malformed JSON before any field is read
                JSON.parseObject(result.getBody());
                String returnCode = jsonParser1.getString("returnCode");
                // A non-blank code other than "0" shows a toast, hides the list and returns,
                // skipping the final step; a missing returnCode goes on to parsing.
                if (!FormatUtil.isBlank(returnCode) && !"0".equals(returnCode)) {
                    ToastUtil2.showToast(activity, R.drawable.toast_icon_fail, R.string.error3);
                    activity.showList(false);
                    return;

                } else {
                    WithdrawList castManager = JSON.parseObject(result.getBody(), WithdrawList.class);
                    activity.dataList.clear();
                    List<WithdrawList.ReturnDataBean> dataList = castManager.getReturnData();
                    // An empty returnData hides the list and returns early; a null one throws
                    // inside the try, so the catch path ends at the loading check below.
                    if (dataList.size() > 0) {
                        activity.showList(true);
                    } else {
                        activity.showList(false);
                        return;
                    }
                    for (int i = 0; i < dataList.size(); i++) {
                        WithdrawList.ReturnDataBean rt = dataList.get(i);
                        // Example: with three records, one of them with a blank time, two land in
                        // dataList. If all three were blank, the showList(true) above is later
                        // overridden by showList(false) while loading is still false.
                        if (!FormatUtil.isBlank(rt.getTime())) {

                            activity.dataList.add(rt);
                        }

                    }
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
