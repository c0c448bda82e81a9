package com.alvotro.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.R;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.data.UserInfoDao;

import java.util.HashMap;
import java.util.Map;

/**
 * 开通银行存管账户: 取得开户页面地址后在页面里完成.
 */
@ActivityTitle(title = R.string.hf_open_account_title)
public class HfOpenAccountActivity extends BaseActivity {
	private WebView webView;

	public static void start(Context context) {
		context.startActivity(new Intent(context, HfOpenAccountActivity.class));
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_openacc);
		webView = viewFinder.findView(R.id.wv_kh);
		webView.getSettings().setJavaScriptEnabled(true);
		UserInfoDao users = UserInfoDao.getInstance(this);
		String phone = users.queryUsers().size() > 0 ? users.queryUsers().get(0).getMobilePhone() : "";
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("clientType", "ANDROID");
		addSubscription(ApiClient.getInstance().createService(ApiService.class)
				.postJson("https://app.lender.example/srBankCreateAccount", ApiClient.buildRequestBody(params, phone + "ANDROID"))
				.compose(ApiClient.<String>createTransformer())
				.subscribe(new HfOpenAccountSubscriber(this, activity, true)));
	}

	void handleResult(String body) {
		webView.loadUrl(JSON.parseObject(body).getJSONObject("returnData").getString("url"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unsubscribeAll();
	}
}
