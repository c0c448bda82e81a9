/*
 * Shows a web page's JavaScript alert text as a short toast on the owning MoreBankActivity, then
 * passes the alert on to the default WebChromeClient handling and returns its result.
 */
package com.zenbevio.secure.bankcard;

import android.text.TextUtils;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.zenbevio.secure.util.CommonUtils;

class AlertChromeClient extends WebChromeClient {

	final MoreBankActivity page;

	AlertChromeClient(MoreBankActivity p) {
		super();
		page = p;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, final String message, JsResult result) {
		// Empty or null alert text shows no toast, but the alert still reaches the default
		// handling below.
		if (!TextUtils.isEmpty(message))
			CommonUtils.showToast(page.activity, message, Toast.LENGTH_SHORT);
		return super.onJsAlert(view, url, message, result);
	}

}
