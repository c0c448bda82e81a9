/*
 * Runs UpdateChecker.checkVersion against the test server, which offers 1.0.1 to the app's 1.0.0.
 * The first test checks the static VersionInfo fields, the application's isLatestVersion flag and
 * the UpdateDialog shown. The second clicks the dialog's bt_ok and polls the notification manager.
 * It reads the progress text and the downloaded file in the same poll that first finds a
 * notification.
 */
package com.alvotro.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;

import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.widget.UpdateDialog;
import com.alvotro.apps.PIGApplication;

import java.io.File;
import java.io.FileInputStream;
import java.util.zip.ZipInputStream;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The version check: a NetworkTask post answered by the server stand-in. */
public class UpdateCheckerTest extends AppTestBase {

	@Before
	public void setUp() {
		// VersionInfo is static and outlives a test, so without this reset the wait on
		// latestVersion could pass on a value left by an earlier test.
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

	/** 下载 fetches the offered version's package (a zip, as an APK is), reporting 100% before installing. */
	@Test
	public void downloadFetchesThePackage() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new UpdateChecker(activity).checkVersion(false);
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
		ShadowDialog.getLatestDialog().findViewById(R.id.bt_ok).performClick();

		// the progress notification, and the file as it stands then (the install check deletes a package not signed as the app)
		final NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		final File download = new File(Environment.getExternalStorageDirectory(), "download/OkGo.apk");
		// Slot 0 holds the notification's text and slot 1 the first entry of the downloaded zip;
		// only slot 0 ends the wait.
		final Object[] seen = new Object[2];
		waitFor(() -> {
			// Runs once: after slot 0 is set, later polls do nothing and the file is not read
			// again.
			if (seen[0] == null && shadowOf(notifications).size() > 0) {
				seen[0] = shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT);
				try (ZipInputStream zip = new ZipInputStream(new FileInputStream(download))) {
					seen[1] = zip.getNextEntry();
				}
			}
			return seen[0] != null;
		});
		assertEquals("100%", seen[0].toString());
		// A non-null first entry shows a readable zip was on disk when the notification was first
		// seen.
		assertNotNull(seen[1]);
	}
}
