/*
 * Second step of password recovery: the user types a new password twice, and an eye icon next to
 * each field toggles masking. Finish requires 6 to 20 characters and two equal entries. It then
 * sends the phone from the "to_tel" extra together with PasswordEncoder's output, signed with
 * phone + encoded password + "ANDROID". A reply with returnCode "0" shows success, opens the login
 * page and closes this one; any other reply shows its returnMsg.
 */
package com.alvotro.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.R;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.security.PasswordEncoder;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 找回密码第二步: 设置新密码.
 */
@ActivityTitle(title = R.string.forget_password_title)
public class ForgetPasswordTwoActivity extends BaseActivity {

	@Bind(R.id.view_password)
	EditText view_password;
	@Bind(R.id.view_passwordtwo)
	EditText view_passwordtwo;
	@Bind(R.id.login_ib_eyes_one)
	ImageView login_ib_eyes_one;
	@Bind(R.id.login_ib_eyes_two)
	ImageView login_ib_eyes_two;
	@Bind(R.id.btn_finish)
	Button btn_finish;

	private String phone;

	public static void start(Context context, String phone) {
		Intent intent = new Intent(context, ForgetPasswordTwoActivity.class);
		intent.putExtra("to_tel", phone);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_forgetpasswordtwo);
		// Binding comes after setContentView so the views already exist; onDestroy unbinds.
		ButterKnife.bind(activity);
		phone = getIntent().getStringExtra("to_tel");
	}

	@OnClick({ R.id.login_ib_eyes_one, R.id.login_ib_eyes_two, R.id.btn_finish })
	void onclick(View v) {
		switch (v.getId()) {
		case R.id.login_ib_eyes_one:
			toggle(view_password);
			break;
		case R.id.login_ib_eyes_two:
			toggle(view_passwordtwo);
			break;
		case R.id.btn_finish:
			String password = view_password.getText().toString();
			// Length counts the untrimmed text: "12345" fails, "123456" passes, and 21 characters
			// fail; the blank check runs first.
			if (FormatUtil.isBlank(password) || password.length() < 6 || password.length() > 20) {
				ToastUtil.showToast(activity, "请输入6-20位新密码");
			} else if (!password.equals(view_passwordtwo.getText().toString())) {
				ToastUtil.showToast(activity, "两次输入的密码不一致");
			} else {
				// Only the encoded form goes into the request; the typed text itself is not put in
				// params.
				resetPassword(phone, PasswordEncoder.encode(password));
			}
			break;
		default:
			break;
		}
	}

	private void toggle(EditText edit) {
		// Masked means the current method is a PasswordTransformationMethod; a field with any
		// other method, or none, becomes masked.
		boolean hidden = edit.getTransformationMethod() instanceof PasswordTransformationMethod;
		edit.setTransformationMethod(hidden ? HideReturnsTransformationMethod.getInstance()
				: PasswordTransformationMethod.getInstance());
	}

	private void resetPassword(String phone, String password) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		params.put("password", password);
		params.put("clientType", "ANDROID");
		// The subscription is kept so that onDestroy's unsubscribeAll drops a late reply.
		addSubscription(ApiClient.getInstance().createService(ApiService.class)
				.postJson("https://app.lender.example/user/resetPassword", ApiClient.buildRequestBody(params, phone + password + "ANDROID"))
				.compose(ApiClient.<String>createTransformer())
				.subscribe(new ForgetPasswordTwoSubscriber(this, activity, true)));
	}

	void isSuCommandSuccessful(String bodyJson) {
		// Only "0" counts as success; finishing after starting the login page takes this page off
		// the back stack.
		if ("0".equals(JSON.parseObject(bodyJson).getString("returnCode"))) {
			ToastUtil.showToast(activity, "密码修改成功,请重新登录");
			NewLoginActivity.start(activity);
			finish();
		} else {
			ToastUtil.showToast(activity, JSON.parseObject(bodyJson).getString("returnMsg"));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(activity);
		unsubscribeAll();
	}
}
