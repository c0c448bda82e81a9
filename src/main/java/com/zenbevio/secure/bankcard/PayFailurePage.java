package com.zenbevio.secure.bankcard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.model.PayResult;
import com.zenbevio.secure.payform.PayResources.IdRes;
import com.zenbevio.secure.payform.TipLayout;
import com.zenbevio.secure.util.PayInfoHolder;

/**
 * "PayFailure": the server refused the pay (extras PAY_RESULT_FAILURE, PAY_RESULT_RETCODE,
 * PAY_RESULT_RETMSG). Shows the message and hands the result to the PayInfo; its button closes it.
 */
public class PayFailurePage extends BasePage implements View.OnClickListener {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(new TipLayout(activity, null, false, "确定"));
		setTitle("支付失败");
		// Null if the extra is missing; it is stored as is.
		PayResult result = activity.getIntent().getParcelableExtra("PAY_RESULT_FAILURE");
		// Handed over on create, so the result stands even if the user leaves by back instead of
		// the button.
		PayInfoHolder.getPayInfo(activity.payInfoKey).setPayResult(result);
		((TextView) findView(IdRes.tipText)).setText(activity.getIntent().getStringExtra("PAY_RESULT_RETMSG"));
		findView(IdRes.submitButton).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finishPage();
	}
}
