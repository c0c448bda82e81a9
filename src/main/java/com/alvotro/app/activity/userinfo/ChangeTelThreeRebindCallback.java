/*
 * Handles the server reply to the step-three request that binds the new phone number. The body is
 * parsed for returnCode: "0" opens a dialog asking the user to log in again, whose confirm button
 * runs ChangeTelSuccessDialogListener; "10007" shows the verification-code error; and a blank
 * body, a blank code or any other code shows the change-failed toast.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.R;
import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.app.utils.DialogUtil;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.utils.ToastUtil2;

class ChangeTelThreeRebindCallback extends NetworkTask {

    final UserInfoChangeTelThreeActivity activity;

    ChangeTelThreeRebindCallback(UserInfoChangeTelThreeActivity activity, Context context, String compUrl, String jsonRequest, boolean showLoadingDialog) {
        super(context, compUrl, jsonRequest, showLoadingDialog);
        this.activity = activity;
    }

    @Override
    public void CorrectResult(Object object) {
        HttpResult result = (HttpResult) object;
        if (FormatUtil.isBlank(result.getBody())) {
            ToastUtil2.showToast(activity, R.drawable.ic_tip_no, R.string.change_tel_failed);
        } else {
            JsonParser parser = new JsonParser(result.getBody());
            try {
                String code = parser.getString("returnCode");
                if (!FormatUtil.isBlank(code)) {
                    if ("0".equals(code)) {
                        // Passing this callback lets the dialog listener reach the step-three
                        // activity through its activity field.
                        DialogUtil.showThreeLineDialog(activity.activity, "修改成功,请重新登录", "提示", "确定", new ChangeTelSuccessDialogListener(this));
                    } else if ("10007".equals(code)) {
                        ToastUtil2.showToast(activity, R.drawable.ic_tip_no, R.string.verify_code_error);
                    } else {
                        ToastUtil2.showToast(activity, R.drawable.ic_tip_no, R.string.change_tel_failed);
                    }
                } else {
                    ToastUtil2.showToast(activity, R.drawable.ic_tip_no, R.string.change_tel_failed);
                }
            } catch (Exception e) {
                // Parsing errors are only printed, so the user sees no toast in that case.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void doNOResult() {
    }
}
