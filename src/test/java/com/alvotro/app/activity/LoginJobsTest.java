package com.alvotro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.data.SignalCodeDao;
import com.alvotro.app.data.UserInfoDao;
import com.alvotro.app.entity.SignalCode;
import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.security.PasswordEncoder;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Login, its lock rule and the forgotten-password reset, through the server stand-in. */
public class LoginJobsTest extends AppTestBase {

	@Before
	public void setUp() {
		user.password = PasswordEncoder.encode("secret1");
	}

	private NewLoginTwoActivity passwordStep() throws Exception {
		NewLoginActivity first = Robolectric.buildActivity(NewLoginActivity.class,
				new Intent().putExtra("login_type", "1")).setup().get();
		first.new_login_et.setText(user.username);
		first.btn_next.performClick();
		Intent next = nextStarted();
		assertEquals(NewLoginTwoActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(NewLoginTwoActivity.class, next).setup().get();
	}

	private void login(NewLoginTwoActivity activity, String password) throws Exception {
		activity.et_register_password.setText(password);
		activity.btn_login.performClick();
		waitFor(() -> !LoadingHelper.isLoading());
	}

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
				new Intent().putExtra("to_tel", user.username)).setup().get();
		one.findViewById(R.id.btn_yzm).performClick();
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
		assertEquals(PasswordEncoder.encode("newpass1"), user.password);
	}
}
