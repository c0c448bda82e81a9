package com.alvotro.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Starts the app as a launcher would: the manifest's MAIN/LAUNCHER activity, with the server stand-in
 * running and app.server pointing at it, then follows the screens it opens and prints each one.
 */
public class AppLaunchTest extends AppTestBase {

	@Test
	public void launcherReachesAScreen() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertNotNull("the manifest declares a launcher", intent);
		// The first launch shows the guide; a second launch goes on from the splash.
		for (int launch = 1; launch <= 2; launch++) {
			System.out.println("launch " + launch);
			run(intent);
		}
	}

	private static void run(Intent intent) throws Exception {
		// This stops when a screen starts nothing (null) or after four screens, so screens that
		// keep opening others cannot loop forever.
		for (int screens = 0; intent != null && screens < 4; screens++) {
			// The launch intent and those the screens start are expected to name their class. A
			// null component throws here.
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			settle();
			StringBuilder texts = new StringBuilder();
			collectTexts(activity.getWindow().getDecorView(), texts);
			System.out.println("screen: " + type.getName() + texts);
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}

	/** Three seconds of the app's time, task by task: the pull-to-refresh scroller keeps posting itself. */
	private static void settle() throws InterruptedException {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// There are 3000 steps of 1 ms each, with at most 20 due tasks per step, so a task that
		// reposts itself cannot hold one step.
		for (int ms = 0; ms < 3000; ms++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(1));
			for (int tasks = 0; tasks < 20 && !looper.isIdle() && looper.getNextScheduledTaskTime().toMillis() <= SystemClock.uptimeMillis(); tasks++) {
				looper.runOneTask();
			}
			// Each step sleeps 0.2 ms of real time so replies from the io threads reach the
			// looper, about 0.6 s per screen in all.
			Thread.sleep(0, 200000);
		}
	}

	private static void collectTexts(View view, StringBuilder out) {
		// Hidden views and everything under them are left out.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.append(" | ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
