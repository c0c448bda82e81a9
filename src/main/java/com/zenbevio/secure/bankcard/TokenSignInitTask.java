package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.TokenSignInitDomain;
import com.zenbevio.secure.task.token.TokenSignInitBase;

import org.json.JSONObject;

/**
 * Keeps the init domain from the previous step and passes it to the activity on success.
 */
class TokenSignInitTask
        extends TokenSignInitBase
{
    final TokenSignInitCallback owner;

    final TokenSignInitDomain domain;

    TokenSignInitTask(TokenSignInitCallback tokensigninitcallback, Context context, PayRequest payrequest, TokenSignInitDomain tokensigninitdomain)
    {
        super(context, payrequest);
        owner = tokensigninitcallback;
        domain = tokensigninitdomain;
    }

    @Override
    public void onPaySuccess(PayResult payresult)
    {
        // The payment result is not used; only the stored init domain goes back.
        owner.owner.onSignSuccess(domain);
    }

    @Override
    public void onRequestFailed(JSONObject jsonobject, String s, String s1)
    {
        owner.owner.onSignFailed(jsonobject);
    }
    
}
