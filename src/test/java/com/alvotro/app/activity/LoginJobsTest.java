/*
 * Drives the login screens under Robolectric. One helper opens the username step, types the shared
 * user's name and follows the started intent to the password step. A second helper submits a
 * password and waits until loading has stopped. The tests then check where a login leads, the
 * session saved in UserInfoDao, the lock after repeated wrong passwords, and the SMS-checked
 * reset. Every screen reads the password that setUp sets before any activity is built.
 */
package com.alvotro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.data.SignalCodeDao;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.SignalCode;
import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.security.PasswordEncoder;
import com.alvotro.apps.PIGApplication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Login, its lock rule and the forgotten-password reset, through the server stand-in. */
public class LoginJobsTest extends AppTestBase {

	@Before
	public void setUp() {
		// The password is kept in encoded form, so the reset test checks the new password with
		// PasswordEncoder.encode instead of comparing plain text.
		user.password = PasswordEncoder.encode("secret1");
	}

	/**
	 * Uses login_type "1", the launcher-style login; the in-app test builds its own intent with
	 * "0".
	 */
	private NewLoginTwoActivity passwordStep() throws Exception {
		return passwordStep(new Intent().putExtra("login_type", "1"));
	}

	/**
	 * Asserts that the username step started the password step, so a failed first step stops the
	 * test here and not later at a confusing assertion.
	 */
	private NewLoginTwoActivity passwordStep(Intent login) throws Exception {
		NewLoginActivity first = Robolectric.buildActivity(NewLoginActivity.class, login).setup().get();
		first.new_login_et.setText(user.username);
		first.btn_next.performClick();
		Intent next = nextStarted();
		assertEquals(NewLoginTwoActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(NewLoginTwoActivity.class, next).setup().get();
	}

	/**
	 * Waiting for LoadingHelper to go idle lets the assertions after this call see the server's
	 * reply already handled.
	 */
	private void login(NewLoginTwoActivity activity, String password) throws Exception {
		activity.et_register_password.setText(password);
		activity.btn_login.performClick();
		waitFor(() -> !LoadingHelper.isLoading());
	}

	/**
	 * The session id must land in the first stored user row, and the main screen must get the
	 * extra minesin = 1.
	 */
	@Test
	public void registeredPhoneLogsInAndTheSessionIsStored() throws Exception {
		NewLoginTwoActivity activity = passwordStep();
		login(activity, "secret1");
		Intent next = nextStarted();
		assertEquals(user.sessionId, UserInfoDao.getInstance(activity).queryUsers().get(0).getSessionId());
		assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("minesin", 0));
		assertTrue(activity.isFinishing());
	}

	/** From the launcher: the gesture is forgotten, and the login that follows goes on to the main screen. */
	@Test
	public void loginAfterAForgottenGestureGoesOnToTheMainScreen() throws Exception {
		NewMainActivity.appRunning = false; // a fresh start: the main screen not opened yet
		PIGApplication.getInstance().getAppConfig().saveBoolean("start_up", false);
		login();
		// Storing a gesture makes StartupActivity start LoginSignalCodeActivity, which the next
		// line builds from the started intent.
		SignalCodeDao.getInstance(RuntimeEnvironment.getApplication()).addSignalCode(new SignalCode("1235", "2024-1-1"));
		Robolectric.buildActivity(StartupActivity.class).setup();
		LoginSignalCodeActivity gesture = Robolectric.buildActivity(LoginSignalCodeActivity.class, nextStarted()).setup().get();
		click(gesture.findViewById(R.id.text_forget_gesture));
		click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_confirm));

		NewLoginTwoActivity activity = passwordStep(nextStarted());
		login(activity, "secret1");
		assertEquals(NewMainActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	/** Login from within the app (the main screen open) only closes. */
	@Test
	public void loginFromWithinTheAppOnlyCloses() throws Exception {
		// appRunning is true and login_type is "0", so a successful login should only finish the
		// activity and start nothing.
		NewMainActivity.appRunning = true;
		final NewLoginTwoActivity activity = passwordStep(new Intent().putExtra("login_type", "0"));
		login(activity, "secret1");
		waitFor(() -> activity.isFinishing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	/**
	 * The lock is checked by its effect: after five wrong tries the gesture is still stored, and
	 * the sixth try, even with the right password, clears the gestures and the stored users.
	 */
	@Test
	public void fifthWrongPasswordLocksTheAccountAndClearsTheStoredGesture() throws Exception {
		SignalCodeDao codes = SignalCodeDao.getInstance(RuntimeEnvironment.getApplication());
		codes.addSignalCode(new SignalCode("1235", "2024-1-1"));
		NewLoginTwoActivity activity = passwordStep();
		for (int i = 0; i < 5; i++) {
			login(activity, "wrong" + i);
		}
		// One row here shows that the five failures alone did not clear the gesture.
		assertEquals(1, codes.querySignalCodes().size());

		login(activity, "secret1");
		assertTrue(codes.querySignalCodes().isEmpty());
		assertTrue(UserInfoDao.getInstance(activity).queryUsers().isEmpty());
	}

	@Test
	public void forgottenPasswordIsResetAfterTheSmsCheck() throws Exception {
		ForgetPasswordOneActivity one = Robolectric.buildActivity(ForgetPasswordOneActivity.class,
				new Intent().putExtra("to_tel", user.username)).setup().get();
		one.findViewById(R.id.btn_yzm).performClick();
		// The SMS code is read from server.smsCodes, keyed by username, once the request has
		// reached the server.
		waitFor(() -> server.smsCodes.containsKey(user.username));
		one.codeInput.setText(server.smsCodes.get(user.username));
		one.findViewById(R.id.btn_next).performClick();
		Intent next = nextStarted();
		assertEquals(ForgetPasswordTwoActivity.class.getName(), next.getComponent().getClassName());

		ForgetPasswordTwoActivity two = Robolectric.buildActivity(ForgetPasswordTwoActivity.class, next).setup().get();
		two.view_password.setText("newpass1");
		two.view_passwordtwo.setText("newpass1");
		two.btn_finish.performClick();
		assertEquals(NewLoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		// Both sides are encoded, so this passes only if the reset stored the encoded form of
		// "newpass1".
		assertEquals(PasswordEncoder.encode("newpass1"), user.password);
	}
}
