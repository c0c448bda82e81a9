/*
 * Handles the first step of token signing. On success it starts TokenSignInitTask with the
 * returned domain, and TokenSignInitTask later reports back to TokenSignActivity. On failure it
 * hands the raw response straight to the activity's onSignFailed.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.RequestBeans.TokenPayRequest;
import com.zenbevio.secure.model.TokenSignInitDomain;
import com.zenbevio.secure.task.token.TokenSignInitListener;

import org.json.JSONObject;

class TokenSignInitCallback
        extends TokenSignInitListener
{
    final TokenSignActivity owner;

    TokenSignInitCallback(TokenSignActivity activity, Context context, TokenPayRequest request)
    {
        super(context, request);
        owner = activity;
    }

    @Override
    public void onSignInitSuccess(TokenSignInitDomain domain)
    {
        // The task receives no arguments; what it needs is passed to its constructor.
        new TokenSignInitTask(this, owner.activity, owner.payRequest, domain).startTask(new String[0]);
    }

    @Override
    public void onRequestFailed(JSONObject response, String retCode, String retMsg)
    {
        owner.onSignFailed(response);
    }

}
