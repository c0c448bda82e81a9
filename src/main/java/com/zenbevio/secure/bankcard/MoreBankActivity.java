/*
 * Shows a web page of banks in a WebView, with a URL built from the current PayInfo and an
 * optional BankItem passed in the intent. onCreate wires the page and chrome clients, builds the
 * URL, logs it with the token value masked and loads it. With a BankItem the bank-list page is
 * requested with a hashcode of card type plus bank code; without one the more page is used. Back
 * steps through web history except on the more page, where it closes the page.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import com.zenbevio.secure.constant.PayChannel;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.payform.MoreBankLayout;
import com.zenbevio.secure.payform.PayResources.IdRes;
import com.zenbevio.secure.util.LogUtil;
import com.zenbevio.secure.util.PayInfoHolder;

public class MoreBankActivity extends BasePage {

	/**
	 * Null when the intent carries no EXTRA_SUPPORT_BANKITEM; this decides which page is loaded.
	 */
	private BankItem bankItem = null;
	WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(new MoreBankLayout(activity));

		bankItem = activity.getIntent().getParcelableExtra("EXTRA_SUPPORT_BANKITEM");
		webView = (WebView) findView(IdRes.WEB_VIEW);
		setTitleBarVisibility(View.VISIBLE);
		setTitle("");
		setTitleButtonVisible(false);
		// 设置webView参数
		webView.setWebViewClient(new PageWebViewClient(this));
		webView.setWebChromeClient(new AlertChromeClient(this));
		// 拿到url，加载
		String urlString = buildMoreBankUrl();
		// 日志中隐去 token
		LogUtil.log("HttpRequest", "\"更多\"请求URL:" + urlString.replaceAll("token=[^&]*", "token=***"));
		webView.loadUrl(urlString);
	}

	String buildMoreBankUrl() {
		// Needs a PayInfo under payInfoKey; BasicInfo and PayRequest may each be null, in which
		// case the empty or default values below are kept.
		PayInfo actPayInfo = PayInfoHolder.getPayInfo(activity.payInfoKey);
		BasicInfo basicInfo = actPayInfo.getBasicInfo();
		PayRequest payRequest = actPayInfo.getPayRequest();

		String token = "";
		if (basicInfo != null) {
			token = basicInfo.token;
		}
		String oid_partener = "";
		// Defaults to the test host when there is no PayRequest.
		boolean isTestMode = true;
		if (payRequest != null) {
			oid_partener = payRequest.oid_partner;
			isTestMode = payRequest.isTestMode;
		}
		String t = "" + System.currentTimeMillis();
		String pro_id = PayChannel.PHONE_CHNL.getCode();
		String flag_pay_product = "";
		String show_item_flag = "0";
		if (payRequest != null) {
			pro_id = payRequest.pay_chnl;
			flag_pay_product = payRequest.pay_product;
			// Products "6" and "7" are sent as flag_pay_product 1; for example "7" gives
			// flag_pay_product=1, while "2" stays 2.
			if (payRequest.pay_product.equals("6")
					|| payRequest.pay_product.equals("7")) {
				flag_pay_product = "1";
			}
		}
		// show_item_flag is always 0, and t is the current time in milliseconds, so each built URL
		// differs.
		String url = "?token=" + token + "&pro_id=" + pro_id + "&oid_partener="
				+ oid_partener + "&flag_pay_product=" + flag_pay_product
				+ "&t=" + t + "&show_item_flag=" + show_item_flag;
		String webUrl = "";
		String hashcode = "";
		if (bankItem != null) {
			// For example cardtype "1" and bankcode "0102" give &hashcode=10102, appended after
			// all other parameters.
			hashcode = "&hashcode=" + bankItem.cardtype + bankItem.bankcode;
			webUrl = (isTestMode ? "https://test.pay-sdk.example/h5"
					: "https://wap.pay-sdk.example")
					+ "/bank_list_notitle.html";
		} else {
			webUrl = (isTestMode ? "https://test.pay-sdk.example/h5"
					: "https://wap.pay-sdk.example") + "/more.html";
		}
		url = webUrl + url + hashcode;
		return url;
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Only the back key with web history available is consumed; otherwise false is returned so
		// default handling applies.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			handled = true;
		}
		return handled;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onBackPressed() {
		// On the more page back closes the page even when the WebView still has history.
		if (webView != null && webView.canGoBack()
				&& !webView.getUrl().contains("more.html")) {
			webView.goBack();
		} else {
			finishPage();
		}
	}
}
