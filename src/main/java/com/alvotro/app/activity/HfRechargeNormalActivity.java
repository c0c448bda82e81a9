package com.alvotro.app.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.R;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.http.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 充值: 取得存管充值页面后在页面里完成, 页面结束时由 JS 回到首页.
 */
@ActivityTitle(title = R.string.hf_recharge_title)
public class HfRechargeNormalActivity extends BaseActivity {
	Dialog progressDialog;
	private WebView webView;
	private boolean requestSuccess;

	public static void start(Context context, String money) {
		Intent intent = new Intent(context, HfRechargeNormalActivity.class);
		intent.putExtra("money", money);
		context.startActivity(intent);
	}

	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_recharge);
		progressDialog = new LoadingDialog(this);
		webView = viewFinder.findView(R.id.wv_cz);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new HfRechargeJsBridge(this), "android");
		webView.setWebViewClient(new HfRechargeNormalWebViewClient(this));
		webView.setOnLongClickListener(new HfRechargeNormalLongClickListener(this));
		UserInfoDao users = UserInfoDao.getInstance(this);
		String sessionId = users.queryUsers().size() > 0 ? users.queryUsers().get(0).getSessionId() : "";
		Map<String, String> params = new HashMap<String, String>();
		params.put("sessionId", sessionId);
		params.put("money", getIntent().getStringExtra("money"));
		params.put("clientType", "ANDROID");
		addSubscription(ApiClient.getInstance().createService(ApiService.class)
				.postJson("https://app.service.example/srBankMobileRecharge", ApiClient.buildRequestBody(params, sessionId + "ANDROID"))
				.compose(ApiClient.<String>createTransformer())
				.subscribe(new HfRechargeCallback(this, activity, true)));
	}

	void setRequestSuccess(boolean success) {
		requestSuccess = success;
	}

	void handleResponse(String response) {
		webView.loadUrl(JSON.parseObject(response).getJSONObject("returnData").getString("url"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unsubscribeAll();
	}
}
