// TEMPORARY (w2C): stands in for InviteRewardActivity of area w2D1 so that w2C builds alone; delete it when w2D1 is merged.
package com.alvotro.app.activity.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class InviteRewardActivity extends Activity {
	public static void start(Context context) {
		context.startActivity(new Intent(context, InviteRewardActivity.class));
	}
}
