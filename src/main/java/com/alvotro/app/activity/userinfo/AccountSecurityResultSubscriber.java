/*
 * Handles one API reply for AccountSecurityActivity. The emitted value is cast to String and
 * parsed with fastjson, and only a returnCode of "0" passes the raw string on to
 * isSuCommandSuccessful.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.api.ApiException;
import com.alvotro.app.api.ApiSubscriber;

class AccountSecurityResultSubscriber extends ApiSubscriber {
    final AccountSecurityActivity activity;
    AccountSecurityResultSubscriber(AccountSecurityActivity activity, Context context, boolean indeterminate) {
        super(context, indeterminate);
        this.activity = activity;
    }

    @Override
    public void _onNext(Object value) {
        checkReturnCode((String) value);
    }

    public void checkReturnCode(String cr) {
        JSONObject jsonObject = JSON.parseObject(cr);
        String returnCode = jsonObject.getString("returnCode");
        // Any other code goes to onError as an ApiException built from that code, and so does a
        // missing returnCode, whose null fails this constant-first equals without throwing.
        if (!"0".equals(returnCode)) {
            onError(new ApiException(returnCode));
        }
        else
        {
            activity.isSuCommandSuccessful(cr);
        }
    }
}
