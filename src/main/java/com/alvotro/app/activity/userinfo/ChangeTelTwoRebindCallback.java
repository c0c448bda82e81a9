/*
 * Handles the reply to the step-two check of the code sent to the current number. Only returnCode
 * "0" moves on, launching step three and finishing step two so Back skips it. A blank body, a
 * blank code or any other code shows the verification-code error toast.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.R;
import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.utils.ToastUtil2;

class ChangeTelTwoRebindCallback extends NetworkTask {

    final UserInfoChangeTelTwoActivity activity;

    ChangeTelTwoRebindCallback(UserInfoChangeTelTwoActivity activity, Context context, String compUrl, String jsonRequest, boolean showLoadingDialog) {
        super(context, compUrl, jsonRequest, showLoadingDialog);
        this.activity = activity;
    }

    @Override
    public void CorrectResult(Object object) {
        HttpResult result = (HttpResult) object;
        if (FormatUtil.isBlank(result.getBody())) {
            ToastUtil2.showToast(activity, R.drawable.ic_tip_no, R.string.verify_code_error);
        } else {
            JsonParser parser = new JsonParser(result.getBody());
            try {
                String code = parser.getString("returnCode");
                if (!FormatUtil.isBlank(code)) {
                    if ("0".equals(code)) {
                        UserInfoChangeTelThreeActivity.launch(activity);
                        activity.finish();
                    } else {
                        ToastUtil2.showToast(activity, R.drawable.ic_tip_no, R.string.verify_code_error);
                    }
                } else {
                    ToastUtil2.showToast(activity, R.drawable.ic_tip_no, R.string.verify_code_error);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void doNOResult() {
    }

}
