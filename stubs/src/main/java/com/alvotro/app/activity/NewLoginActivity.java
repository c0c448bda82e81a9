// TEMPORARY (w2C): stands in for NewLoginActivity of area w2A so that w2C builds alone; delete it when w2A is merged.
package com.alvotro.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class NewLoginActivity extends Activity {
	public static void start(Context context) {
		context.startActivity(new Intent(context, NewLoginActivity.class));
	}
}
