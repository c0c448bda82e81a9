// TEMPORARY (w2C): stands in for HfClaimsInvestActivity of area w2A so that w2C builds alone; delete it when w2A is merged.
package com.alvotro.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class HfClaimsInvestActivity extends Activity {
	public static void start(Context context, String claimId, String amount) {
		Intent intent = new Intent(context, HfClaimsInvestActivity.class);
		intent.putExtra("claimId", claimId);
		intent.putExtra("amount", amount);
		context.startActivity(intent);
	}
}
