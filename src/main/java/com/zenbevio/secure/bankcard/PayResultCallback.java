/*
 * Handles pay-request outcomes for BankCardPayPage without leaving it. Failure opens BaseActivity
 * with the "PayFailure" proxy and the result as extras. Error "700315" and a demand for extra
 * details both end the page's SMS countdown. Extra details are recorded in the page's basic info
 * and shown as form rows, and binary_help text goes to showHelpHints. The start, success, message
 * and SMS-required callbacks do nothing here.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.task.PayRequestTask;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;

import java.util.HashMap;

import org.json.JSONObject;

class PayResultCallback extends PayRequestTask {

	final BankCardPayPage page;

	PayResultCallback(BankCardPayPage page, Context context, PayInfo payInfo, BankCard card,
			int noProgress, JSONObject fk) {
		super(context, payInfo, card, noProgress, fk);
		this.page = page;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onPaySuccess(PayResult payResult) {
	}

	@Override
	public void onPayFailure(PayResult payResult, String code, String desc) {
		Intent it = new Intent(page.activity, BaseActivity.class);
		Bundle mBundle = new Bundle();
		mBundle.putParcelable("PAY_RESULT_FAILURE", payResult);
		it.putExtra("PAY_RESULT_RETCODE", code);
		it.putExtra("PAY_RESULT_RETMSG", payResult.getRet_msg());
		it.putExtra("activity_proxy", "PayFailure");
		it.putExtras(mBundle);

		page.startActivity(it);
	}

	@Override
	public void onPayMessage(String message) {
	}

	@Override
	public void onPayError(JSONObject response, String code, String desc) {
		if ("700315".equals(code)) {
			// The countdown is ended before the message dialog shows, which frees the SMS button.
			// Other codes go to the base handling.
			if (!page.smsTimer.isFinish()) {
				page.smsTimer.finish();
			}
			page.showMessageDialog(desc);
			return;
		}
		super.onPayError(response, code, desc);
	}

	@Override
	public void onPaySmsRequired() {
	}

	@Override
	public void onCompleteRequired(JSONObject response) {
		// cardMode becomes "1", the same value CompleteListener sets when details are completed.
		page.cardMode = "1";

		// The map is created only when first needed.
		if (page.basicInfo.mAddParams == null)
			page.basicInfo.mAddParams = new HashMap<String, String>();

		// The add_pay_para value, or "" when absent, is stored under the selected bank's card key
		// and passed with true to showRowsByMask.
		page.basicInfo.mAddParams.put(page.selectedBank.additionParamCardKey(),
				response.optString("add_pay_para", ""));

		page.showRowsByMask(true, response.optString("add_pay_para", ""));
		// The server's ret_msg, or "" when absent, goes into the tip line, which is then made
		// visible.
		page.tipText.setText(response.optString("ret_msg", ""));
		page.tipText.setVisibility(View.VISIBLE);
		if (!page.smsTimer.isFinish()) {
			page.smsTimer.finish();
		}
	}

	@Override
	public void onBinaryHelp(JSONObject jsonObject) {
		String binaryHelp = jsonObject.optString("binary_help", "");
		page.showHelpHints(binaryHelp);
	}

}
