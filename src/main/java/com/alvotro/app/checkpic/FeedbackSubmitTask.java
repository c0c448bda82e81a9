/*
 * Handles the response to the feedback submission. A non-blank body whose returnCode equals "0"
 * opens the success screen and finishes the feedback activity, and any other code shows a failure
 * toast. A blank body, a parse exception or a request failure gives the user no visible feedback.
 */
package com.alvotro.app.checkpic;

import android.content.Context;

import com.alvotro.app.R;
import com.alvotro.app.http.HttpResult;
import com.alvotro.app.http.RequestTask;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.JsonParser;
import com.alvotro.app.utils.ToastUtil2;

class FeedbackSubmitTask extends RequestTask {
	final UserInfoFeedbackActivity activity;

	FeedbackSubmitTask(UserInfoFeedbackActivity activity, Context context, String reqUrl, String uniqueKey, boolean isCancelable) {
		super(context, reqUrl, uniqueKey, isCancelable);
		this.activity = activity;
	}

	@Override
	public void onFailure() {
		//do nothing
	}

	@Override
	public void onSuccess(Object result) {
		HttpResult httpResponse = (HttpResult) result;
		if (!FormatUtil.isBlank(httpResponse.getBody())) {
			JsonParser jp = new JsonParser(httpResponse.getBody());
			try {
				// Comparing with the literal first means a missing returnCode simply counts as a
				// failure.
				if ("0".equals(jp.getString("returnCode"))) {
					UserInfoFeedbackSuccessActivity.start(activity);
					// Finishing after the success screen starts takes the form off the back stack.
					activity.finish();
				} else {
					ToastUtil2.showToast(activity, R.drawable.info, R.string.advise_failure);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
