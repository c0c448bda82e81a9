package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.RequestBeans.TokenPayRequest;
import com.zenbevio.secure.model.TokenSignInitDomain;
import com.zenbevio.secure.task.token.TokenSignInitListener;

import org.json.JSONObject;

/**
 * Starts the token sign step after init succeeds; failures go to the activity's error handler.
 */
class TokenSignInitCallback
        extends TokenSignInitListener
{
    final TokenSignActivity owner;

    TokenSignInitCallback(TokenSignActivity tokensignactivity, Context context, TokenPayRequest tokenpayrequest)
    {
        super(context, tokenpayrequest);
        owner = tokensignactivity;
    }

    @Override
    public void onSignInitSuccess(TokenSignInitDomain tokensigninitdomain)
    {
        // The init result is passed on to the task so the success callback can hand it back to the
        // activity.
        new TokenSignInitTask(this, owner.activity, owner.payRequest, tokensigninitdomain).startTask(new String[0]);
    }

    @Override
    public void onRequestFailed(JSONObject jsonobject, String s, String s1)
    {
        owner.onSignFailed(jsonobject);
    }

}
