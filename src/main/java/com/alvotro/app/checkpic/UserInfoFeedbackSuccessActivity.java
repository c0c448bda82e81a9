/*
 * A confirmation screen shown after feedback is accepted. start launches it from a given Context,
 * and onCreate only sets its layout.
 */
package com.alvotro.app.checkpic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alvotro.app.R;
import com.alvotro.app.activity.ActivityConfig;
import com.alvotro.app.activity.BaseActivity;

@ActivityConfig(bgResId = R.string.feedback_title)
public class UserInfoFeedbackSuccessActivity extends BaseActivity {

	public static void start(Context fromActivity) {
		// FeedbackSubmitTask calls this with the feedback activity as the Context, just before
		// finishing that activity.
		fromActivity.startActivity(new Intent(fromActivity, UserInfoFeedbackSuccessActivity.class));
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_feedback_suceess);
	}
}
