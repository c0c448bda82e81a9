/*
 * Handles the cancel button of a BankCardPage dialog. It closes the page's dialog, stores the JSON
 * given at construction as the pay result when the page has a PayInfo, and then finishes the
 * activity in every case.
 */
package com.zenbevio.secure.bankcard;

import android.view.View;

import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.util.CommonUtils;

import org.json.JSONObject;

class CancelClickListener implements View.OnClickListener {

	final BankCardPage owner;

	final JSONObject result;

	CancelClickListener(final BankCardPage owner, final JSONObject object) {
		this.owner = owner;
		this.result = object;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.dismissDialog(owner.dialog);

		if (owner.payInfo != null) {
			PayResult cancelResult = new PayResult(result.toString());
			owner.payInfo.setPayResult(cancelResult);
		}
		owner.activity.finish();
	}

}
