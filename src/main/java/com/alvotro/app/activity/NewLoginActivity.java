/*
 * First login step: reads a phone number, checks its format locally, then posts it to the
 * check-phone endpoint and hands the reply to a NewLoginCheckCallback that also gets the phone.
 * start and launch differ only in the login_type extra, "0" or "1", which onCreate stores in
 * loginType. The layout must be set before ButterKnife.bind so the bound ids exist. onDestroy
 * unbinds the views and releases pending requests.
 */
package com.alvotro.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvotro.app.R;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.utils.PhoneValidator;
import com.alvotro.app.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录第一步: 输入手机号. 已注册的号码去输入密码, 未注册的去注册.
 */
public class NewLoginActivity extends BaseActivity {

	@Bind(R.id.new_login_et)
	EditText new_login_et;
	@Bind(R.id.new_login_clear)
	ImageView new_login_clear;
	@Bind(R.id.btn_next)
	Button btn_next;

	// 登录后: "1" 进首页, 其它回到原来的页面
	String loginType;

	public static void start(Context context) {
		Intent intent = new Intent(context, NewLoginActivity.class);
		intent.putExtra("login_type", "0");
		context.startActivity(intent);
	}

	/** 退出登录后重新登录, 登录后进首页 */
	public static void launch(Context context) {
		Intent intent = new Intent(context, NewLoginActivity.class);
		intent.putExtra("login_type", "1");
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_register);
		ButterKnife.bind(activity);
		loginType = getIntent().getStringExtra("login_type");
	}

	@OnClick({ R.id.new_login_iv, R.id.new_login_clear, R.id.btn_next })
	void onclick(View v) {
		switch (v.getId()) {
		case R.id.new_login_iv:
			finish();
			break;
		case R.id.new_login_clear:
			new_login_et.setText("");
			break;
		case R.id.btn_next:
			// Leading and trailing spaces are dropped before validation and before the number is
			// sent.
			String phone = new_login_et.getText().toString().trim();
			if (!PhoneValidator.isValidPhone(phone)) {
				ToastUtil.showToast(activity, "请输入正确的手机号");
			} else {
				checkPhone(phone);
			}
			break;
		default:
			break;
		}
	}

	/** 查询手机号是否已注册 */
	private void checkPhone(String phone) {
		LoadingHelper.showLoading(activity);
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("clientType", "ANDROID");
		addSubscription(ApiClient.getInstance().createService(ApiService.class)
				.postJson("https://app.lender.example/user/checkPhone", ApiClient.buildRequestBody(params, phone + "ANDROID"))
				.compose(ApiClient.<String>createTransformer())
				.subscribe(new NewLoginCheckCallback(this, activity, false, phone)));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Views are unbound and subscriptions released only after super.onDestroy has run.
		ButterKnife.unbind(activity);
		unsubscribeAll();
	}
}
