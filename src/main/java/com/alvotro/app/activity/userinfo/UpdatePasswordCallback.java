/*
 * Handles the server reply to a password change request. A blank body, a blank or unknown
 * returnCode, and the old-password error each show a toast. On returnCode "0" the local account
 * and user stores are cleared and the user is sent to the login screen. That screen is started
 * from the activity's activity field, and this page is then closed.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.R;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.app.utils.ErrorCodes;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.utils.ToastUtil2;

/**
 *修改密码更新密码
 */
class UpdatePasswordCallback extends NetworkTask {
    /**
     * UpdatePasswordActivity
     */
    final UpdatePasswordActivity activity;

    /**
     * 带参数的构造函数
     * @param updatePasswordActivity UpdatePasswordActivity
     * @param mActivity 上下文
     * @param responseBaseBean 请求参数
     * @param params 请求参数
     * @param isShowLoading 是否显示加载
     */
    UpdatePasswordCallback(UpdatePasswordActivity updatePasswordActivity,Context mActivity,
                           String responseBaseBean,
                           String params,
                           boolean isShowLoading){
        // The context passed to the base task may differ from updatePasswordActivity, which is the
        // one used for toasts, stores and navigation.
        super(mActivity, responseBaseBean, params, isShowLoading);
        activity = updatePasswordActivity;
    }

    @Override
    public void doNOResult() {

    }

    @Override
    public void CorrectResult(Object result) {
        HttpResult httpResult = (HttpResult) result;
        // An empty reply counts as a request error and shows the same toast as an unknown code.
        if (FormatUtil.isBlank(httpResult.getBody())) {

            ToastUtil2.showToast(activity, R.mipmap.info, R.string.request_error);
        } else {
            JsonParser parser = new JsonParser(httpResult.getBody());
            try {
                // The code is kept as a string and compared with string constants, so a numeric 0
                // in JSON only matches if the parser turns it into "0".
                String resultCode = parser.getString("returnCode");
                if (!FormatUtil.isBlank(resultCode)) {

                    //密码修改成功
                    if ("0".equals(resultCode)) {
                        // The success toast is shown first, before the stores are cleared and the
                        // screen is left.
                        ToastUtil2.showToast(activity, R.mipmap.clear_success, R.string.modify_password_success);

                        //清空数据库后并跳转至登录页面
                        activity.accountStore.clearMessages();
                        // The current user and cached user stores are cleared after the account
                        // messages, so nothing of the old login is kept locally when the login
                        // screen opens.
                        activity.userStore.clearUsers();
                        activity.cachedUserStore.clearUsers();
                        activity.isSuCommandSuccessful("");
                        // The login screen is started before this activity finishes, so the task
                        // stack is not left without a screen to show.
                        NewLoginActivity.start(activity.activity);
                        activity.finish();


                        //原密码错误
                    } else if (ErrorCodes.errorOldPasswordWrong.equals(resultCode)) {
                        ToastUtil2.showToast(activity, R.mipmap.info, R.string.modify_password_error);
                        //请求错误
                    } else {
                        ToastUtil2.showToast(activity, R.mipmap.info, R.string.request_error);
                    }
                } else {
                    ToastUtil2.showToast(activity, R.mipmap.info, R.string.request_error);
                }
            } catch (Exception e) {
                // Exceptions are only printed, so a malformed body shows no toast at all.
                e.printStackTrace();
            }
        }
    }
}
