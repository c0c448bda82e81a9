package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.util.PayInfoHolder;

/**
 * "Agreement": the pay service agreement of the order's product, a web page shown the way the
 * supported-banks page ("PayIntro") shows its own.
 */
public class AgreementPage extends MoreBankActivity {

	@Override
	String buildMoreBankUrl() {
		PayRequest payRequest = PayInfoHolder.getPayInfo(activity.payInfoKey).getPayRequest();
		// Test mode picks the test host; pay_product goes into the query as it stands, unencoded.
		return (payRequest.isTestMode ? "https://test.pay-sdk.example/h5" : "https://wap.pay-sdk.example")
				+ "/agreement.html?flag_pay_product=" + payRequest.pay_product;
	}
}
