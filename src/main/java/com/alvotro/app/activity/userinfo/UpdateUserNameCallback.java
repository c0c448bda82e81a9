/*
 * Sends the result of a username change back to the calling screen. CorrectResult parses the
 * reply's returnCode. On "0" it puts the new name, given at construction, into a result Intent,
 * sets RESULT_OK and finishes. The codes "2", "6", "3" and "7" each map to a distinct error toast.
 * Anything else, a blank code, or a blank body shows the generic failure toast.
 */
package com.alvotro.app.activity.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alvotro.app.R;
import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.utils.ToastUtil2;

/**
 * 提交用户名到服务器端
 *
 */
class UpdateUserNameCallback extends NetworkTask {
    /**
     * activity
     */
    final UpdateUserNameActivity activity;
    /**
     * 新的用户名
     */
    private final String toUsername;

    /**
     * 构造方法
     * @param updateUserNameActivity 设置UpdateUserNameActivity
     *
     */
    UpdateUserNameCallback(UpdateUserNameActivity updateUserNameActivity,Context mActivity,
                           String responseBaseBean,
                           String params,
                           boolean isShowLoading,
                           String username){
        // The context passed to the base task may differ from the activity used for toasts and the
        // result.
        super(mActivity, responseBaseBean, params, isShowLoading);
        activity = updateUserNameActivity;
        // The requested name is stored here because the server reply is not read for it; the
        // result Intent reports exactly what was sent.
        toUsername = username;
    }


    /**
     * The order of the checks decides which toast appears: success first, then the specific codes,
     * then the generic failure.
     */
    @Override
    public void CorrectResult(Object result) {
        HttpResult httpResult = (HttpResult) result;
        // An empty reply counts as failure and the activity stays open.
        if (FormatUtil.isBlank(httpResult.getBody())) {
            ToastUtil2.showToast(activity, R.mipmap.info, R.string.op_failed);
        } else {
            JsonParser parser = new JsonParser(httpResult.getBody());
            try {
                String resultCode = parser.getString("returnCode");
                if (!FormatUtil.isBlank(resultCode)) {
                    // Only success returns a result; every error leaves the page open so the user
                    // can edit and resubmit.
                    if ("0".equals(resultCode)) {
                        ToastUtil2.showToast(activity, R.mipmap.clear_success, R.string.op_success);
                        // The Intent names UserInfoActivity, but setResult delivers it to
                        // whichever activity started this one for a result.
                        Intent intent = new Intent(activity, UserInfoActivity.class);
                        intent.putExtra("to_username", toUsername);
                        // setResult must come before finish so the result is attached when the
                        // activity closes.
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } else if ("2".equals(resultCode)) {
                        // For example, a reply of {"returnCode":"2"} stops here and shows the
                        // too-short message without closing the page.
                        ToastUtil2.showToast(activity, R.mipmap.info, R.string.username_too_short);
                    } else if ("6".equals(resultCode)) {
                        ToastUtil2.showToast(
                                activity, R.mipmap.info, R.string.username_can_not_contain_digits);
                    } else if ("3".equals(resultCode)) {
                        ToastUtil2.showToast(activity, R.mipmap.info, R.string.username_invalid);
                    } else if ("7".equals(resultCode)) {
                        ToastUtil2.showToast(
                                activity, R.mipmap.info, R.string.name_can_not_contain_blank_space);
                    } else {
                        // Unlisted codes, for example "4", get the generic failure toast.
                        ToastUtil2.showToast(activity, R.mipmap.info, R.string.op_failed);
                    }
                } else {
                    ToastUtil2.showToast(activity, R.mipmap.info, R.string.op_failed);
                }
            } catch (Exception e) {
                // Parsing errors are only printed, so a malformed body shows no toast.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void doNOResult() {

    }
}
