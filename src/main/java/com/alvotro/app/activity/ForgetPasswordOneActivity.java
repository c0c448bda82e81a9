/*
 * Collects a phone number and an SMS code for the first step of password recovery. Both buttons
 * first require a valid trimmed phone. The send button starts a 60-count timer on a one-thread
 * scheduler and requests a code. The next button requires a non-blank code and asks the server
 * about the phone; a reply whose returnCode is "10002" makes isSuCommandSuccessful submit phone,
 * code and the returned id to checkCaptcha. Every request goes through post, which adds clientType
 * and signs with phone + "ANDROID", and onDestroy drops pending requests and stops the timer.
 */
package com.alvotro.app.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.R;
import com.alvotro.app.api.ApiClient;
import com.alvotro.app.api.ApiService;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.PhoneValidator;
import com.alvotro.app.utils.ToastUtil;
import com.alvotro.app.utils.ToastUtil2;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 找回密码第一步: 手机号和短信验证码.
 */
@ActivityTitle(title = R.string.forget_password_title)
public class ForgetPasswordOneActivity extends BaseActivity implements View.OnClickListener {

	EditText phoneInput;
	EditText codeInput;
	Button sendCodeButton;
	TextView errorText;
	/**
	 * Seconds left on the resend timer; sendCode sets it back to 60 on every send.
	 */
	int countdown;
	Handler timerHandler = new ForgetPasswordCountdownHandler(this);
	/**
	 * One worker thread, so the countdown task runs off the UI thread; onDestroy shuts it down.
	 */
	private ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
	/**
	 * Latest scheduled countdown; it stays null until the first send, which is why cancelCountdown
	 * checks it.
	 */
	private ScheduledFuture<?> countdownTask;

	public static void start(Context context, String phone) {
		Intent intent = new Intent(context, ForgetPasswordOneActivity.class);
		intent.putExtra("to_tel", phone);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_forgetpasswordone);
		phoneInput = viewFinder.findView(R.id.tv_newtel);
		codeInput = viewFinder.findView(R.id.et_code);
		sendCodeButton = viewFinder.findView(R.id.btn_yzm);
		errorText = viewFinder.findView(R.id.tv_yz_time);
		phoneInput.setText(getIntent().getStringExtra("to_tel"));
		sendCodeButton.setOnClickListener(this);
		viewFinder.findView(R.id.btn_next).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String phone = phoneInput.getText().toString().trim();
		// Checked before the switch, so the next button also refuses an invalid phone, not only
		// the send button.
		if (!PhoneValidator.isValidPhone(phone)) {
			ToastUtil.showToast(activity, "请输入正确的手机号");
			return;
		}
		switch (v.getId()) {
		case R.id.btn_yzm:
			sendCode(phone);
			break;
		case R.id.btn_next:
			String code = codeInput.getText().toString().trim();
			if (FormatUtil.isBlank(code)) {
				ToastUtil.showToast(activity, "请输入短信验证码");
			} else {
				checkPhone(phone, code);
			}
			break;
		default:
			break;
		}
	}

	private void post(String url, Map<String, String> params, String signSource, rx.Subscriber<String> subscriber) {
		// This adds to the caller's map. The signature source is signSource + "ANDROID", so a
		// phone passed as signSource signs as that phone followed by ANDROID.
		params.put("clientType", "ANDROID");
		// Kept through addSubscription so that unsubscribeAll in onDestroy drops a reply that
		// arrives after the page is gone.
		addSubscription(ApiClient.getInstance().createService(ApiService.class)
				.postJson(url, ApiClient.buildRequestBody(params, signSource + "ANDROID"))
				.compose(ApiClient.<String>createTransformer()).subscribe(subscriber));
	}

	/** 发送短信验证码, 同时开始倒计时 */
	private void sendCode(String phone) {
		// The timer starts and the button is disabled before the request goes out, and neither
		// waits for its result.
		countdown = 60;
		sendCodeButton.setEnabled(false);
		errorText.setVisibility(View.VISIBLE);
		// First run one second after sending, then one second after each run ends; with a fixed
		// delay, a slow run pushes the next one back.
		countdownTask = scheduler.scheduleWithFixedDelay(new ForgetPasswordOneCountdownTask(this), 1, 1, TimeUnit.SECONDS);
		Map<String, String> params = new HashMap<String, String>();
		params.put("sendAddress", phone);
		params.put("sendWay", "");
		post("https://app.lender.example/user/sendCaptcha", params, phone,
				new ForgetPasswordOneSendCodeSubscriber(this, activity, false, phone, codeInput.getText().toString().trim()));
	}

	/** 手机号须已注册 */
	private void checkPhone(String phone, String code) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("phone", phone);
		post("https://app.lender.example/user/checkPhone", params, phone, new ForgetPasswordOneResultSubscriber(this, activity, true));
	}

	void isSuCommandSuccessful(String bodyJson) {
		String returnCode = JSON.parseObject(bodyJson).getString("returnCode");
		// Only "10002" goes on to the captcha check; every other code shows the no-user toast.
		if ("10002".equals(returnCode)) {
			String id = JSON.parseObject(bodyJson).getJSONObject("returnData").getString("id");
			// The id comes from returnData, while phone and code are read from the fields again at
			// this moment, not taken from the earlier request.
			checkCaptcha(phoneInput.getText().toString().trim(), codeInput.getText().toString().trim(), id);
		} else {
			ToastUtil2.showToast(activity, R.drawable.operatefailure, R.string.forget_password_no_user);
		}
	}

	/** 校验短信验证码 */
	void checkCaptcha(String phone, String code, String captchaId) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("sendAddress", phone);
		params.put("code", code);
		params.put("id", captchaId);
		post("https://api.savings-app.example/user/checkCaptcha", params, phone,
				new ForgetPasswordOneCheckSubscriber(this, activity, true, phone));
	}

	void cancelCountdown() {
		if (countdownTask != null) {
			// false lets a run already in progress finish; only later runs are stopped.
			countdownTask.cancel(false);
		}
	}

	void resetSendButton() {
		// Restores the label and allows sending again; it touches views, so it must run on the UI
		// thread.
		sendCodeButton.setText(R.string.get_code);
		sendCodeButton.setEnabled(true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Requests are dropped first so no reply reaches the closed page; shutdown after the
		// cancel lets the scheduler's thread end.
		unsubscribeAll();
		cancelCountdown();
		scheduler.shutdown();
	}
}
