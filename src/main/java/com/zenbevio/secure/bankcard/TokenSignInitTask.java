/*
 * Runs the second token-signing step and reports the outcome to the TokenSignActivity reached
 * through its callback. It keeps the domain from the first step so that a success can return it.
 * The PayResult from this step is ignored, and failures pass the raw response to onSignFailed.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.TokenSignInitDomain;
import com.zenbevio.secure.task.token.TokenSignInitBase;

import org.json.JSONObject;

class TokenSignInitTask
        extends TokenSignInitBase
{
    final TokenSignInitCallback owner;

    final TokenSignInitDomain domain;

    TokenSignInitTask(TokenSignInitCallback callback, Context context, PayRequest request, TokenSignInitDomain domain)
    {
        super(context, request);
        owner = callback;
        this.domain = domain;
    }

    @Override
    public void onPaySuccess(PayResult payResult)
    {
        // The domain from the first step is reported, not this step's payResult.
        owner.owner.onSignSuccess(domain);
    }

    @Override
    public void onRequestFailed(JSONObject response, String retCode, String retMsg)
    {
        owner.owner.onSignFailed(response);
    }
    
}
