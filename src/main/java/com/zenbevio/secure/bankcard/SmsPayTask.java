/*
 * Handles the outcomes of a bound-card payment request started by PayController and keeps its
 * dialogs on the controller. An SMS requirement starts timer 3 and replaces any showing SMS dialog
 * with a new one. A complete-info requirement opens CompletePayInfoDialog, whose listener later
 * sets payStatus. Success stores the result, failure opens the PayFailure page with the result,
 * code and message, and both cancel callbacks do nothing.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.PayRequestTask;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import org.json.JSONObject;

/**
 * 需要发送短信的支付请求。
 * 需要补全信息时先弹出补全窗口，补全信息后，弹出{@link PaySmsDialogPreCard PaySmsDialogPreCard}
 * @see PayController
 */
class SmsPayTask extends PayRequestTask {

	final PayController controller;
	/**
	 * The bound card shown in the SMS and complete-info dialogs; the superclass instead receives
	 * the pay card the caller built from it.
	 */
	final BankCard card;

	SmsPayTask(final PayController controller, final Context context, final PayInfo payInfo, final BankCard bankCard,
			final String desc, final boolean needVoiceDialog, BankCard card) {
		super(context, payInfo, bankCard, desc, needVoiceDialog);
		this.controller = controller;
		this.card = card;
	}

	@Override
	public void onPaySmsRequired() {
		SendSmsTimeCount.getTimeCount(3).start();

		if (controller.smsDialog != null && controller.smsDialog.isShowing()) {
			controller.smsDialog.dismiss();
		}
		controller.smsDialog = new PaySmsDialogPreCard(controller.activity, payInfo, card,
				payInfo.getBasicInfo().mod_passwd, "");
		controller.smsDialog.show();
	}

	@Override
	public void onPaySuccess(PayResult failResult) {
		// Stores the result handed in as payInfo's pay result.
		payInfo.setPayResult(failResult);
	}

	@Override
	public void onCancelResult(String cancelResult) {
	}

	@Override
	public void onPayFailure(PayResult failResult, String retCode, String retMsg) {
		Intent intent = new Intent(controller.activity, BaseActivity.class);
		Bundle bundle = new Bundle();
		bundle.putParcelable("PAY_RESULT_FAILURE", failResult);
		intent.putExtra("PAY_RESULT_RETCODE", retCode);
		// The message extra comes from failResult rather than from retMsg.
		intent.putExtra("PAY_RESULT_RETMSG", failResult.getRet_msg());
		intent.putExtra("activity_proxy", "PayFailure");
		intent.putExtras(bundle);
		controller.startActivity(intent);
	}

	@Override
	public void onCancelled() {
	}

	@Override
	public void onCompleteRequired(JSONObject completeInfo) {
		controller.completeDialog = new CompletePayInfoDialog(context, payInfo, card,
				payInfo.getBasicInfo().mod_passwd,
				"", completeInfo.optString("add_pay_para"));
		controller.completeDialog.show();
		// setExitSDK and the listener are applied after show(), while the dialog is already
		// visible.
		controller.completeDialog.setExitSDK(true);
		controller.completeDialog.setCompleteListner(new PayCompleteListener(this));
	}
}
