/*
 * Submits a payment for a BankItem chosen on BankCardPage and maps the reply onto the page or the
 * stored pay result. On success with a non-empty verify code it copies selected reply fields into
 * a new PayResult, renaming partner_sign_type and partner_sign to sign_type and sign. On error it
 * stays silent for codes ending in 888888, shows help icons when binary_help contains a 1, and
 * otherwise shows the page's message dialog.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.PaySubmitTask;

import org.json.JSONException;
import org.json.JSONObject;

class BankItemPayTask extends PaySubmitTask {

    final BankCardPage owner;
    /**
     * Must be non-null, since onSuccess calls length() on it; an empty code means success writes
     * no result.
     */
    final String verifyCode;

    BankItemPayTask(final BankCardPage owner, final Context context, final PayInfo payInfo, final String desc,
                           final BankItem bankItem, final String verifyCode) {
        super(context, payInfo, desc, bankItem);
        this.owner = owner;
        this.verifyCode = verifyCode;
    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onSuccess(JSONObject response) {
        // The pay result is written only when a verify code was sent; unlike QuickPayResultTask,
        // repayment_no is never copied.
        if (verifyCode.length() > 0) {
            JSONObject json = new JSONObject();
            try {
                // optString with an empty default turns a missing reply field into an empty string
                // instead of dropping the key.
                json.put("ret_code", response.optString("ret_code",
                        ""));
                json.put("ret_msg", response.optString("ret_msg", ""));
                json.put("sign_type", response.optString("partner_sign_type", ""));
                json.put("sign", response.optString("partner_sign", ""));
                json.put("oid_partner", response.optString("oid_partner", ""));
                json.put("user_id", response.optString("user_id", ""));
                json.put("result_sign", response.optString("result_sign", ""));
                json.put("no_agree", response.optString("no_agree", ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            PayResult payResult = new PayResult(json.toString());
            payInfo.setPayResult(payResult);
        }
    }

    @Override
    public void onError(JSONObject response, String retCode, String retMsg) {
        // For example retCode "100888888" ends with 888888 and goes to onCancelled, which does
        // nothing; retCode must be non-null here.
        boolean notShowToast = retCode.endsWith("888888");
        if (!notShowToast) {
            String binary_help = response.optString("binary_help", "");
            // Any '1' anywhere in binary_help, for example "0010", counts as a multiple result and
            // is passed to the page as help icons.
            boolean isMultiResult = binary_help.indexOf("1") >= 0;
            if (isMultiResult) {
                onMultipleResult(response);
            } else {
                owner.showMessageDialog(response);
            }
        } else {
            onCancelled();
        }
    }

    @Override
    public void onMultipleResult(JSONObject response) {
        final String binary_help = response.optString("binary_help", "");
        owner.showHelpIcons(binary_help);
    }
}
