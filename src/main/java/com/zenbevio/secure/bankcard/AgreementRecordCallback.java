package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.BaseTask;
import com.zenbevio.secure.util.CommonUtils;

import org.json.JSONObject;

/**
 * Fund purchase (product "7"): the agreement the user paid the fund with before, used when the
 * order names none; then the normal start.
 */
class AgreementRecordCallback extends BaseTask {

	final PayController controller;

	AgreementRecordCallback(PayController controller, Context context, PayInfo payInfo) {
		super(context, payInfo, null, null, "/agreement");
		this.controller = controller;
	}

	@Override
	public void onSuccess(JSONObject response) {
		// An agreement the order already names wins; the server's agree_no only fills an empty
		// one.
		if (CommonUtils.isEmpty(payRequest.agree_no)) {
			payRequest.agree_no = response.optString("agree_no", "");
		}
		controller.startPayRequest();
	}

	@Override
	public void onError(JSONObject response, String retCode, String retMsg) {
		controller.startPayRequest();
	}
}
