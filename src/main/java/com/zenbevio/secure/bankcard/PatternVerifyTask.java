/*
 * Sends the pattern and ID number to /pattern/save as the "pattern" and "id_no" fields. On success
 * the activity returns RESULT_OK and the page closes; errors get BaseTask's default handling.
 */
package com.zenbevio.secure.bankcard;

import android.app.Activity;
import android.content.Context;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.BaseTask;

import org.json.JSONObject;

/** Saves the gesture pattern drawn twice: args [pattern, ID number]. */
class PatternVerifyTask extends BaseTask {

	final PatternLockPage page;

	PatternVerifyTask(PatternLockPage p, Context context, PayInfo payInfo, String desc) {
		super(context, payInfo, null, desc, "/pattern/save", "pattern", "id_no");
		page = p;
	}

	@Override
	public void onSuccess(JSONObject response) {
		page.activity.setResult(Activity.RESULT_OK);
		page.finishPage();
	}
}
