package com.zenbevio.secure.bankcard;

import android.content.Context;

import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.BaseTask;

import org.json.JSONObject;

/**
 * The user's pay profile (bound cards, password mode); then PayController picks the pay flow. A
 * refused request ends the SDK with the server's answer as the result.
 */
class UserInfoCallback extends BaseTask {

	final PayController controller;

	UserInfoCallback(PayController controller, Context context, PayRequest request, String desc) {
		super(context, controller.payInfo, request, desc, "/userinfo");
		this.controller = controller;
	}

	@Override
	public void onSuccess(JSONObject response) {
		controller.basicInfo = BasicInfo.fromJson(response);
		// The profile goes to the PayInfo before the flow is picked, so pages it opens can read
		// it.
		controller.payInfo.setBasicInfo(controller.basicInfo);
		controller.selectPayFlow();
	}

	@Override
	public void onError(JSONObject response, String retCode, String retMsg) {
		super.onError(response, retCode, retMsg);
		// Base error handling runs first; then the server's answer becomes the result and the SDK
		// activity closes.
		controller.payInfo.setPayResult(new PayResult(response.toString()));
		controller.activity.finish();
	}
}
