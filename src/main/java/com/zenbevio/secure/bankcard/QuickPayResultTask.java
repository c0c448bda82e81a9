/*
 * Submits a quick payment for CardPayFragment. On success with a non-empty verify code it replaces
 * the stored pay result with JSON built from the reply. Errors go to the base PaySubmitTask
 * handling, cancel does nothing, and multiple results forward binary_help to the fragment's help
 * hint.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.PaySubmitTask;

import org.json.JSONException;
import org.json.JSONObject;

class QuickPayResultTask extends PaySubmitTask {
    final CardPayFragment owner;
    /**
     * Must be non-null; its length alone decides whether success writes a result.
     */
    final String verifyCode;

    QuickPayResultTask(final CardPayFragment owner, final Context context, final PayInfo payInfo, final String desc,
                              final String verifyCode) {
        super(context, payInfo, desc);
        this.owner = owner;
        this.verifyCode = verifyCode;
    }

    @Override
    public void onCancelled() {
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The pay result is set only when a verify code was sent; with an empty one, success
        // leaves the result unchanged.
        if (verifyCode.length() > 0) {
            JSONObject json = new JSONObject();
            try {
                json.put("ret_code", response.optString("ret_code",
                        ""));
                json.put("ret_msg", response.optString("ret_msg", ""));
                // The partner signature fields are stored under sign_type and sign; missing fields
                // become empty strings.
                json.put("sign_type", response.optString("partner_sign_type", ""));
                json.put("sign", response.optString("partner_sign", ""));
                json.put("oid_partner", response.optString("oid_partner", ""));
                json.put("user_id", response.optString("user_id", ""));
                json.put("result_sign", response.optString("result_sign", ""));
                // repayment_no is added only when the reply has that key, so the result carries it
                // only for such replies.
                if (response.has("repayment_no")) {
                    json.put("repayment_no", response.optString("repayment_no", ""));
                }
                json.put("no_agree", response.optString("no_agree", ""));
            } catch (JSONException e) {
                // A failed put is only logged; the partly filled JSON is still stored as the
                // result.
                e.printStackTrace();
            }
            PayResult payResult = new PayResult(json.toString());
            payInfo.setPayResult(payResult);
        }
    }

    @Override
    public void onError(JSONObject response, String retCode, String retMsg) {
        // Passes the error unchanged to the base class.
        super.onError(response, retCode, retMsg);
    }

    @Override
    public void onMultipleResult(JSONObject response) {
        final String binary_help = response.optString("binary_help", "");
        owner.showHelpHint(binary_help);
    }
}
