/*
 * Starts the product-introduction screen with a user_id extra and checks the WebView set-up it
 * performs: a cookie for the mall host that carries session_user_ticket, a ProductionUrlWebClient
 * as the WebView client, and a "backhome" JavaScript interface whose clickOnAndroid finishes the
 * screen.
 */
package com.alvotro.app.activity.main.faxian;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ProductionIntruductionActivityTest extends AppTestBase {

	/** 积分商城: the session cookie is set for the mall; the page's "backhome" bridge closes the screen. */
	@Test
	public void mallPageIsPostedWithTheUserAndBackhomeCloses() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductionIntruductionActivity.class)
				.putExtra("user_id", "20001");
		ProductionIntruductionActivity activity = Robolectric.buildActivity(ProductionIntruductionActivity.class, intent)
				.setup().get();

		WebView webView = (WebView) activity.findViewById(R.id.webview);
		// Only the cookie's name is checked, so any ticket value passes, but the cookie must
		// already be set by the time setup() returns.
		assertTrue(CookieManager.getInstance().getCookie("https://app.mall.example").contains("session_user_ticket"));
		assertTrue(shadowOf(webView).getWebViewClient() instanceof ProductionUrlWebClient);

		((FinishJsBridge) shadowOf(webView).getJavascriptInterface("backhome")).clickOnAndroid();
		// Finishing is the whole effect checked here; no started activity is looked at.
		assertTrue(activity.isFinishing());
	}
}
