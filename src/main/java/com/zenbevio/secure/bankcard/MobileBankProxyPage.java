package com.zenbevio.secure.bankcard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.util.PayInfoHolder;

/**
 * "MobileBankProxy" (product "8"): hands the order to the bank's own app (ACTION_BANK_PAY with the
 * order's partner, user, goods and amount) and hands back the result it gets, the extra
 * "pay_result" (the result JSON), to the PayInfo. The bank's app is no part of the SDK; this page
 * stands in for the hand-over.
 */
public class MobileBankProxyPage extends BasePage {

	public static final String ACTION_BANK_PAY = "com.zenbevio.secure.action.MOBILE_BANK_PAY";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		PayRequest order = PayInfoHolder.getPayInfo(activity.payInfoKey).getPayRequest();
		Intent bank = new Intent(ACTION_BANK_PAY);
		bank.putExtra("oid_partner", order.oid_partner);
		bank.putExtra("oid_userno", order.oid_userno);
		bank.putExtra("name_goods", order.name_goods);
		bank.putExtra("money_order", order.money_order);
		try {
			// No app handles the action: the page closes with no result set.
			startActivityForResult(bank, 8);
		} catch (ActivityNotFoundException e) {
			finishPage();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		PayInfo payInfo = PayInfoHolder.getPayInfo(activity.payInfoKey);
		// Only an answer carrying pay_result changes the PayInfo; empty data leaves its result as
		// it was.
		if (data != null && data.hasExtra("pay_result")) {
			payInfo.setPayResult(new PayResult(data.getStringExtra("pay_result")));
		}
		finishPage();
	}
}
