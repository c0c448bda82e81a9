/*
 * Robolectric tests of the routing done by StartupActivity and of the home-screen advert. Idling
 * the main looper for 1500 ms lets the startup screen's delayed routing run. That routing picks
 * the guide pager on a first launch, or gesture unlock for a stored user with a gesture code. The
 * advert tests set server.advertisement, delete time.txt from external storage and wait for
 * NewMainActivity's dialog.
 */
package com.alvotro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.data.SignalCodeDao;
import com.alvotro.app.entity.SignalCode;
import com.alvotro.apps.PIGApplication;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class StartupActivityTest extends AppTestBase {

	@Test
	public void firstLaunchShowsTheGuideWhoseLastPageOpensTheMainScreen() {
		StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
		// This moves the main-looper clock 1500 ms forward so the delayed tasks posted at startup
		// run, including the start of the next activity.
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);

		// After the first launch the start_up flag reads false.
		assertFalse(PIGApplication.getInstance().getAppConfig().getBoolean("start_up"));
		ViewPager pager = (ViewPager) activity.findViewById(R.id.guidePager);
		assertEquals(4, pager.getAdapter().getCount());
		// Pages are created lazily, so the fourth one (index 3) is built here to put its view into
		// guideViews before it is clicked.
		pager.getAdapter().instantiateItem(pager, 3);
		activity.guideViews.get(3).performClick();

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void storedUserWithGestureCodeGoesToGestureUnlock() {
		// Saving false, as a first launch leaves it, skips the guide.
		PIGApplication.getInstance().getAppConfig().saveBoolean("start_up", false);
		login();
		// A stored gesture code plus a stored login makes the routing choose the unlock screen.
		SignalCodeDao.getInstance(RuntimeEnvironment.getApplication()).addSignalCode(new SignalCode("1235", "2024-1-1"));

		StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
		ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LoginSignalCodeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	/** A new install (no time.txt) shows the server's advert; once closed, not again that day. */
	@Test
	public void newInstallShowsTheAdvertOnceADay() throws Exception {
		server.advertisement = new JSONObject();
		server.advertisement.put("imgPath", "https://app.lending.example/images/ad.png");
		server.advertisement.put("url", "https://app.lending.example/activity/ad.html");
		server.advertisement.put("needLogin", "0");
		// Without time.txt the app counts as a new install.
		new File(Environment.getExternalStorageDirectory(), "time.txt").delete();
		final NewMainActivity first = Robolectric.buildActivity(NewMainActivity.class).setup().get();
		waitFor(() -> first.dialog != null && first.dialog.isShowing());
		click(first.dialog.findViewById(R.id.iv_close_notice));
		assertFalse(first.dialog.isShowing());

		// opened again (not laid out: the first one's pull-to-refresh may still be scrolling)
		final NewMainActivity second = Robolectric.buildActivity(NewMainActivity.class).create().start().resume().get();
		// The second screen still loads the advert, but after the close on the same day it never
		// creates the dialog.
		waitFor(() -> second.advertisement != null);
		assertNull(second.dialog);
	}

	/** A stored user whose session the server no longer knows still gets the server's advert. */
	@Test
	public void storedUserWithAnUnknownSessionStillSeesTheAdvert() throws Exception {
		server.advertisement = JSON.parseObject("{imgPath:'https://app.lending.example/images/ad.png',url:'https://app.lending.example/activity/ad.html',needLogin:'0'}");
		login();
		// The app keeps its stored login, but the server no longer recognises that session.
		server.sessions.clear();
		new File(Environment.getExternalStorageDirectory(), "time.txt").delete();
		final NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
		waitFor(() -> main.dialog != null && main.dialog.isShowing());
		// The dialog shows the image the server gave, even for the unrecognised session.
		assertEquals("https://app.lending.example/images/ad.png", main.advertisement.getImgPath());
	}
}
