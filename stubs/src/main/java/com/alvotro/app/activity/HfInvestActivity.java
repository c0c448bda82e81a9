// TEMPORARY (w2C): stands in for HfInvestActivity of area w2A so that w2C builds alone; delete it when w2A is merged.
package com.alvotro.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class HfInvestActivity extends Activity {
	public static void start(Context context, String url, String postData, String title) {
		Intent intent = new Intent(context, HfInvestActivity.class);
		intent.putExtra("url", url);
		intent.putExtra("postData", postData);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}
}
