/*
 * Handles the server reply to an avatar upload. It parses the body's returnCode and writes a log
 * line only when it is "0". Blank bodies, other codes and parse errors leave the screen unchanged.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.utils.LogUtils;

/**
 *上传头像的回调方法
 *
 */
class UserInfoAvatarCallback extends NetworkTask {


    /**
     * 设置UserInfoActivity,为了获取组件
     */
    final UserInfoActivity activity;

    /**
     * 构造方法
     * @param userInfoActivity UserInfoActivity
     * @param context 上下文
     * @param responseBaseBean 请求参数
     * @param params 请求参数
     * @param isShowLoading 是否显示加载
     *
     */
    UserInfoAvatarCallback(UserInfoActivity userInfoActivity, Context context, String
            responseBaseBean, String params, boolean isShowLoading){
        // The base task holds the request data and loading flag; the activity reference is kept
        // here.
        super(context, responseBaseBean, params, isShowLoading);
        activity = userInfoActivity;
    }

    @Override
    public void doNOResult() {

    }

    /**
     * The result is cast to HttpResult, so another type throws ClassCastException.
     */
    @Override
    public void CorrectResult(Object result) {
        HttpResult httpResult = (HttpResult)result;
        // A blank body ends the handling with no message to the user.
        if (!FormatUtil.isBlank(httpResult.getBody())) {

            JsonParser parser = new JsonParser(httpResult.getBody());
            try {
                String resultCode = parser.getString("returnCode");
                if (!FormatUtil.isBlank(resultCode)) {
                    // Success is only logged; the avatar on screen is set elsewhere.
                    if ("0".equals(resultCode)) {
                        LogUtils.log("test", "修改头像成功");
                    }
                }
            } catch (Exception e) {
                // Exceptions are printed and go no further.
                e.printStackTrace();
            }
        }
    }
}
