/*
 * Runs a bank-list query for a card number on behalf of PayController and turns the outcome into
 * navigation or a stored pay result. When the list loads, the controller's activity is replaced by
 * BaseActivity with the PayMain proxy. A cancel stores a fixed ret_code 1008 result. On error the
 * server response itself becomes the result only for the not-supported code; other errors fall
 * through to the base handling.
 */
package com.zenbevio.secure.bankcard;

import android.content.Context;
import android.content.Intent;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.task.BankListQueryBase;
import com.zenbevio.secure.task.RetCode;
import com.zenbevio.secure.util.CommonUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * 检测银行卡是否支持：不支持时以服务端返回作为支付结果，支持时进入支付主页。
 */
class BankCardCheckTask extends BankListQueryBase {

	/**
	 * Supplies the activity used to open the next page and the payRequest whose pay_product steers
	 * error handling.
	 */
	final PayController payController;

	BankCardCheckTask(final PayController payController, final Context context, final PayInfo payInfo,
			final String desc) {
		super(context, payInfo, desc);
		this.payController = payController;
	}

	@Override
	public void onCancelled() {
		payInfo.setPayResult(new PayResult(
				"{'ret_code':'1008','ret_msg':'银行卡号无效'}"));
	}

	@Override
	public void onBankListLoaded(List cardItems, boolean needBindingCard, String bankNo) {
		Intent intent = new Intent(payController.activity, BaseActivity.class);
		intent.putExtra("activity_proxy", "PayMain");
		payController.activity.startActivity(intent);
		payController.activity.finish();
	}

	@Override
	public void onError(JSONObject response, String retCode, String retMsg) {
		if (!CommonUtils.isEmpty(retCode) && RetCode.NOT_SUPPORT_BANKCARD.code.equals(retCode)) {
			PayResult cancelResult = new PayResult(response.toString());
			payInfo.setPayResult(cancelResult);
		} else {
			// Only pay_product "2" stores the fixed 1008 result before the base handler runs; for
			// any other product this branch leaves payInfo's result as it was.
			if (payController.payRequest.pay_product.equals("2")) {
				// pay_product 为 2 时按卡号无效处理
				payInfo.setPayResult(new PayResult(
						"{'ret_code':'1008','ret_msg':'银行卡号无效'}"));
			}
			super.onError(response, retCode, retMsg);
		}
	}
}
