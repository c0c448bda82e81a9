/*
 * Handles the outcome of a pay request for BankCardPayPage. Success stores the PayResult on
 * payInfo. Failure opens BaseActivity with the "PayFailure" proxy and passes the result, code and
 * message as extras. A server demand for an SMS code opens PaySmsDialog. A demand for extra
 * details opens CompletePayInfoDialog, wired to a CompleteListener that reads this object's page,
 * payInfo and card.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.task.PayRequestTask;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialog;

import org.json.JSONObject;

class CompletePayCallback extends PayRequestTask {

	final BankCardPayPage page;

	final BankCard card;

	CompletePayCallback(BankCardPayPage page, Context context, PayInfo payInfo, BankCard payCard,
			String desc, BankCard card) {
		super(context, payInfo, payCard, desc);
		this.page = page;
		this.card = card;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onPaySuccess(PayResult payResult) {
		payInfo.setPayResult(payResult);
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

		// The failure screen is started through the page rather than through the task's context.
		page.startActivity(it);
	}

	@Override
	public void onPayMessage(String message) {
	}

	@Override
	public void onPayError(JSONObject response, String code, String desc) {
		// Code "700315" shows the server's desc in the page's message dialog and skips the base
		// class error handling. Every other code goes to super.
		if ("700315".equals(code)) {
			page.showMessageDialog(desc);
			return;
		}
		super.onPayError(response, code, desc);
	}

	@Override
	public void onPaySmsRequired() {
		// The countdown obtained with 3 is started before the dialog is built, so the dialog opens
		// with the timer already running.
		SendSmsTimeCount.getTimeCount(3).start();
		page.smsDialog = new PaySmsDialog(page.activity, payInfo, card,
				payInfo.getBasicInfo().mod_passwd, "");
		page.smsDialog.show();
	}

	@Override
	public void onCompleteRequired(JSONObject response) {
		// The response's add_pay_para value, or "" when absent, is handed to the dialog together
		// with the card and payInfo.
		page.completeDialog = new CompletePayInfoDialog(context, payInfo, card,
				payInfo.getBasicInfo().mod_passwd, "",
				response.optString("add_pay_para"));
		page.completeDialog.show();
		page.completeDialog.setExitSDK(true);
		page.completeDialog
				.setCompleteListner(new CompleteListener(this));
	}

}
