package com.alvotro.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alvotro.app.AppTestBase;
import com.alvotro.app.widget.UpdateDialog;
import com.alvotro.apps.PIGApplication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The version check: a NetworkTask post answered by the server stand-in. */
public class UpdateCheckerTest extends AppTestBase {

	@Before
	public void setUp() {
		VersionInfo.latestVersion = null;
	}

	@Test
	public void newerServerVersionFillsVersionInfoAndShowsTheUpdateDialog() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new UpdateChecker(activity).checkVersion(false);
		waitFor(() -> VersionInfo.latestVersion != null);

		assertEquals("1.0.0", VersionInfo.currentVersion);
		assertEquals("1.0.1", VersionInfo.latestVersion);
		assertEquals("0", VersionInfo.forceUpdate);
		assertFalse(PIGApplication.getInstance().isLatestVersion);
		assertTrue(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
	}
}
