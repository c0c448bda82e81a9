/*
 * Drives the user-centre screens under Robolectric against the server and user objects inherited
 * from AppTestBase. Each test builds an activity, types into its fields or clicks its controls,
 * and waits for a condition before asserting on views, activity results, toasts or server state.
 * setUp signs in before every test, so screens open with the signed-in user, whose name shows as
 * 13800000000. The save and submitCode helpers follow one pattern: fill an input, press the
 * right-hand part of the top navigation bar, and let the caller wait for its own end condition.
 * Several tests open a screen a second time to check that a change was kept.
 */
package com.alvotro.app.activity.userinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.activity.BaseActivity;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.activity.NewRegisterActivity;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.security.PasswordEncoder;
import com.alvotro.app.utils.DensityUtils;
import com.alvotro.app.widget.zrclistview.ZrcListView;
import com.alvotro.server.AppServer;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in, nickname, password and the user centre. */
public class UserCentreTest extends AppTestBase {

	/**
	 * Runs before every test, so the tv_name and tv_tel assertions below can rely on the signed-in
	 * user's number.
	 */
	@Before
	public void setUp() {
		login();
	}

	/**
	 * Lets queued work run, then reads the message of the latest toast. Callers first wait until a
	 * toast exists, because getLatestToast returns null when none has been shown since the reset.
	 */
	private static String toast() throws Exception {
		idle();
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString();
	}

	/** the save button on the top navigation */
	private void save(BaseActivity activity, int inputId, String text, final Callable<Boolean> done) throws Exception {
		// Clearing earlier toasts means a condition such as getLatestToast() != null turns true
		// only for a toast caused by this save.
		ShadowToast.reset();
		((EditText) activity.findViewById(inputId)).setText(text);
		activity.getTopNavigation().getRightLayout().performClick();
		// The caller passes what marks the save as handled: a toast when the value is refused, or
		// isFinishing() when it is accepted.
		waitFor(done);
	}

	@Test
	public void openingTheSignScreenSignsInOnceADay() throws Exception {
		// The first open of SignActivity signs in for the day, which gives 1 day in a row and a
		// coin balance of 1.
		final SignActivity activity = Robolectric.buildActivity(SignActivity.class).setup().get();
		waitFor(() -> "1天".equals(((TextView) activity.findViewById(R.id.tv_sign_continue_day)).getText().toString()));
		assertEquals("我的阿诺币：1", ((TextView) activity.findViewById(R.id.tv_sign_anuobi)).getText().toString());

		// A second open on the same day must not sign in again, so the total stays at 1天 and the
		// balance stays at 1, not 2.
		final SignActivity again = Robolectric.buildActivity(SignActivity.class).setup().get();
		waitFor(() -> "1天".equals(((TextView) again.findViewById(R.id.tv_sign_total_day)).getText().toString()));
		assertEquals("我的阿诺币：1", ((TextView) again.findViewById(R.id.tv_sign_anuobi)).getText().toString());
	}

