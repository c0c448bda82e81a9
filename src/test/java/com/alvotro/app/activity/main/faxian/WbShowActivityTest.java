/*
 * Opens WbShowActivity as the help page from the to_url, to_title and IS_HELP extras, then checks
 * that the WebView's last load is exactly the given url and that the feedback entry is visible. No
 * login() call is made, so the bridge then runs for a guest: it must start NewLoginActivity and
 * finish the screen.
 */
package com.alvotro.app.activity.main.faxian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.activity.NewLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WbShowActivityTest extends AppTestBase {

	/** The help page loads its url and offers feedback; its "backhome" bridge sends a guest to login. */
	@Test
	public void helpPageLoadsItsUrlAndTheBridgeSendsAGuestToLogin() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WbShowActivity.class)
				.putExtra("to_url", "https://app.finance-app.example/user/toHelpInfo")
				.putExtra("to_title", "帮助与反馈").putExtra("IS_HELP", true);
		WbShowActivity activity = Robolectric.buildActivity(WbShowActivity.class, intent).setup().get();

		WebView webView = (WebView) activity.findViewById(R.id.show_webview);
		assertEquals("https://app.finance-app.example/user/toHelpInfo", shadowOf(webView).getLastLoadedUrl());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.show_feedback).getVisibility());

		// A new WbLoginJsBridge is built on the activity and called directly, so this covers what
		// the bridge does, not the name it is registered under on the WebView.
		new WbLoginJsBridge(activity).clickOnAndroid();
		assertEquals(NewLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
