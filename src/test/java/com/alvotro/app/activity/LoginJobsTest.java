package com.alvotro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alvotro.app.R;
import com.alvotro.app.data.SignalCodeDao;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.SignalCode;
import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.security.PasswordEncoder;
import com.alvotro.server.AppServer;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Login, its lock rule and the forgotten-password reset, through the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginJobsTest {
	private static final String PHONE = "13800000000";
	private AppServer server;
	private AppServer.User user;

	@Before
	public void setUp() throws Exception {
		server = AppServer.start();
		System.setProperty("app.server", server.address());
		user = new AppServer.User();
		user.id = "10001";
		user.username = PHONE;
		user.password = PasswordEncoder.encode("secret1");
		server.users.put(PHONE, user);
		UserInfoDao.getInstance(RuntimeEnvironment.getApplication()).clearUsers();
		SignalCodeDao.getInstance(RuntimeEnvironment.getApplication()).clearSignalCodes();
	}

	@After
	public void tearDown() {
		System.clearProperty("app.server");
		server.stop();
	}

	static void waitFor(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static Intent nextStarted(final Activity activity) throws Exception {
		final Intent[] next = new Intent[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				next[0] = shadowOf(activity).getNextStartedActivity();
				return next[0] != null;
			}
		});
		assertNotNull(next[0]);
		return next[0];
	}

	private NewLoginTwoActivity passwordStep() throws Exception {
		NewLoginActivity first = Robolectric.buildActivity(NewLoginActivity.class,
				new Intent().putExtra("login_type", "1")).setup().get();
		first.new_login_et.setText(PHONE);
		first.btn_next.performClick();
		Intent next = nextStarted(first);
		assertEquals(NewLoginTwoActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(NewLoginTwoActivity.class, next).setup().get();
	}

	private void login(NewLoginTwoActivity activity, String password) throws Exception {
		activity.et_register_password.setText(password);
		activity.btn_login.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !LoadingHelper.isLoading();
			}
		});
	}

	@Test
	public void registeredPhoneLogsInAndTheSessionIsStored() throws Exception {
		NewLoginTwoActivity activity = passwordStep();
		login(activity, "secret1");
		Intent next = nextStarted(activity);

		assertEquals(user.sessionId, UserInfoDao.getInstance(activity).queryUsers().get(0).getSessionId());
		assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("minesin", 0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void fifthWrongPasswordLocksTheAccountAndClearsTheStoredGesture() throws Exception {
		SignalCodeDao codes = SignalCodeDao.getInstance(RuntimeEnvironment.getApplication());
		codes.addSignalCode(new SignalCode("1235", "2024-1-1"));
		NewLoginTwoActivity activity = passwordStep();
		for (int i = 0; i < 5; i++) {
			login(activity, "wrong" + i);
		}
		assertEquals(1, codes.querySignalCodes().size());

		login(activity, "secret1");
		assertTrue(codes.querySignalCodes().isEmpty());
		assertTrue(UserInfoDao.getInstance(activity).queryUsers().isEmpty());
	}

	@Test
	public void forgottenPasswordIsResetAfterTheSmsCheck() throws Exception {
		ForgetPasswordOneActivity one = Robolectric.buildActivity(ForgetPasswordOneActivity.class,
				new Intent().putExtra("to_tel", PHONE)).setup().get();
		one.findViewById(R.id.btn_yzm).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return server.smsCodes.containsKey(PHONE);
			}
		});
		one.codeInput.setText(server.smsCodes.get(PHONE));
		one.findViewById(R.id.btn_next).performClick();
		Intent next = nextStarted(one);
		assertEquals(ForgetPasswordTwoActivity.class.getName(), next.getComponent().getClassName());

		ForgetPasswordTwoActivity two = Robolectric.buildActivity(ForgetPasswordTwoActivity.class, next).setup().get();
		two.view_password.setText("newpass1");
		two.view_passwordtwo.setText("newpass1");
		two.btn_finish.performClick();
		assertEquals(NewLoginActivity.class.getName(), nextStarted(two).getComponent().getClassName());
		assertEquals(PasswordEncoder.encode("newpass1"), user.password);
	}
}
