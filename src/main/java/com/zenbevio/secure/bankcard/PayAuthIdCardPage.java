package com.zenbevio.secure.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.payform.PayResources.IdRes;
import com.zenbevio.secure.payform.PayResources.StringRes;
import com.zenbevio.secure.payform.TipLayout;
import com.zenbevio.secure.task.BaseTask;
import com.zenbevio.secure.util.PayInfoHolder;
import com.zenbevio.secure.widget.IDNumberEdit;

import org.json.JSONObject;

/**
 * "PayAuthIdCard": the ID-number check of a forgotten gesture pattern (PatternLockPage's request 2).
 * The server compares the number with the holder of the user's bound cards; on a match the page
 * returns RESULT_OK with the number as intent_id_no.
 */
public class PayAuthIdCardPage extends BasePage implements View.OnClickListener {

	private IDNumberEdit idEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		idEdit = new IDNumberEdit(activity);
		setContentView(new TipLayout(activity, idEdit, false, "下一步"));
		setTitle("验证身份");
		((TextView) findView(IdRes.tipText)).setText(StringRes.ID_NUMBER_HINT);
		findView(IdRes.submitButton).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Blanks removed, so the server gets the bare number.
		final String idNo = idEdit.toStringWithoutBlank();
		// idNo is final so the task's callback returns the same number that was sent.
		new BaseTask(activity, PayInfoHolder.getPayInfo(activity.payInfoKey), null, StringRes.verifyingCardTip,
				"/auth/idcard", "id_no") {
			@Override
			public void onSuccess(JSONObject response) {
				// Only on success does the page return, with the number as intent_id_no for the
				// caller.
				activity.setResult(Activity.RESULT_OK, new Intent().putExtra("intent_id_no", idNo));
				finishPage();
			}
		}.startTask(idNo);
	}
}
