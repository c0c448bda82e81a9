package com.zenbevio.secure.bankcard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.payform.PayResources.IdRes;
import com.zenbevio.secure.payform.PayResources.StringRes;
import com.zenbevio.secure.payform.TipLayout;
import com.zenbevio.secure.task.BaseTask;
import com.zenbevio.secure.util.PayInfoHolder;
import com.zenbevio.secure.widget.InputSmsEditText;

import org.json.JSONObject;

/**
 * "PayAuthSms": the SMS check after the ID check (PatternLockPage's request 3). The server sends a
 * code to the phone of the user's bound card and checks the one typed; then the page returns
 * RESULT_OK.
 */
public class PayAuthSmsPage extends BasePage implements View.OnClickListener {

	private InputSmsEditText codeEdit;
	private TextView tipView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		codeEdit = new InputSmsEditText(activity);
		setContentView(new TipLayout(activity, codeEdit, true, "确定"));
		setTitle("验证身份");
		tipView = (TextView) findView(IdRes.tipText);
		tipView.setText(StringRes.CAPTCHA_HINT);
		findView(IdRes.sendSmsButton).setOnClickListener(this);
		findView(IdRes.submitButton).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// "" asks for the code
		final String code = v.getId() == IdRes.submitButton ? codeEdit.getText().toString().trim() : "";
		// Submit with an empty code sends nothing; only the send button asks with an empty one.
		if (v.getId() == IdRes.submitButton && code.length() == 0) {
			return;
		}
		// Both buttons share this task; the code captured above decides which answer handling
		// runs.
		new BaseTask(activity, PayInfoHolder.getPayInfo(activity.payInfoKey), null, null, "/auth/sms",
				"verify_code") {
			@Override
			public void onSuccess(JSONObject response) {
				// The request branch shows the server's message in the tip; only a typed code
				// returns RESULT_OK.
				if (code.length() == 0) {
					tipView.setText(response.optString("ret_msg"));
				} else {
					activity.setResult(Activity.RESULT_OK);
					finishPage();
				}
			}
		}.startTask(code);
	}
}
