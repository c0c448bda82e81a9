/*
 * Posts the order's card number, account name and ID number to /signinit. On success the answer
 * becomes the controller's BasicInfo and is stored in the PayInfo, with sign_card as its
 * SignCardMode, and then signing starts. On failure, after BaseTask's handling, the answer becomes
 * the pay result and the activity finishes.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.SignCardMode;
import com.zenbevio.secure.task.BaseTask;

import org.json.JSONObject;

/**
 * Sign mode: the server's view of the card to sign (sign_card) and the user's profile; then the
 * signing page opens.
 */
class ProtocolAgreeListener extends BaseTask {

	final PayController controller;

	ProtocolAgreeListener(PayController controller, Context context, PayRequest request, String desc) {
		super(context, controller.payInfo, request, desc, "/signinit");
		this.controller = controller;
	}

	@Override
	protected void fillRequest(JSONObject request, String[] args) throws org.json.JSONException {
		// These values come from the PayRequest given to the constructor; the task's args are not
		// read here.
		request.put("card_no", payRequest.bank_no);
		request.put("acct_name", payRequest.acct_name);
		request.put("id_no", payRequest.id_no);
	}

	@Override
	public void onSuccess(JSONObject response) {
		controller.basicInfo = BasicInfo.fromJson(response);
		controller.payInfo.setBasicInfo(controller.basicInfo);
		controller.payInfo.setSignCardMode(SignCardMode.fromJson(response.optJSONObject("sign_card")));
		controller.startSignActivity();
	}

	@Override
	public void onError(JSONObject response, String retCode, String retMsg) {
		super.onError(response, retCode, retMsg);
		controller.payInfo.setPayResult(new PayResult(response.toString()));
		controller.activity.finish();
	}
}
