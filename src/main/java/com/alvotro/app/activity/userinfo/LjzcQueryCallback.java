/*
 * Fills the activity's three amount fields from a query reply. With returnCode "0" it reads
 * withdrawSum, rechargeSum and usableSum from returnData and writes them to frozenText and
 * totalAssetsText with a 元 suffix and to availableText with a 个 suffix. A blank body or a non-zero
 * code shows the query-failed toast.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.R;
import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.utils.ToastUtil2;

class LjzcQueryCallback extends NetworkTask {
    final UserInfoLjzcActivity activity;

    LjzcQueryCallback(UserInfoLjzcActivity activity, Context context, String compUrl, String jsonRequest, boolean showLoadingDialog) {
        super(context, compUrl, jsonRequest, showLoadingDialog);
        this.activity = activity;
    }

    @Override
    public void CorrectResult(Object object) {
        HttpResult result = (HttpResult) object;
        if (FormatUtil.isBlank(result.getBody())) {
            ToastUtil2.showToast(activity, R.drawable.ic_tip_no, R.string.query_ljzc_failed);
        } else {
            JsonParser parser = new JsonParser(result.getBody());
            try {
                String code = parser.getString("returnCode");
                // A blank returnCode falls through silently, with no toast and no field change.
                if (!FormatUtil.isBlank(code)) {
                    if ("0".equals(code)) {
                        String withdrawSum = parser.getNestedString("returnData","withdrawSum");
                        String rechargeSum = parser.getNestedString("returnData","rechargeSum");
                        String usableSum = parser.getNestedString("returnData","usableSum");

                        // Each field is written only when its value is non-blank, so a missing
                        // value leaves the previous text; for example, a usableSum of "3" shows as
                        // "3个".
                        if (!FormatUtil.isBlank(withdrawSum)) {
                            activity.frozenText.setText(withdrawSum + "元");
                        }
                        if (!FormatUtil.isBlank(rechargeSum)) {
                            activity.totalAssetsText.setText(rechargeSum + "元");
                        }
                        if (!FormatUtil.isBlank(usableSum)) {
                            activity.availableText.setText(usableSum + "个");
                        }
                    } else {
                        ToastUtil2.showToast(activity, R.drawable.ic_tip_no, R.string.query_ljzc_failed);
                    }
                }
            } catch (Exception e) {
                // An exception from parsing or a nested lookup is printed, and fields written
                // before it keep their new text.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void doNOResult() {
    }

}
