/*
 * Builds a token pay request from the session's order, copying partner, user, product and amount,
 * and starts TokenSignInitCallback with it. That task reports back through onSignSuccess or
 * onSignFailed. Each of these stores a PayResult in the PayInfo and closes the page.
 */
package com.zenbevio.secure.bankcard;

import android.os.Bundle;

import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.model.RequestBeans.TokenPayRequest;
import com.zenbevio.secure.model.TokenSignInitDomain;
import com.zenbevio.secure.util.PayInfoHolder;

import org.json.JSONObject;

/**
 * Signs the order with the user's token (TokenSignInitCallback, then TokenSignInitTask); once signed
 * the sign-init answer becomes the pay result (a refused step's answer otherwise) and the page closes.
 */
public class TokenSignActivity extends BasePage {

	/**
	 * This is set in onCreate, and both callbacks read it, so neither callback may run before
	 * onCreate.
	 */
	PayInfo payInfo;
	TokenPayRequest payRequest;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		payInfo = PayInfoHolder.getPayInfo(activity.payInfoKey);
		payRequest = new TokenPayRequest();
		payRequest.oid_partner = payInfo.getPayRequest().oid_partner;
		payRequest.oid_userno = payInfo.getPayRequest().oid_userno;
		payRequest.pay_product = payInfo.getPayRequest().pay_product;
		payRequest.money_order = payInfo.getPayRequest().money_order;
		BasicInfo basicInfo = payInfo.getBasicInfo();
		// With no BasicInfo the token is sent as an empty string instead of failing on null.
		payRequest.token = basicInfo != null ? basicInfo.token : "";
		new TokenSignInitCallback(this, activity, payRequest).startTask();
	}

	void onSignSuccess(TokenSignInitDomain domain) {
		payInfo.setPayResult(new PayResult(domain.json.toString()));
		finishPage();
	}

	void onSignFailed(JSONObject response) {
		payInfo.setPayResult(new PayResult(response.toString()));
		finishPage();
	}
}
