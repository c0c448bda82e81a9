/*
 * Shows the signed-in user's usable and frozen balances. onCreate takes the session id of the
 * first stored user and posts it, with the client type, to the user-info endpoint. The reply goes
 * to a NewAccountOverviewCallback built with this activity. handleResponse fills the two text
 * views from a reply's returnData. The request is registered with addSubscription, and onDestroy
 * calls unsubscribeAll after super.onDestroy.
 */
package com.alvotro.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户总览: 可用余额和冻结金额.
 */
@ActivityTitle(title = R.string.account_overview_title)
public class NewAccountOverviewActivity extends BaseActivity {
	private TextView usableSumText;
	private TextView freezeSumText;

	public static void start(Context context) {
		context.startActivity(new Intent(context, NewAccountOverviewActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_account_overview);
		usableSumText = viewFinder.findView(R.id.tv_usable_sum);
		freezeSumText = viewFinder.findView(R.id.tv_freeze_sum);
		UserInfoDao users = UserInfoDao.getInstance(this);
		// With no stored user the request still goes out, carrying an empty session id.
		String sessionId = users.queryUsers().size() > 0 ? users.queryUsers().get(0).getSessionId() : "";
		Map<String, String> params = new HashMap<String, String>();
		params.put("sessionId", sessionId);
		params.put("clientType", "ANDROID");
		addSubscription(ApiClient.getInstance().createService(ApiService.class)
				.postJson("https://service.lending.example/user/userInfo", ApiClient.buildRequestBody(params, "ANDROID"))
				.compose(ApiClient.<String>createTransformer())
				.subscribe(new NewAccountOverviewCallback(this, activity, true)));
	}

	void handleResponse(String response) {
		JSONObject json = JSON.parseObject(response);
		UserInfo user = json.getObject("returnData", UserInfo.class);
		// Both views keep their layout text unless returnCode is "0" and returnData parses to a
		// UserInfo; for example, returnCode "1" leaves them unchanged.
		if ("0".equals(json.getString("returnCode")) && user != null) {
			usableSumText.setText(user.getUsableSum());
			freezeSumText.setText(user.getFreezeSum());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unsubscribeAll();
	}
}
