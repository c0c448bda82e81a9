/*
 * Buys a credit transfer through a depository web page. onCreate hides the WebView and sends
 * sessionId, creditId and amount through requestPage, signed with the sessionId.
 * isSuCommandSuccessful then POSTs the returned postData to the returned url inside the WebView. A
 * JS interface, a chrome client and a long-click listener are attached before anything loads.
 */
package com.alvotro.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 购买债权: 取得存管页面的地址和表单后在页面里完成.
 */
@ActivityTitle(title = R.string.hf_claims_invest_title)
public class HfClaimsInvestActivity extends HfWebActivity {
	ProgressBar progressBar;
	private WebView webView;

	public static void start(Context context, String creditId, String amount) {
		Intent intent = new Intent(context, HfClaimsInvestActivity.class);
		intent.putExtra("creditId", creditId);
		intent.putExtra("amount", amount);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hf_money_inverst);
		progressBar = viewFinder.findView(R.id.pb_jd);
		webView = setUpWebView(R.id.wv_tz, new HfClaimsInvestJsInterface(this));
		webView.setWebChromeClient(new HfClaimsInvestChromeClient(this));
		webView.setOnLongClickListener(new HfClaimsInvestLongClickListener(this));
		// Hidden from the start; showWebView(true) is what reveals it.
		showWebView(false);
		String sessionId = sessionId();
		Map<String, String> params = new HashMap<String, String>();
		params.put("sessionId", sessionId);
		params.put("creditId", getIntent().getStringExtra("creditId"));
		params.put("amount", getIntent().getStringExtra("amount"));
		// The sessionId serves both as a parameter and as the signature source.
		requestPage("https://app.lending.example/credit/transferInvest", params, sessionId, new HfClaimsInvestSubscriber(this, activity, true));
	}

	void showWebView(boolean show) {
		webView.setVisibility(show ? View.VISIBLE : View.GONE);
	}

	/** 提交存管表单 */
	void isSuCommandSuccessful(String body) {
		JSONObject data = JSON.parseObject(body).getJSONObject("returnData");
		String postData = data.getString("postData");
		// Missing postData posts an empty body; getBytes uses the platform default charset, which
		// is UTF-8 on Android.
		webView.postUrl(data.getString("url"), postData == null ? new byte[0] : postData.getBytes());
	}
}
