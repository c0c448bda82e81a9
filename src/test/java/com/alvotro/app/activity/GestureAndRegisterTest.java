/*
 * Robolectric tests of the gesture-code setup and the register-success screen. The first test
 * calls LoginSzCodeGestureListener directly with code strings and checks the tip text, what
 * SignalCodeDao stores and the next activity. The others build RegisterSuccessActivity against the
 * test server, wait for the reward text that loads asynchronously, and replace the reward endpoint
 * to cover the case with no details.
 */
package com.alvotro.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.data.SignalCodeDao;
import com.alvotro.app.activity.userinfo.MainLunBoTuDetailActivity;
import com.alvotro.server.AppServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class GestureAndRegisterTest extends AppTestBase {

	@Test
	public void gestureIsStoredOnlyWhenLongEnoughAndDrawnTwiceAlike() {
		SignalCodeDao codes = SignalCodeDao.getInstance(RuntimeEnvironment.getApplication());
		LoginSzCodeActivity activity = Robolectric.buildActivity(LoginSzCodeActivity.class).setup().get();
		LoginSzCodeGestureListener listener = new LoginSzCodeGestureListener(activity);

		// A three-point code is rejected as too short, while the four-point codes below are
		// accepted.
		listener.onGestureCodeInput("123");
		assertEquals(activity.getString(R.string.mc_gesture_less), activity.mTextTip.getText().toString());
		listener.onGestureCodeInput("1235");
		// A second drawing that differs asks for the code again but keeps the first one. The later
		// "1235" matches it, and only then is anything stored.
		listener.onGestureCodeInput("1236");
		assertEquals(activity.getString(R.string.gesture_again), activity.mTextTip.getText().toString());
		assertTrue(codes.querySignalCodes().isEmpty());

		listener.onGestureCodeInput("1235");
		assertEquals("1235", codes.querySignalCodes().get(0).getSg_inputcode());
		// A stored code leads straight on to NewMainActivity.
		assertEquals(NewMainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void registerSuccessShowsTheRewardAndOpensTheDepositoryAccountPage() throws Exception {
		final RegisterSuccessActivity activity = Robolectric.buildActivity(RegisterSuccessActivity.class,
				new Intent().putExtra("to_tel", "13800000000")).setup().get();
		// The reward text is filled after a server reply, so waitFor polls until it is non-empty.
		waitFor(() -> activity.tvs_person_sum.getText().length() > 0);
		assertEquals("赠送您588元现金券奖励", activity.tvs_person_sum.getText().toString());

		activity.new_register_liaojie.performClick();
		assertEquals(MainLunBoTuDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
	}

	/** The reward details show under the server's real rewards (a coupon, a rate bonus) and are hidden when it gives none. */
	@Test
	public void registerSuccessShowsTheRewardDetailsOnlyWhenThereAreSome() throws Exception {
		final RegisterSuccessActivity given = Robolectric.buildActivity(RegisterSuccessActivity.class).setup().get();
		waitFor(() -> given.tvs_person_sum.getText().length() > 0);
		assertTrue(given.layout.isShown());

		// The amount is still given, so the sum text fills and the wait below ends. Only the
		// details list is empty.
		server.endpoints.put("/home/getRegisterReward", request -> AppServer.ok(JSON.parseObject("{registerRewardAmount:'588',registerRewardDetails:[]}")));
		final RegisterSuccessActivity none = Robolectric.buildActivity(RegisterSuccessActivity.class).setup().get();
		waitFor(() -> none.tvs_person_sum.getText().length() > 0);
		// With no details, the line under the sum is not shown.
		assertFalse(none.tv_person_sum_down.isShown());
	}
}
