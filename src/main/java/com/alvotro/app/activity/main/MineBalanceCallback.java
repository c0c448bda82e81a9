/*
 * API subscriber for MineFragment that casts each result to a JSON string and reads its
 * returnCode. Any code other than the string "0", including a missing one, becomes an ApiException
 * passed to onError. Only "0" passes the full string to fragment.onChangePasswordResult.
 */
package com.alvotro.app.activity.main;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.api.ApiException;
import com.alvotro.app.api.ApiSubscriber;

class MineBalanceCallback extends ApiSubscriber {
    final MineFragment fragment;

    MineBalanceCallback(MineFragment fragment, Context context, boolean needReturnCode) {
        super(context, needReturnCode);
        this.fragment = fragment;
    }

    @Override
    public void _onNext(Object o) {
        handleResponse((String) o);
    }

    public void handleResponse(String string) {
        String returnCode = JSON.parseObject(string).getString("returnCode");
        if (!"0".equals(returnCode)) {
            onError(new ApiException(returnCode));
            return;
        }
        fragment.onChangePasswordResult(string);
    }
}
