/*
 * Recharges through a depository page. onCreate sends the stored sessionId and the money extra
 * through requestPage. On a reply, handleResponse loads returnData.url into the WebView. Page
 * scripts reach HfRechargeJsBridge under the name "android", and a custom WebViewClient and a
 * long-click listener are attached.
 */
package com.alvotro.app.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.R;
import com.alvotro.app.http.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值: 取得存管充值页面后在页面里完成, 页面结束时由 JS 回到首页.
 */
@ActivityTitle(title = R.string.hf_recharge_title)
public class HfRechargeNormalActivity extends HfWebActivity {
	Dialog progressDialog;
	private WebView webView;
	private boolean requestSuccess;

	public static void start(Context context, String money) {
		Intent intent = new Intent(context, HfRechargeNormalActivity.class);
		intent.putExtra("money", money);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_recharge);
		// The dialog is created here, once per page.
		progressDialog = new LoadingDialog(this);
		webView = setUpWebView(R.id.wv_cz, new HfRechargeJsBridge(this));
		webView.setWebViewClient(new HfRechargeNormalWebViewClient(this));
		webView.setOnLongClickListener(new HfRechargeNormalLongClickListener(this));
		// The first stored user's sessionId, used both as a parameter and as the signature source.
		String sessionId = sessionId();
		Map<String, String> params = new HashMap<String, String>();
		params.put("sessionId", sessionId);
		params.put("money", getIntent().getStringExtra("money"));
		requestPage("https://app.service.example/srBankMobileRecharge", params, sessionId, new HfRechargeCallback(this, activity, true));
	}

	void setRequestSuccess(boolean success) {
		requestSuccess = success;
	}

	void handleResponse(String response) {
		// A reply without returnData throws a NullPointerException at this line.
		webView.loadUrl(JSON.parseObject(response).getJSONObject("returnData").getString("url"));
	}
}
