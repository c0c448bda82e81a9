/*
 * Opens a depository account. The first stored user's phone is sent through requestPage, signed
 * with that phone, and handleResult loads the url from the reply's returnData into a JS-enabled
 * WebView that has no JS interface.
 */
package com.alvotro.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.R;
import com.alvotro.app.data.UserInfoDao;

import java.util.HashMap;
import java.util.Map;

/**
 * 开通银行存管账户: 取得开户页面地址后在页面里完成.
 */
@ActivityTitle(title = R.string.hf_open_account_title)
public class HfOpenAccountActivity extends HfWebActivity {
	private WebView webView;

	public static void start(Context context) {
		context.startActivity(new Intent(context, HfOpenAccountActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_openacc);
		// null means no JS interface is added.
		webView = setUpWebView(R.id.wv_kh, null);
		UserInfoDao users = UserInfoDao.getInstance(this);
		// Takes the first stored user; with no stored user, the phone sent is empty.
		String phone = users.queryUsers().size() > 0 ? users.queryUsers().get(0).getMobilePhone() : "";
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		requestPage("https://app.lender.example/srBankCreateAccount", params, phone, new HfOpenAccountSubscriber(this, activity, true));
	}

	void handleResult(String body) {
		// A reply without returnData throws a NullPointerException at this line.
		webView.loadUrl(JSON.parseObject(body).getJSONObject("returnData").getString("url"));
	}
}
