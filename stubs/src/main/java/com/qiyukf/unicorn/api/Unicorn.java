// Stand-in for Qiyu's Unicorn (com.qiyukf.unicorn.api): the customer-service SDK is not available.
// There is no chat page: opening the service shows its title in a toast.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.widget.Toast;

public class Unicorn {

	/**
	 * Always true here; Qiyu's returns false before the SDK is initialised.
	 */
	public static boolean isServiceAvailable() {
		return true;
	}

	public static void openServiceActivity(Context context, String title, ConsultSource source) {
		Toast.makeText(context, title, Toast.LENGTH_SHORT).show();
	}
}
