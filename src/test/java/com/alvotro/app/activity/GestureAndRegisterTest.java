package com.alvotro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alvotro.app.R;
import com.alvotro.app.data.SignalCodeDao;
import com.alvotro.app.activity.userinfo.MainLunBoTuDetailActivity;
import com.alvotro.server.AppServer;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class GestureAndRegisterTest {

	@Test
	public void gestureIsStoredOnlyWhenLongEnoughAndDrawnTwiceAlike() {
		SignalCodeDao codes = SignalCodeDao.getInstance(RuntimeEnvironment.getApplication());
		codes.clearSignalCodes();
		LoginSzCodeActivity activity = Robolectric.buildActivity(LoginSzCodeActivity.class).setup().get();
		LoginSzCodeGestureListener listener = new LoginSzCodeGestureListener(activity);

		listener.onGestureCodeInput("123");
		assertEquals(activity.getString(R.string.mc_gesture_less), activity.mTextTip.getText().toString());
		listener.onGestureCodeInput("1235");
		listener.onGestureCodeInput("1236");
		assertEquals(activity.getString(R.string.gesture_again), activity.mTextTip.getText().toString());
		assertTrue(codes.querySignalCodes().isEmpty());

		listener.onGestureCodeInput("1235");
		assertEquals("1235", codes.querySignalCodes().get(0).getSg_inputcode());
		assertEquals(NewMainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void registerSuccessShowsTheRewardAndOpensTheDepositoryAccountPage() throws Exception {
		AppServer server = AppServer.start();
		System.setProperty("app.server", server.address());
		try {
			final RegisterSuccessActivity activity = Robolectric.buildActivity(RegisterSuccessActivity.class,
					new Intent().putExtra("to_tel", "13800000000")).setup().get();
			LoginJobsTest.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return activity.tvs_person_sum.getText().length() > 0;
				}
			});
			assertEquals("赠送您588元现金券奖励", activity.tvs_person_sum.getText().toString());

			activity.new_register_liaojie.performClick();
			Intent next = LoginJobsTest.nextStarted(activity);
			assertEquals(MainLunBoTuDetailActivity.class.getName(), next.getComponent().getClassName());
		} finally {
			System.clearProperty("app.server");
			server.stop();
		}
	}
}
