/*
 * Withdraws through a depository page. onCreate sends the stored sessionId and the money extra
 * through requestPage. handleResponse loads returnData.url into a WebView that has a JS bridge
 * named "android", a chrome client and a long-click listener.
 */
package com.alvotro.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现: 取得存管提现页面后在页面里完成, 页面结束时由 JS 回到首页.
 */
@ActivityTitle(title = R.string.hf_tixian_title)
public class HfTiXianActivity extends HfWebActivity {
	ProgressBar progressBar;
	private WebView webView;
	private boolean requestSuccess;

	public static void start(Context context, String money) {
		Intent intent = new Intent(context, HfTiXianActivity.class);
		intent.putExtra("money", money);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_hftixian);
		progressBar = viewFinder.findView(R.id.pb_jd);
		webView = setUpWebView(R.id.wv_tx, new HfTiXianJsBridge(this));
		webView.setWebChromeClient(new HfTiXianChromeClient(this));
		webView.setOnLongClickListener(new HfTiXianLongClickListener(this));
		// The sessionId doubles as the signature source.
		String sessionId = sessionId();
		Map<String, String> params = new HashMap<String, String>();
		params.put("sessionId", sessionId);
		params.put("money", getIntent().getStringExtra("money"));
		requestPage("https://app.example/withdraw", params, sessionId, new HfTiXianCallback(this, activity, true));
	}

	void setRequestSuccess(boolean success) {
		requestSuccess = success;
	}

	void handleResponse(String response) {
		// A reply without returnData throws a NullPointerException at this line.
		webView.loadUrl(JSON.parseObject(response).getJSONObject("returnData").getString("url"));
	}
}
