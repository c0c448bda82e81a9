/*
 * Unlocks the app with a gesture. onCreate shows the first stored user's phone masked and gives
 * the first stored gesture code to a GestureView. login posts the phone and idNo to renew the
 * session. handleResponse on returnCode "0" replaces the stored user with returnData and opens the
 * main page; otherwise it shows returnMsg, wipes stored gestures and users and opens login. Both
 * links ask in a dialog before acting.
 */
package com.alvotro.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.R;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.data.MessageDao;
import com.alvotro.app.data.SignalCodeDao;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.signalcode.GestureView;
import com.alvotro.app.utils.DialogUtil;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 手势密码解锁. EXTRA_TYPE "2": 验证后把结果交回账户安全页; "3": 验证后修改手势密码; 否则验证后登录.
 */
public class LoginSignalCodeActivity extends BaseActivity implements View.OnClickListener {
	public static final String EXTRA_TYPE = "signal_type";

	/**
	 * Static, so each onCreate reassigns them and the DAOs from the most recently created page are
	 * the ones in use.
	 */
	static SignalCodeDao signalCodeDao;
	static UserInfoDao userInfoDao;
	MessageDao messageDao;
	/**
	 * Wrong attempts so far; it starts at 0 for each page.
	 */
	int failCount = 0;
	String fromType;
	GestureView gestureView;
	TextView tipText;

	public static void start(Context context) {
		context.startActivity(new Intent(context, LoginSignalCodeActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_yz_code);
		signalCodeDao = SignalCodeDao.getInstance(this);
		userInfoDao = UserInfoDao.getInstance(this);
		messageDao = MessageDao.getInstance(this);
		// Kept as read from the extra; null when the extra is absent.
		fromType = getIntent().getStringExtra(EXTRA_TYPE);
		tipText = viewFinder.findView(R.id.text_tip);
		TextView phoneText = viewFinder.findView(R.id.text_phone_number);
		// With no stored user or a blank phone, the phone text stays as the layout defines it.
		if (userInfoDao.queryUsers().size() > 0 && !FormatUtil.isBlank(userInfoDao.queryUsers().get(0).getMobilePhone())) {
			phoneText.setText(FormatUtil.maskPhoneMiddle(userInfoDao.queryUsers().get(0).getMobilePhone()));
		}
		// First stored gesture code; with none stored, the view gets an empty code.
		String code = signalCodeDao.querySignalCodes().size() > 0 ? signalCodeDao.querySignalCodes().get(0).getSg_inputcode() : "";
		gestureView = new GestureView(this, true, code, new LoginSignalCodeListener(this));
		((FrameLayout) viewFinder.findView(R.id.gesture_container)).addView(gestureView);
		viewFinder.findView(R.id.text_forget_gesture).setOnClickListener(this);
		viewFinder.findView(R.id.text_other_account).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.text_forget_gesture:
			DialogUtil.showActionDialog(activity, "忘记手势密码,需要重新登录", new LoginSignalCodeClearListener(this));
			break;
		case R.id.text_other_account:
			DialogUtil.showActionDialog(activity, "使用其他账号登录", new LoginSignalCodeCancelListener(this));
			break;
		default:
			break;
		}
	}

	/** 手势正确后用保存的账号重新取得会话 */
	void login(String mobilePhone, String idNo) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("mobilePhone", mobilePhone);
		// A null idNo is sent as an empty string.
		params.put("idNo", idNo == null ? "" : idNo);
		params.put("clientType", "ANDROID");
		// The signature source is mobilePhone + "ANDROID", and the subscription is kept for
		// onDestroy.
		addSubscription(ApiClient.getInstance().createService(ApiService.class)
				.postJson("https://app.lender.example/user/gestureLogin", ApiClient.buildRequestBody(params, mobilePhone + "ANDROID"))
				.compose(ApiClient.<String>createTransformer())
				.subscribe(new LoginSignalCodeCallback(this, activity, true)));
	}

	void handleResponse(String response) {
		JSONObject json = JSON.parseObject(response);
		if ("0".equals(json.getString("returnCode"))) {
			UserInfo user = json.getObject("returnData", UserInfo.class);
			// Clearing before inserting makes the new user replace any stored one.
			userInfoDao.clearUsers();
			userInfoDao.insertUser(user);
			NewMainActivity.start(activity);
		} else {
			// 账号失效: 重新登录
			ToastUtil.showToast(activity, json.getString("returnMsg"));
			// Both stores are wiped so no old gesture or user stays behind for the next start.
			signalCodeDao.clearSignalCodes();
			userInfoDao.clearUsers();
			NewLoginActivity.launch(activity);
		}
		// Runs on both branches, so the page closes after any reply it handles.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unsubscribeAll();
	}
}
