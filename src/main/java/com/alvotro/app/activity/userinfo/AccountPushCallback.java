/*
 * Handles the server reply to a change of the account push setting. The base NetworkTask is built
 * with the request data, and CorrectResult later receives the reply, parses its body as JSON and
 * reads returnCode. The reply's outcome changes nothing on screen.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.NetworkTask;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;

/**
 * 修改账号推送设置
 *
 */
class AccountPushCallback extends NetworkTask {

    /**
     * 获取AccountPushActivity
     */
    final AccountPushActivity activity;

    /**
     * 构造方法
     * @param mActivity AccountPushActivity
     * @param context 上下文
     * @param responseBaseBean 请求参数
     * @param params 请求参数
     * @param isShowLoading 是否显示加载
     */
    AccountPushCallback(AccountPushActivity mActivity,
                        Context context,
                        String responseBaseBean,
                        String params,
                        boolean isShowLoading){
        // The base task gets the context, request strings and loading flag; the activity reference
        // is stored separately.
        super(context, responseBaseBean, params, isShowLoading);
        this.activity = mActivity;
    }

    @Override
    public void doNOResult() {

    }

    /**
     * The result is cast to HttpResult, so any other object type throws ClassCastException before
     * parsing starts.
     */
    @Override
    public void CorrectResult(Object result) {
        HttpResult httpResult = (HttpResult) result;
        // A blank body skips parsing entirely and leaves no trace for the user.
        if (!FormatUtil.isBlank(httpResult.getBody())) {
            JsonParser parser = new JsonParser(httpResult.getBody());
            // Any exception from parsing or reading returnCode is only printed and does not reach
            // the caller.
            try {
                "0".equals(parser.getString("returnCode"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
