/*
 * Posts the drawn pattern to /pattern/check through BaseTask. On success the activity returns
 * RESULT_OK and the page closes; on an error the drawn pattern is wiped so the user can draw
 * again.
 */
package com.zenbevio.secure.bankcard;

import android.app.Activity;
import android.content.Context;

import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.BaseTask;

import org.json.JSONObject;

/** Checks a drawn pattern against the saved one: args [pattern]; a wrong one is cleared. */
class PatternSetTask extends BaseTask {

	final PatternLockPage page;
	final String pattern;

	PatternSetTask(PatternLockPage p, Context context, PayInfo payInfo, String desc, String pattern) {
		super(context, payInfo, null, desc, "/pattern/check", "pattern");
		page = p;
		this.pattern = pattern;
	}

	@Override
	public void onSuccess(JSONObject response) {
		page.activity.setResult(Activity.RESULT_OK);
		page.finishPage();
	}

	@Override
	public void onError(JSONObject response, String retCode, String retMsg) {
		// BaseTask's own error handling runs first, and only then is the pattern view reset.
		super.onError(response, retCode, retMsg);
		page.patternView.clearPattern();
	}
}
