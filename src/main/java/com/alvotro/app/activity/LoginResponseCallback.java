/*
 * Handles the login reply for NewLoginTwoActivity. Code "0" passes the parsed JSON to
 * handleLoginResult. Code "10021" clears stored messages, signal codes and users and resets the
 * first-circulate flag before a locked-account toast. Any other code shows a wrong-credentials
 * toast.
 */
package com.alvotro.app.activity;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.api.ApiSubscriber;
import com.alvotro.app.utils.ToastUtil2;

class LoginResponseCallback extends ApiSubscriber<String>{
    final NewLoginTwoActivity activity;
    LoginResponseCallback(NewLoginTwoActivity activity0,Context context, boolean showDialog) {
        super(context, showDialog);
        activity = activity0;
    }

    @Override
    public void _onNext(String t) {

        // Dismissing before parsing means the indicator closes on every branch.
        LoadingHelper.dismissLoading();

        JSONObject json = JSON.parseObject(t);
        String returnCode = json.getString("returnCode");
        if (!"0".equals(returnCode)) {
            if ("10021".equals(returnCode)) {
                activity.settingStore.clearMessages();
                activity.accountStore.clearSignalCodes();
                activity.userStore.clearUsers();
                activity.setIsFirstCirculate("");
                ToastUtil2.showToast(activity.activity, 2130837504, "账号被锁定,请联系客服");
            } else {
                ToastUtil2.showToast(activity.activity, 2130837504, "错误的用户名或密码");
            }


        } else {
            activity.handleLoginResult(json);
        }

    }
}
