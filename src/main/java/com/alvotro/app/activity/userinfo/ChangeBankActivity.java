/*
 * Screen where the user enters a password and taps next to post an unbind request with the stored
 * session id. The field's text colors the button green or gray, the click sends only non-blank
 * text, and the reply shows its message and closes the screen when its code is "0".
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil;

import java.util.HashMap;

@ActivityConfig(bgResId = R.string.change_bank_title)
public class ChangeBankActivity extends BaseActivity{

	@Bind(R.id.et_yuanpwd)
	EditText et_yuanpwd;
	@Bind(R.id.btn_next)
	Button btn_next;

	private UserInfoDao userInfoManager;
	private UserInfoDao bankManager;
	/**
	 * Set in onCreate from the first stored user; stays null when none is stored.
	 */
	private String sessionId;

	public static void start(Context activity) {
		Intent intent = new Intent(activity, ChangeBankActivity.class);
		activity.startActivity(intent);
	}

	private void requestUnbindBankCard(final String sessionId, final String pwd) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("sessionId", sessionId);
		params.put("pwd", pwd);
		params.put("clientType", "ANDROID");
		addSubscription(ApiClient.getInstance().createService(ApiService.class)
				.postJson("https://app.service.example/unbindBankCard", ApiClient.buildRequestBody(params, sessionId + "ANDROID"))
				.compose(ApiClient.createTransformer())
				.subscribe(new ChangeBankSubscriber(ChangeBankActivity.this, activity, true)));
	}

	/**
	 * The message is shown for every reply; the screen finishes only when returnData.code is "0".
	 */
	protected void isSuCommandSuccessful(String response) {
		JSONObject jsonObject = JSON.parseObject(response);
		JSONObject returnData = jsonObject.getJSONObject("returnData");
		ToastUtil.showToast(activity, returnData.getString("msg"));
		if (returnData.getString("code").equals("0")) {
			finish();
		}
	}

	@OnTextChanged(value = R.id.et_yuanpwd, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
	void afterTextChangedTel(Editable s) {
		if (!FormatUtil.isBlank(s.toString())) {
			btn_next.setBackgroundResource(R.drawable.recharge_green);
		} else {
			btn_next.setBackgroundResource(R.drawable.recharge_gray);
		}
	}

	@OnClick({R.id.btn_next})
	void click(View view) {
		switch (view.getId()) {
			case R.id.btn_next:
				if (!FormatUtil.isBlank(et_yuanpwd.getText().toString())) {
					requestUnbindBankCard(sessionId, et_yuanpwd.getText().toString());
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_bank);
		ButterKnife.bind(activity);

		bankManager = UserInfoDao.getInstance(this);
		userInfoManager = UserInfoDao.getInstance(this);
		// Only the first stored user is read.
		if (userInfoManager.queryUsers().size() > 0) {
			sessionId = userInfoManager.queryUsers().get(0).getSessionId();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(activity);
		// Pending requests are dropped along with the view bindings.
		unsubscribeAll();
	}
}
