/*
 * Second login step: shows the phone from the previous screen, encodes the typed password and
 * posts both to the login endpoint, with a LoginResponseCallback for the reply. handleLoginResult
 * takes a login reply's session id, marks isFirstCirculate and requests the user info with a
 * LoginResultCallback that carries that session id. onLoginSuccess takes the user-info body and
 * session id, replaces the stored user, queues the push alias, resumes push if stopped and may
 * open the main screen before finishing.
 */
package com.alvotro.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.data.MessageDao;
import com.alvotro.app.data.SignalCodeDao;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.security.PasswordEncoder;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.PrefsUtil;
import com.alvotro.app.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录第二步: 输入密码.
 */
@ActivityTitle(title = R.string.login_title)
public class NewLoginTwoActivity extends BaseActivity {

	@Bind(R.id.register_login_phone)
	TextView register_login_phone;
	@Bind(R.id.et_register_password)
	EditText et_register_password;
	@Bind(R.id.register_login_eye)
	ImageView register_login_eye;
	@Bind(R.id.btn_login)
	Button btn_login;

	MessageDao settingStore;
	/**
	 * Its signal-code count decides whether the main-screen intent gets the minesin extra.
	 */
	SignalCodeDao accountStore;
	UserInfoDao userStore;
	private String phone;
	private String loginType;
	/**
	 * Starts false, so the password is masked until the eye icon is first tapped.
	 */
	private boolean passwordVisible;

	// 设置极光推送别名
	Handler handler = new AliasHandler(this);
	final TagAliasCallback aliasCallback = new TagAliasResultCallback(this);

	public static void launch(Context context, String phone, String loginType) {
		Intent intent = new Intent(context, NewLoginTwoActivity.class);
		intent.putExtra("login_phone", phone);
		intent.putExtra("login_type", loginType);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_register_two);
		ButterKnife.bind(activity);
		settingStore = MessageDao.getInstance(this);
		accountStore = SignalCodeDao.getInstance(this);
		userStore = UserInfoDao.getInstance(this);
		// Both extras come from launch; the phone is reused for the login request and for the
		// forgot-password screen.
		phone = getIntent().getStringExtra("login_phone");
		loginType = getIntent().getStringExtra("login_type");
		register_login_phone.setText(phone);
	}

	@OnClick({ R.id.btn_login, R.id.register_login_eye, R.id.login_forrget_password })
	void onclick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			String password = et_register_password.getText().toString();
			// Only a blank password is rejected here; the text is not trimmed before encoding.
			if (FormatUtil.isBlank(password)) {
				ToastUtil.showToast(activity, "请输入登录密码");
			} else {
				login(phone, password);
			}
			break;
		case R.id.register_login_eye:
			// Each tap flips the flag and switches between plain text and masked dots; for
			// example, two taps bring back the mask.
			passwordVisible = !passwordVisible;
			et_register_password.setTransformationMethod(passwordVisible ? HideReturnsTransformationMethod.getInstance()
					: PasswordTransformationMethod.getInstance());
			break;
		case R.id.login_forrget_password:
			ForgetPasswordOneActivity.start(activity, phone);
			break;
		default:
			break;
		}
	}

	private void login(String phone, String password) {
		LoadingHelper.showLoading(activity);
		// Only the encoded form is sent, and the same encoded value goes into buildRequestBody's
		// second argument as phone, then encoded password, then client type.
		String pwd = PasswordEncoder.encode(password);
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", phone);
		params.put("password", pwd);
		params.put("clientType", "ANDROID");
		addSubscription(ApiClient.getInstance().createService(ApiService.class)
				.postJson("https://app.lender.example/user/login", ApiClient.buildRequestBody(params, phone + pwd + "ANDROID"))
				.compose(ApiClient.<String>createTransformer())
				.subscribe(new LoginResponseCallback(this, activity, false)));
	}

	/** 登录成功: 用会话取用户信息 */
	void handleLoginResult(JSONObject json) {
		// Expects returnData to be present; its sessionId is the one later saved with the user.
		String sessionId = json.getJSONObject("returnData").getString("sessionId");
		// Set before the user-info request is made, so the flag is "1" whatever that request
		// returns.
		setIsFirstCirculate("1");
		Map<String, String> params = new HashMap<String, String>();
		params.put("sessionId", sessionId);
		params.put("clientType", "ANDROID");
		addSubscription(ApiClient.getInstance().createService(ApiService.class)
				.postJson("https://service.lending.example/user/userInfo", ApiClient.buildRequestBody(params, "ANDROID"))
				.compose(ApiClient.<String>createTransformer())
				.subscribe(new LoginResultCallback(this, activity, false, sessionId)));
	}

	/** 保存用户, 设置推送别名; 没有手势密码时到首页提示设置 */
	void onLoginSuccess(String body, String sessionId) {
		UserInfo user = JSON.parseObject(body).getObject("returnData", UserInfo.class);
		if (user == null) {
			ToastUtil.showToast(activity, "登录失败,请重试");
			return;
		}
		user.setSessionId(sessionId);
		// Clearing before inserting keeps this user as the first entry of queryUsers, which
		// NewAccountOverviewActivity and MineFragment read as the signed-in user.
		userStore.clearUsers();
		userStore.insertUser(user);
		// The alias is handed to the handler as a message with what 1000 and the user id as obj,
		// rather than being set inline.
		handler.sendMessage(handler.obtainMessage(1000, user.getId()));
		// Resumes push only when it is stopped, so push that is already running is left as is.
		if (JPushInterface.isPushStopped(getApplicationContext())) {
			JPushInterface.resumePush(getApplicationContext());
		}
		// 首页还没打开 (登录是应用的第一个页面, 如忘记手势后) 时也进首页
		if ("1".equals(loginType) || !NewMainActivity.appRunning) {
			// For example, login_type "0" while NewMainActivity.appRunning is true skips this
			// block, and finish alone returns to the screen underneath.
			Intent intent = new Intent(activity, NewMainActivity.class);
			// With no stored signal codes the intent gets minesin set to 1; with one or more it is
			// left out.
			if (accountStore.querySignalCodes().size() == 0) {
				intent.putExtra("minesin", 1);
			}
			startActivity(intent);
		}
		// Finish runs on every path that got a user, whether or not the main screen was started.
		finish();
	}

	// 是否已经走过登录后的首次流程
	void setIsFirstCirculate(String value) {
		PrefsUtil.putString(activity, "isFirstCirculate", value);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(activity);
		unsubscribeAll();
	}
}
