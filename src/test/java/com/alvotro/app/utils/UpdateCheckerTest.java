package com.alvotro.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alvotro.app.widget.UpdateDialog;
import com.alvotro.apps.PIGApplication;
import com.alvotro.server.AppServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The version check: a NetworkTask post answered by the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class UpdateCheckerTest {
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = AppServer.start();
		System.setProperty("app.server", server.address());
		VersionInfo.latestVersion = null;
	}

	@After
	public void tearDown() {
		System.clearProperty("app.server");
		server.stop();
	}

	@Test
	public void newerServerVersionFillsVersionInfoAndShowsTheUpdateDialog() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new UpdateChecker(activity).checkVersion(false);
		for (int i = 0; i < 500 && VersionInfo.latestVersion == null; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertEquals("1.0.0", VersionInfo.currentVersion);
		assertEquals("1.0.1", VersionInfo.latestVersion);
		assertEquals("0", VersionInfo.forceUpdate);
		assertFalse(PIGApplication.getInstance().isLatestVersion);
		assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
	}
}
