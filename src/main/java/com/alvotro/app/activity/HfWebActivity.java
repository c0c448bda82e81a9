package com.alvotro.app.activity;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.api.ApiSubscriber;
import com.alvotro.app.data.UserInfoDao;

import java.util.Map;

/**
 * What the depository web pages (开户, 充值, 提现, 投资, 购买债权) share: the WebView with JS on, the
 * signed-in user's sessionId and the request for the page.
 */
abstract class HfWebActivity extends BaseActivity {

	// 开 JS 的 WebView; 有接口时以 "android" 挂上, 给页面回调
	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	WebView setUpWebView(int id, Object jsInterface) {
		WebView webView = viewFinder.findView(id);
		webView.getSettings().setJavaScriptEnabled(true);
		if (jsInterface != null) {
			// Exposed under the name "android", so page scripts call its methods as
			// window.android.
			webView.addJavascriptInterface(jsInterface, "android");
		}
		return webView;
	}

	String sessionId() {
		UserInfoDao users = UserInfoDao.getInstance(this);
		// "" when no user is stored. Callers still send it and sign with it.
		return users.queryUsers().size() > 0 ? users.queryUsers().get(0).getSessionId() : "";
	}

	// 取存管页面: 参数加上 clientType, 签名为 sign + "ANDROID"
	void requestPage(String url, Map<String, String> params, String sign, ApiSubscriber<String> subscriber) {
		// Writes into the caller's map. The signature covers only sign + "ANDROID", not the other
		// parameters.
		params.put("clientType", "ANDROID");
		addSubscription(ApiClient.getInstance().createService(ApiService.class)
				.postJson(url, ApiClient.buildRequestBody(params, sign + "ANDROID"))
				.compose(ApiClient.<String>createTransformer())
				.subscribe(subscriber));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unsubscribeAll();
	}
}
