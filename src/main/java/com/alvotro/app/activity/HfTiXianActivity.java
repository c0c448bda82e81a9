package com.alvotro.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.R;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.data.UserInfoDao;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现: 取得存管提现页面后在页面里完成, 页面结束时由 JS 回到首页.
 */
@ActivityTitle(title = R.string.hf_tixian_title)
public class HfTiXianActivity extends BaseActivity {
	ProgressBar progressBar;
	private WebView webView;
	private boolean requestSuccess;

	public static void start(Context context, String money) {
		Intent intent = new Intent(context, HfTiXianActivity.class);
		intent.putExtra("money", money);
		context.startActivity(intent);
	}

	@SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_hftixian);
		progressBar = viewFinder.findView(R.id.pb_jd);
		webView = viewFinder.findView(R.id.wv_tx);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new HfTiXianJsBridge(this), "android");
		webView.setWebChromeClient(new HfTiXianChromeClient(this));
		webView.setOnLongClickListener(new HfTiXianLongClickListener(this));
		UserInfoDao users = UserInfoDao.getInstance(this);
		String sessionId = users.queryUsers().size() > 0 ? users.queryUsers().get(0).getSessionId() : "";
		Map<String, String> params = new HashMap<String, String>();
		params.put("sessionId", sessionId);
		params.put("money", getIntent().getStringExtra("money"));
		params.put("clientType", "ANDROID");
		addSubscription(ApiClient.getInstance().createService(ApiService.class)
				.postJson("https://app.example/withdraw", ApiClient.buildRequestBody(params, sessionId + "ANDROID"))
				.compose(ApiClient.<String>createTransformer())
				.subscribe(new HfTiXianCallback(this, activity, true)));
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
