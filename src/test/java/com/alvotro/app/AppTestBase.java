package com.alvotro.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alvotro.app.data.SignalCodeDao;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.UserInfo;
import com.alvotro.app.utils.ToastUtil2;
import com.alvotro.server.AppServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The app's tests: the server stand-in at app.server with one registered user (13800000000, id 10001), empty
 * stores, and the main looper run before the next test. The stores and ToastUtil2's toast are static and
 * outlive the test's Application.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected AppServer server;
	protected AppServer.User user;

	@Before
	public void startServer() throws Exception {
		server = AppServer.start();
		// This is set before any screen is built, so the app's requests go to this server.
		System.setProperty("app.server", server.address());
		user = new AppServer.User();
		user.id = "10001";
		user.username = "13800000000";
		user.sessionId = "s10001";
		server.users.put(user.username, user);
		// The stores are static and would otherwise carry users and gestures over from an earlier
		// test.
		UserInfoDao.getInstance(RuntimeEnvironment.getApplication()).clearUsers();
		SignalCodeDao.getInstance(RuntimeEnvironment.getApplication()).clearSignalCodes();
		// ToastUtil2 is left holding no toast from an earlier test's Application.
		Field toast = ToastUtil2.class.getDeclaredField("toast");
		toast.setAccessible(true);
		toast.set(null, null);
	}

	@After
	public void stopServer() throws Exception {
		// ButterKnife's debounce takes the next click (in any later test too) only once the main looper has run
		idle();
		// The property is cleared only after idle, so tasks run there can still reach the server.
		System.clearProperty("app.server");
		server.stop();
	}

	/** the user logged in: a session on the server, the stored user */
	protected UserInfo login() {
		// The server and the store get the same sessionId, so requests made as the stored user
		// match a server session.
		server.sessions.put(user.sessionId, user);
		UserInfo info = new UserInfo();
		info.setId(user.id);
		info.setSessionId(user.sessionId);
		info.setMobilePhone(user.username);
		info.setUsableSum(user.usableSum);
		UserInfoDao.getInstance(RuntimeEnvironment.getApplication()).insertUser(info);
		return info;
	}

	/** a post as the depository's pages make it, straight to the server */
	protected JSONObject post(String path, String body) throws Exception {
		// setDoOutput makes HttpURLConnection send a POST. No content type is set.
		HttpURLConnection c = (HttpURLConnection) new URL(server.address() + path).openConnection();
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.getBytes("UTF-8"));
		}
		try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
			// "\\A" matches only at the start, so next() returns the whole reply. An empty reply
			// throws NoSuchElementException.
			return JSON.parseObject(in.useDelimiter("\\A").next());
		}
	}

	/** the depository page the app opened (its url and post data) sent with what its form adds, as the page posts it */
	protected JSONObject submit(Intent page, String fields) throws Exception {
		String postData = page.getStringExtra("postData");
		// getFile keeps the page's path and query, which are sent to the server's own address. The
		// fields are appended with & or sent alone when there is no post data.
		return post(new URL(page.getStringExtra("url")).getFile(), postData == null ? fields : postData + "&" + fields);
	}

	/**
	 * Runs the main looper one task at a time, the clock 1 ms on each step, until done (replies come on the
	 * io threads; the pull-to-refresh scroller posts itself until its time is up), then what is due.
	 */
	public static void waitFor(Callable<Boolean> done) throws Exception {
		// step gives up after 10000 steps, so a condition that is never met fails here instead of
		// hanging.
		step(done);
		assertTrue("timed out", done.call());
		idle();
	}

	/** 头像 in the user centre: a 4×4 picture picked from the album; the picked file */
	protected static File pickAvatar(Activity centre) throws Exception {
		File picture = new File(centre.getCacheDir(), "picked.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		click(centre.findViewById(R.id.layout_himg));
		// This answers the album intent the click started, as the picker would, with the file's
		// uri.
		shadowOf(centre).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		return picture;
	}

	/**
	 * Waits until the pull-to-refresh frame has refreshed and scrolled back: its scroller posts itself on a clock
	 * that only waitFor moves, so a screen set up while it scrolls never idles.
	 */
	public static void refreshed(final PtrFrameLayout frame) throws Exception {
		final View content = frame.getContentView();
		// This is the content's resting top, taken before waiting: the padding plus its top
		// margin.
		final int top = frame.getPaddingTop() + ((ViewGroup.MarginLayoutParams) content.getLayoutParams()).topMargin;
		waitFor(() -> !frame.isRefreshing() && content.getTop() == top);
	}

	/** runs the main looper until nothing is due */
	public static void idle() throws Exception {
		step(() -> shadowOf(Looper.getMainLooper()).isIdle());
	}

	private static void step(Callable<Boolean> done) throws Exception {
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		// There are at most 10000 steps, 10 s of app time. While idle it sleeps 1 ms of real time
		// so io threads can post replies. Otherwise it runs one task per step, so self-posting
		// tasks see the clock move.
		for (int i = 0; i < 10000 && !done.call(); i++) {
			ShadowSystemClock.advanceBy(Duration.ofMillis(1));
			if (looper.isIdle()) {
				Thread.sleep(1);
			} else {
				looper.runOneTask();
			}
		}
	}

	public static void click(View view) throws Exception {
		view.performClick();
		idle();
	}

	/** the next screen started, once it is */
	public static Intent nextStarted() throws Exception {
		waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** the started screen got this value under some key (the keys are the screen's own) */
	public static boolean hasExtra(Intent intent, String value) {
		for (String key : intent.getExtras().keySet()) {
			// Values are compared as String.valueOf, so a number extra matches its decimal text.
			if (value.equals(String.valueOf(intent.getExtras().get(key)))) {
				return true;
			}
		}
		return false;
	}

	public static <T extends Fragment> T host(T fragment) {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		// commit only posts the transaction. Executing it now attaches the fragment and builds its
		// view before it is returned.
		activity.getSupportFragmentManager().executePendingTransactions();
		return fragment;
	}
}
