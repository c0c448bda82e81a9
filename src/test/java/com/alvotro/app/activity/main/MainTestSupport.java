package com.alvotro.app.activity.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.server.AppServer;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/** Shared by the main-area tests: a user known to the server stand-in, a host activity, waiting. */
public final class MainTestSupport {
	private MainTestSupport() {
	}

	/** Registers a user on the server and stores it as the logged-in user. */
	public static AppServer.User login(AppServer server, String phone, String password) {
		AppServer.User user = new AppServer.User();
		user.id = "20001";
		user.username = phone;
		user.password = password;
		user.sessionId = "session-" + phone;
		user.usableSum = "1200.50";
		server.users.put(phone, user);
		server.sessions.put(user.sessionId, user);
		UserInfo info = new UserInfo();
		info.setId(user.id);
		info.setSessionId(user.sessionId);
		info.setMobilePhone(phone);
		UserInfoDao.getInstance(RuntimeEnvironment.getApplication()).insertUser(info);
		return user;
	}

	/** The started screen got this value under some key (the keys are the screen's own). */
	public static boolean hasExtra(Intent intent, String value) {
		for (String key : intent.getExtras().keySet()) {
			if (value.equals(String.valueOf(intent.getExtras().get(key)))) {
				return true;
			}
		}
		return false;
	}

	public static FragmentActivity host(Fragment fragment) {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		activity.getSupportFragmentManager().executePendingTransactions();
		return activity;
	}

	/** A tap, then the posted work (the debouncing listeners take the next tap only after that). */
	public static void click(View view) {
		view.performClick();
		final int[] steps = { 0 };
		try {
			waitFor(() -> ++steps[0] > 50);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Runs the main looper one task at a time, the clock 1 ms further each step, until done says
	 * so: the pull-to-refresh scroller posts itself until its time is up.
	 */
	public static void waitFor(Callable<Boolean> done) throws Exception {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		for (int i = 0; i < 20000 && !done.call(); i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(1));
			if (looper.isIdle()) {
				// a reply of the server may be on its way
				Thread.sleep(1);
			} else {
				looper.runOneTask();
			}
		}
	}
}
