/*
 * Starts the app from its launcher intent, swipes through every page of the startup guide and taps
 * into the main screen. It then walks the main screen's tabs and the entries behind them, both
 * before and after a login, by dispatching touch events to the windows. Each screen reached is
 * built through Robolectric's ActivityController while a background thread keeps the shadow clock
 * moving, then left to settle. It is then checked by a recursive walk of its view tree. The walk
 * asserts that listened-on controls and non-empty texts have size and lie inside the window unless
 * a scrolling parent can move them, and that a touch at a control's middle lands on it or on a
 * descendant.
 */
package com.alvotro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alvotro.app.activity.ForgetPasswordOneActivity;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.activity.NewLoginTwoActivity;
import com.alvotro.app.activity.NewMainActivity;
import com.alvotro.app.activity.NewRegisterActivity;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The screens within three touches of the launcher, on a phone of 360 by 740 dp with real text measuring: every
 * control that the code listens on and every text it shows is on the screen, not 0 px, and reached by a touch at
 * its middle; the walk itself goes by touch.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest extends AppTestBase {

	@Test
	public void screensWithinThreeTouchesOfTheStartAreUsable() throws Exception {
		// the launcher's own intent, so the walk begins on the screen a user's first touch would
		// open
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Activity startup = open(launch);
		ViewPager guide = (ViewPager) startup.findViewById(R.id.guidePager);
		// each swipe must turn exactly one page, so a guide of n pages takes n - 1 swipes, e.g.
		// four pages, three swipes
		while (guide.getCurrentItem() < guide.getAdapter().getCount() - 1) {
			int page = guide.getCurrentItem();
			swipeLeft(guide);
			assertEquals("a swipe turns the guide's page", page + 1, guide.getCurrentItem());
		}
		// a tap on the last guide page starts the main screen; its intent is kept so the main
		// screen can be built again after logging in
		tap(guide);
		Intent mainScreen = nextStarted();
		NewMainActivity main = open(mainScreen);
		closeDialogs();
		ViewGroup tabs = (ViewGroup) main.findViewById(R.id.tab_view);
		// the first three tabs are checked in place; the fourth starts the login screen, which is
		// walked below
		for (int tab = 0; tab < 3; tab++) {
			tap(tabs.getChildAt(tab));
			settle();
			usable(main.getWindow().getDecorView());
		}
		tap(main.findViewById(R.id.main_more)); // from 首页
		open(nextStarted());

		tap(tabs.getChildAt(3)); // 我, with no one logged in
		Activity login = open(nextStarted(), NewLoginActivity.class);
		((EditText) login.findViewById(R.id.new_login_et)).setText(user.username);
		tap(login.findViewById(R.id.btn_next));
		Activity password = open(nextStarted(), NewLoginTwoActivity.class);
		tap(password.findViewById(R.id.login_forrget_password));
		open(nextStarted(), ForgetPasswordOneActivity.class);
		((EditText) login.findViewById(R.id.new_login_et)).setText("13900000000"); // a number not registered
		tap(login.findViewById(R.id.btn_next));
		open(nextStarted(), NewRegisterActivity.class);

		login();
		// a fresh main screen is built from the kept intent, so the tab row is looked up again;
		// the earlier views belong to the earlier activity
		main = open(mainScreen);
		closeDialogs();
		tabs = (ViewGroup) main.findViewById(R.id.tab_view);
		// each row holds a tab index and then the ids of entries on that tab, e.g. the row for tab
		// 2 gives one tab tap and four started screens
		int[][] ways = { { 0, R.id.main_bt_ljtz },
				{ 2, R.id.faxian_pig_sign, R.id.faxian_pig_invite, R.id.faxian_pig_cal, R.id.faxian_pig_help },
				{ 3, R.id.new_mine_account_overview, R.id.new_mine_return_calender, R.id.new_mine_capital_flow,
						R.id.new_mine_invest_record, R.id.new_mine_group_record, R.id.new_mine_coupon } };
		for (int[] way : ways) {
			tap(tabs.getChildAt(way[0]));
			settle();
			usable(main.getWindow().getDecorView());
			for (int entry = 1; entry < way.length; entry++) {
				// every entry is tapped on the main screen's views; the screen it starts is only
				// built and checked, never navigated back from
				tap(main.findViewById(way[entry]));
				open(nextStarted());
			}
		}
	}

	/** the screen the Intent names, laid out and given its server replies, once it is checked */
	private static <T extends Activity> T open(Intent intent, Class<T> expected) throws Exception {
		// a wrong route fails here with the expected class name, rather than as a cast failure
		// later
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return open(intent);
	}

	@SuppressWarnings("unchecked")
	private static <T extends Activity> T open(Intent intent) throws Exception {
		// the class is loaded by the name in the intent's component; asSubclass throws if it is
		// not an Activity
		ActivityController<? extends Activity> screen = Robolectric.buildActivity(
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
		// the pull-to-refresh frames scroll while the screen is laid out; their scroller needs the clock to run
		final AtomicBoolean shown = new AtomicBoolean();
		// advances the shadow clock by 1 ms for each real millisecond until setup returns, so
		// scroller animations finish during layout
		Thread clock = new Thread(() -> {
			try {
				while (!shown.get()) {
					ShadowSystemClock.advanceBy(Duration.ofMillis(1));
					Thread.sleep(1);
				}
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		});
		clock.start();
		try {
			// Robolectric's setup creates, starts, resumes and shows the activity
			screen.setup();
		} finally {
			// in a finally block, so the clock thread stops even when setup throws; the join keeps
			// it from moving the clock during settle
			shown.set(true);
			clock.join();
		}
		settle();
		usable(screen.get().getWindow().getDecorView());
		// getShownDialogs can still list dialogs that were dismissed, hence the isShowing check
		// before each is walked
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				usable(dialog.getWindow().getDecorView());
			}
		}
		// unchecked; only the two-argument open has checked the class name
		return (T) screen.get();
	}

	/** a second and a half of the app's time: the server's replies are shown */
	private static void settle() throws Exception {
		// 1500 ms of app uptime counted from now; waitFor returns once the uptime clock reaches it
		final long until = SystemClock.uptimeMillis() + 1500;
		waitFor(() -> SystemClock.uptimeMillis() >= until);
	}

	/** the dialogs that the main screen opens on its own (update, advert) are closed by their own controls */
	private static void closeDialogs() throws Exception {
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// each close id is tried on each dialog, and isShowing is checked before every tap, so
			// a dialog closed by one id is not tapped again
			for (int close : new int[] { R.id.iv_close, R.id.iv_close_ad, R.id.iv_close_notice }) {
				View control = dialog.getWindow().getDecorView().findViewById(close);
				if (dialog.isShowing() && control != null) {
					tap(control);
				}
			}
		}
	}

	/** each visible control with a listener and each text: not 0 px, on the screen, and a touch reaches the control */
	private static void usable(View root) {
		check(root, root, false, false);
	}

	/** scrollsX, scrollsY: the view lies in something that scrolls it that way (a pager turns pages sideways) */
	private static void check(View root, View view, boolean scrollsX, boolean scrollsY) {
		// in a sideways scroller, a view wholly beyond the window's width, such as another pager
		// page whose left edge equals the width, is skipped with its children
		if (view.getVisibility() != View.VISIBLE || scrollsX && !onScreen(root, view)) {
			return;
		}
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// an empty TextView counts as neither text nor control unless it has a listener
		boolean text = view instanceof TextView && ((TextView) view).getText().length() > 0;
		if (view.hasOnClickListeners() || text) {
			String name = name(view);
			assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
			// the bound is dropped on any axis that an enclosing scroller can move, since
			// scrolling can bring the view in
			assertTrue(name + " is off the screen", (scrollsX || at[0] >= 0 && at[0] + view.getWidth() <= root.getWidth())
					&& (scrollsY || at[1] >= 0 && at[1] + view.getHeight() <= root.getHeight()));
			// the touch test runs only outside scrollers, because their children's positions
			// change as they scroll
			if (view.hasOnClickListeners() && !scrollsX && !scrollsY) {
				View reached = touched(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
				assertTrue(name + " is not reached by a touch (" + name(reached) + " takes it)", within(reached, view));
			}
		}
		if (view instanceof ViewGroup) {
			// the flags only accumulate down the tree: once inside a scroller, every descendant
			// keeps that direction
			boolean sideways = scrollsX || view instanceof ViewPager || view instanceof HorizontalScrollView;
			boolean down = scrollsY || view instanceof ScrollView || view instanceof AbsListView || view instanceof PtrFrameLayout;
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				check(root, ((ViewGroup) view).getChildAt(i), sideways, down);
			}
		}
	}

	private static boolean onScreen(View root, View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		return at[0] < root.getWidth() && at[0] + view.getWidth() > 0;
	}

	/** the view that takes a touch at x, y: the topmost clickable one there, as the window hands the touch down */
	private static View touched(View view, int x, int y) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) {
			return null;
		}
		if (view instanceof ViewGroup) {
			// children are tried last first, as later children draw on top; the first child that
			// takes the touch wins over its parent
			for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
				View taker = touched(((ViewGroup) view).getChildAt(i), x, y);
				if (taker != null) {
					return taker;
				}
			}
		}
		// a view with no taking child takes the touch only when it is clickable or listened on;
		// otherwise the caller keeps looking
		return view.isClickable() || view.hasOnClickListeners() ? view : null;
	}

	private static boolean within(View view, View ancestor) {
		// the loop ends at the window's root, whose parent is not a View
		for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
			if (v == ancestor) {
				return true;
			}
		}
		return false;
	}

	private static String name(View view) {
		if (view == null) {
			return "nothing";
		}
		// ids of 0 or below are left out of the name
		String id = view.getId() > 0 ? "#" + view.getResources().getResourceEntryName(view.getId()) : "";
		return view.getClass().getSimpleName() + id + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "");
	}

	/** a finger down and up at the view's middle, given to its window */
	private static void tap(View view) throws Exception {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// the middle in window coordinates, which match the root view's own coordinates, so the
		// events go straight to the root
		float x = at[0] + view.getWidth() / 2f;
		float y = at[1] + view.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		touch(view.getRootView(), down, down, MotionEvent.ACTION_DOWN, x, y);
		// the up comes 50 ms after the down with the same down time, a short tap that is not a
		// long press
		touch(view.getRootView(), down, down + 50, MotionEvent.ACTION_UP, x, y);
		// lets the click that the up posts, and whatever it starts, run before the caller looks
		// for the next screen
		idle();
	}

	/** a finger drawn from the right of the pager to its left; the page then settles, frame by frame (computeScroll) */
	private static void swipeLeft(final ViewPager view) throws Exception {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		float y = at[1] + view.getHeight() / 2f;
		long down = SystemClock.uptimeMillis();
		// down at 90% of the width, then ten moves of 8% each, 10 ms apart, so the tenth move
		// reaches 10% at 100 ms and the up lands there at 110 ms
		touch(view.getRootView(), down, down, MotionEvent.ACTION_DOWN, at[0] + view.getWidth() * 0.9f, y);
		for (int step = 1; step <= 10; step++) {
			touch(view.getRootView(), down, down + step * 10, MotionEvent.ACTION_MOVE, at[0] + view.getWidth() * (0.9f - step * 0.08f), y);
		}
		touch(view.getRootView(), down, down + 110, MotionEvent.ACTION_UP, at[0] + view.getWidth() * 0.1f, y);
		// computeScroll steps the pager's scroller; done when scrollX equals the page times the
		// width, e.g. page 2 of a 1080 px pager at 2160
		waitFor(() -> {
			view.computeScroll();
			return view.getScrollX() == view.getCurrentItem() * view.getWidth();
		});
	}

	private static void touch(View window, long down, long time, int action, float x, float y) {
		// meta state 0; the event is recycled once the window has handled it
		MotionEvent event = MotionEvent.obtain(down, time, action, x, y, 0);
		window.dispatchTouchEvent(event);
		event.recycle();
	}
}
