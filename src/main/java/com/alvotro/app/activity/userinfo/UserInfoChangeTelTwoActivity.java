/*
 * First SMS step of changing the phone number: a code is sent to the current number, which arrives
 * as the "to_tel" extra and is shown masked. A send-code tap encrypts that number with an embedded
 * RSA public key and posts it to sendCaptcha. checkCaptcha posts the number and the typed code for
 * checking, and submission is wired to the right-hand navigation area. A one-thread scheduler and
 * the countdown field drive the send button's countdown, and resetSendButton restores the button.
 */
package com.alvotro.app.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.crypto.RsaEncryptor;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 更换手机号短信认证第一步
 * 
 */
@ActivityConfig(bgResId = R.string.title_change_tel_two)
public class UserInfoChangeTelTwoActivity extends BaseActivity implements
		View.OnClickListener {

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_changetel_sendverifycode:
			try {
				// Without a number from the intent, the tap does nothing and shows no message.
				if (FormatUtil.isBlank(telNumber)) {
					return;
				} else {

					// 手机号经公钥加密后再发送
					String phoneNum = RsaEncryptor.encrypt(telNumber,
							"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDaYJwLZL1UWAp2Waplz/HKIEmlKUIVDWJ5PTJsXgnuaWmzPmXHUrXOmo2kB3jOdV0uG8+7t+TQV07/qysCyqsKDkuCjQIrKXzEgE8tEl8MsF2YQ4TVk2k7EmXu93QxmruYp3XKQekLtAZA4TtVGvySpDsHqTkwWYcU2DMbbXxyVQIDAQAB");
					this.sendCaptcha(phoneNum, "");
				}
			} catch (Exception e) {
				// Encryption or send failures are only printed; no request goes out.
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	public static void launch(Context context, String telNumber) {
		Intent intent = new Intent(context,
				UserInfoChangeTelTwoActivity.class);
		intent.putExtra("to_tel", telNumber);
		context.startActivity(intent);
	}

	/**
	 * Unlike the next step, no phone format check is made here; a blank number is reported before
	 * a blank code.
	 */
	public boolean validateInput(String phoneNum, String codeNum) {
		if (FormatUtil.isBlank(phoneNum)) {
			ToastUtil2.showToast(this, R.drawable.ic_launcher,
					R.string.reg_hint3);
			return false;
		} else if (FormatUtil.isBlank(codeNum)) {
			ToastUtil2.showToast(this, R.drawable.ic_launcher,
					R.string.verifycode_hint);
			return false;
		}
		return true;
	}

	/**
	 * 校验验证码
	 */
	public void checkCaptcha(String tel, String code) {

		List<String[]> params = new ArrayList<String[]>();
		params.add(new String[] { "sendAddress", tel });
		params.add(new String[] { "code", code });
		params.add(new String[] { "clientType", "ANDROID" });
		// The callback's key string is tel plus "ANDROID"; with tel "123" it is "123ANDROID".
		ChangeTelTwoRebindCallback mLoadLatest2 = new ChangeTelTwoRebindCallback(
				this, this, "https://api.savings-app.example/user/checkCaptcha", tel
						+ "ANDROID", true);
		mLoadLatest2.execute(params); // 异步查询

	}

	EditText codeInput;
	Button sendCodeButton;
	String telNumber;
	private TextView maskedTelText;
 

	public void applyNavigationAnnotation() {
		try {
			// Read before the masked text is set below; the key matches launch().
			telNumber = this.getIntent().getStringExtra("to_tel");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The layout must already be set by onCreate, because findView searches it.
		this.sendCodeButton = (Button) viewFinder.findView(R.id.btn_changetel_sendverifycode);
		sendCodeButton.setOnClickListener(this);
		maskedTelText = (TextView) viewFinder.findView(R.id.tv_masked_tel);
		codeInput = (EditText) viewFinder.findView(R.id.et_code);
		if (!FormatUtil.isBlank(telNumber)) {
			maskedTelText.setText(FormatUtil.maskMiddle(telNumber, 3, 4));
		}
	}

	public void sendCaptcha(String sendAddress, String sendWay) {

		List<String[]> params = new ArrayList<String[]>();
		params.add(new String[] { "sendAddress", sendAddress });
		params.add(new String[] { "sendWay", sendWay });
		params.add(new String[] { "clientType", "ANDROID" });
		// The key string joins sendAddress, sendWay and "ANDROID"; when called from onClick,
		// sendAddress is the encrypted number.
		ChangeTelTwoSendCodeCallback mLoadLatest = new ChangeTelTwoSendCodeCallback(
				this, this, "https://api.savings-app.example/user/sendCaptcha", sendAddress
						+ sendWay + "ANDROID", true);
		mLoadLatest.execute(params); // 异步查询

	}

	/**
	 * 倒计时
	 */
	int countdown;
	/**
	 * 定时器目标
	 */
	Handler timerHandler = new ChangeTelTwoHandler(this);
	/**
	 * Single worker thread; ChangeTelTwoCountdown runs on it rather than on the main thread.
	 */
	private ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(
			1);
	/**
	 * 定时器任务
	 */
	private ScheduledFuture<?> countdownTask;

	/**
	 * 启动
	 */
	public void startCountdown() {
		// Ticks start after one second and repeat one second after each run ends. A second call
		// replaces countdownTask, which leaves stopCountdown able to cancel only the newest task.
		countdown = 120;

		countdownTask = scheduler.scheduleWithFixedDelay(
				new ChangeTelTwoCountdown(this), 1, 1, TimeUnit.SECONDS);
	}

	public void stopCountdown() {
		// cancel(false) lets a tick that is already running finish.
		countdown = 120;
		if (countdownTask != null) {
			countdownTask.cancel(false);
		}
	}

	public void resetSendButton() {
		sendCodeButton.setText(R.string.verification_code_get);
		sendCodeButton.setEnabled(true);
		sendCodeButton
				.setBackgroundDrawable(getResources()
						.getDrawable(
								R.drawable.userinfo_change_tel_next_btn_selector));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userinfo_change_tel_next);
		getTopNavigation().getRightTxt().setVisibility(View.VISIBLE);
		getTopNavigation().getRightTxt().setText(
				getResources().getString(R.string.change_tel_next));

		// Runs after setContentView and after the right-hand text is set; the right layout then
		// gets the submit listener.
		applyNavigationAnnotation();
		getTopNavigation().getRightLayout().setOnClickListener(new ChangeTelTwoSubmitListener(this));

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// If no countdown ever started, the executor is not shut down here.
		if (countdownTask != null) {
			// Stop the countdown timer
			countdownTask.cancel(false);
			scheduler.shutdown();
		}
	}

}