	@Test
	public void nicknameRefusedByTheServerThenSavedAndReturned() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateUserNameActivity.class);
		// to_name carries the current nickname into the edit screen.
		intent.putExtra("to_name", "abcd");
		final UpdateUserNameActivity activity = Robolectric.buildActivity(UpdateUserNameActivity.class, intent).setup().get();
		// An all-digit name is refused while the screen stays open, so the test waits for the
		// toast and not for finishing.
		save(activity, R.id.et_activity_change_name, "12345", () -> ShadowToast.getLatestToast() != null);
		assertEquals("昵称不能全为数字", toast());

		// An accepted name finishes the screen with RESULT_OK and returns the new name under
		// to_username, the key the user centre reads in a later test.
		save(activity, R.id.et_activity_change_name, "pig2024", () -> activity.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals("pig2024", shadowOf(activity).getResultIntent().getStringExtra("to_username"));
	}

	/** The new nickname is what the user centre shows next; after the phone change the old number is free. */
	@Test
	public void nicknameAndPhoneChangesAreKept() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateUserNameActivity.class).putExtra("to_name", "abcd");
		final UpdateUserNameActivity rename = Robolectric.buildActivity(UpdateUserNameActivity.class, intent).setup().get();
		save(rename, R.id.et_activity_change_name, "pig2024", () -> rename.isFinishing());
		// A fresh user centre loads the profile again, so pig2024 in tv_name shows that the rename
		// was stored and not only returned to a caller.
		final UserInfoActivity centre = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		waitFor(() -> "pig2024".equals(((TextView) centre.findViewById(R.id.tv_name)).getText().toString()));

		// step 2: the code sent to the current number (encrypted anew on each request)
		intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoChangeTelTwoActivity.class).putExtra("to_tel", user.username);
		// Step two gets the current number through to_tel; submitCode then asks for that number's
		// code and confirms it.
		UserInfoChangeTelTwoActivity two = Robolectric.buildActivity(UserInfoChangeTelTwoActivity.class, intent).setup().get();
		submitCode(two, two.sendCodeButton, two.codeInput);
		waitFor(() -> two.isFinishing());
		// Step three is built from the intent step two started, so it receives whatever step two
		// passed on.
		UserInfoChangeTelThreeActivity three = Robolectric.buildActivity(UserInfoChangeTelThreeActivity.class, nextStarted()).setup().get();
		three.telInput.setText("13900000000");
		submitCode(three, three.sendCodeButton, three.codeInput);
		// The phone change ends with a dialog, so the test waits for the dialog instead of for
		// finishing.
		waitFor(() -> ShadowDialog.getLatestDialog() != null);

		// Logging in with the old number now goes to NewRegisterActivity, which shows that
		// 13800000000 no longer belongs to an account.
		NewLoginActivity login = Robolectric.buildActivity(NewLoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.new_login_et)).setText("13800000000");
		login.findViewById(R.id.btn_next).performClick();
		assertEquals(NewRegisterActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	/** asks for a code, enters the one the server sent and submits */
	private void submitCode(BaseActivity activity, View send, EditText input) throws Exception {
		// The wait for exactly one stored code makes sure the single value read next is the code
		// just requested.
		send.performClick();
		waitFor(() -> server.smsCodes.size() == 1);
		input.setText(server.smsCodes.values().iterator().next());
		// The right-hand control of the top navigation submits the entered code.
		activity.getTopNavigation().getRightLayout().performClick();
	}

	@Test
	public void passwordChangeNeedsTheOldPasswordThenLogsOut() throws Exception {
		// Sets the old password directly on the user, encoded the same way as the final assertion,
		// so oldpass1 is the known current password.
		user.password = PasswordEncoder.encode("oldpass1");
		final UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class).setup().get();
		((EditText) activity.findViewById(R.id.pwd_old)).setText("wrongpass");
		// With a wrong old password the screen stays open and shows only a toast.
		save(activity, R.id.pwd, "newpass1", () -> ShadowToast.getLatestToast() != null);
		assertEquals("原密码错误", toast());

		((EditText) activity.findViewById(R.id.pwd_old)).setText("oldpass1");
		// With the right old password the screen finishes, and three results are checked: the user
		// holds the encoded new password, UserInfoDao has no local users left, and the login
		// screen starts next.
		save(activity, R.id.pwd, "newpass1", () -> activity.isFinishing());
		assertEquals(PasswordEncoder.encode("newpass1"), user.password);
		assertTrue(UserInfoDao.getInstance(activity).queryUsers().isEmpty());
		assertEquals(NewLoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void userCentreShowsTheUserAndTakesTheNewNickname() throws Exception {
		final UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		final TextView name = (TextView) activity.findViewById(R.id.tv_name);
		// The nickname shows the full number 13800000000, while tv_tel hides the middle four
		// digits: 138****0000.
		waitFor(() -> "13800000000".equals(name.getText().toString()));
		assertEquals("138****0000", ((TextView) activity.findViewById(R.id.tv_tel)).getText().toString());

		// Tapping the nickname row opens the edit screen and passes the current name in to_name.
		activity.findViewById(R.id.layout_nc).performClick();
		Intent edit = shadowOf(activity).getNextStartedActivity();
		assertEquals("13800000000", edit.getStringExtra("to_name"));
		// receiveResult hands back what the edit screen returns on success, so tv_name updates
		// from to_username without a reload.
		shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent().putExtra("to_username", "pig2024"));
		assertEquals("pig2024", name.getText().toString());
	}

	/** The mail dot shows while a mail is unread; read in 消息, it is gone when the centre opens again. */
	@Test
	public void mailDotFollowsTheUnreadMail() throws Exception {
		final UserInfoActivity centre = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		waitFor(() -> "13800000000".equals(((TextView) centre.findViewById(R.id.tv_name)).getText().toString()));
		// The dot is visible right after loading, so the signed-in user starts with an unread
		// mail.
		assertEquals(View.VISIBLE, centre.iv_message_dot.getVisibility());

		click(centre.findViewById(R.id.rl_account_message));
		// The inbox is built from the intent the message row started.
		final MessageActivity inbox = Robolectric.buildActivity(MessageActivity.class, nextStarted()).setup().get();
		// The test waits until the right-hand text is enabled before clicking it; that click is
		// what clears the unread state checked next.
		waitFor(() -> inbox.getTopNavigation().getRightTxt().isEnabled());
		click(inbox.getTopNavigation().getRightTxt());
		final UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		// A new centre reads the unread state again, so the dot turning GONE shows the read state
		// was stored.
		waitFor(() -> again.iv_message_dot.getVisibility() == View.GONE);
	}

	/** 头像: the picked picture reaches the server and shows when the centre opens again. */
	@Test
	public void avatarIsUploadedAndShownAgain() throws Exception {
		// pickAvatar returns the picture it gave the centre; the upload is done once the user's
		// info has a headImg entry.
		File picture = pickAvatar(Robolectric.buildActivity(UserInfoActivity.class).setup().get());
		waitFor(() -> user.info.containsKey("headImg"));
		// The path of the headImg URL is the key under which the server stored the upload, and the
		// stored bytes must equal the picked file exactly.
		assertArrayEquals(Files.readAllBytes(picture.toPath()), server.files.get(new URL(user.info.getString("headImg")).getPath()));

		final UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		// A fresh centre can show the avatar only by loading the saved headImg, so a drawable
		// appearing proves the round trip.
		waitFor(() -> again.iv_himg.getDrawable() != null);
	}

	/** 投资记录: a tab for 还款中 (12 investments, 10 a page) and one for 已还完 (3, their loan repaid); it opens on the first */
	@Test
	public void investmentRecordsShowTheirTabs() throws Exception {
		// The first loan gets borrowStatus 5; the test expects this to move the three b1
		// investments under 已还完.
		server.loans.get(0).put("borrowStatus", "5");
		// Fifteen investments: I0 to I2 in b1 and I3 to I14, which is 12, in b2.
		for (int i = 0; i < 15; i++) {
			server.investments.add(JSON.parseObject("{customerId:'10001',kind:'loan',amount:100,investTime:'2024-01-01 10:00:00'}")
					.fluentPut("investId", "I" + i).fluentPut("productId", i < 3 ? "b1" : "b2"));
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvestmentRecordActivity.class);
		InvestmentRecordActivity records = Robolectric.buildActivity(InvestmentRecordActivity.class, intent).setup().get();
		ViewPager pager = (ViewPager) records.findViewById(R.id.viewPager);
		final FragmentPagerAdapter tabs = (FragmentPagerAdapter) pager.getAdapter();
		assertEquals(2, tabs.getCount());
		assertEquals("还款中", tabs.getPageTitle(0));
		assertEquals("已还完", tabs.getPageTitle(1));
		assertEquals(0, pager.getCurrentItem());
		// Both tabs load: the 12 under 还款中 fill a first page of 10, and 已还完 holds its 3.
		waitFor(() -> rows(tabs, 0) == 10 && rows(tabs, 1) == 3);
	}

	/** 投资记录 left after a look at 已还完: a "title|firstVisit|leaveTime" record for each tab seen */
	@Test
	public void investmentRecordsRecordTheTabsVisitedWhenLeft() throws Exception {
		// The visit records are cleared first so that only this run's records are checked.
		DensityUtils.getVisitRecords().clear();
		ActivityController<InvestmentRecordActivity> records = Robolectric.buildActivity(InvestmentRecordActivity.class).setup();
		((ViewPager) records.get().findViewById(R.id.viewPager)).setCurrentItem(1);
		// The records are expected when the screen is left, so the controller takes it through
		// pause, stop and destroy before they are read.
		records.pause().stop().destroy();
		List<String> visits = new ArrayList<>(DensityUtils.getVisitRecords());
		// Sorting fixes the order: 已还完 sorts before 还款中 by char value, so the pattern can list
		// them in that order.
		Collections.sort(visits);
		// Each record is a title followed by two stamps of the form |dddd-dd-dd dd:dd:dd, first
		// the visit and then the leave time.
		String time = "\\|\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d";
		// The joined text must hold exactly these two records; an extra record or a missing stamp
		// breaks the match, and the list is printed if it fails.
		assertTrue(visits.toString(), String.join(",", visits).matches("已还完" + time + time + ",还款中" + time + time));
	}

	/**
	 * Counts the rows in one tab's list and treats a list with no adapter yet as 0, so waitFor can
	 * poll before loading ends.
	 */
	private static int rows(FragmentPagerAdapter tabs, int tab) {
		Adapter rows = ((ZrcListView) tabs.getItem(tab).getView().findViewById(R.id.contentList)).getAdapter();
		return rows == null ? 0 : rows.getCount();
	}

	/** 资金记录: 25 investments this month come as a page of 19 and a page of 6; loading more keeps the list and adds the rest */
	@Test
	public void fundLedgerLoadsTheLastPage() throws Exception {
		// Every investment is stamped with the current time so that all 25 fall in this month.
		String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		for (int i = 0; i < 25; i++) {
			server.investments.add(JSON.parseObject("{customerId:'10001',kind:'loan',productId:'b1',amount:100}")
					.fluentPut("investId", "L" + i).fluentPut("investTime", now));
		}
		final NewUserInfoLjzcActivity ledger = Robolectric.buildActivity(NewUserInfoLjzcActivity.class).setup().get();
		// The first page holds 19, so at least 19 records means page one has arrived.
		waitFor(() -> ledger.records.size() >= 19);
		// Starts the load-more step directly instead of scrolling the list.
		new LjzcLoadMoreListener(ledger).onStart();
		// 19 + 6 = 25, so the second page must be added to the kept records rather than replace
		// them.
		waitFor(() -> ledger.records.size() == 25);
		assertEquals(View.VISIBLE, ledger.credit_ljzc.getVisibility());
	}

	/** 阿诺币: with no record the list shows its empty view; with one it asks once more and stops (the load-failed layout) */
	@Test
	public void coinListStopsAfterTheLastPage() throws Exception {
		// A one-element array lets the lambda below count calls, because a captured local int
		// cannot be changed.
		final int[] asked = new int[1];
		// The original handler is kept and wrapped, so replies stay the same while every request
		// to /user/getArnoReco is counted.
		final AppServer.Handler endpoint = server.endpoints.get("/user/getArnoReco");
		server.endpoints.put("/user/getArnoReco", request -> {
			asked[0]++;
			return endpoint.handle(request);
		});
		final Activity none = Robolectric.buildActivity(UseInfoAnuoBiActivity.class).setup().get();
		waitFor(() -> none.findViewById(R.id.loading_view).getVisibility() == View.VISIBLE);
		// With no records the list makes one request and shows loading_view as its empty state.
		assertEquals(1, asked[0]);

		// Adds one sign-in record on the server, so the next list has one entry.
		post("/user/signRecord", "{\"customerId\":\"10001\"}");
		final Activity one = Robolectric.buildActivity(UseInfoAnuoBiActivity.class).setup().get();
		waitFor(() -> one.findViewById(R.id.activity_ranking_load_failed).getVisibility() == View.VISIBLE);
		// idle() lets any queued request run before the count is read. 3 is 1 from the empty list
		// plus 2 from the one-record list, so no request follows the last page.
		idle();
		assertEquals(3, asked[0]);
	}
}
