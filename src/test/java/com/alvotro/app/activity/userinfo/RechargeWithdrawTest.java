/*
 * Drives the recharge and withdrawal screens under Robolectric by typing an amount and clicking
 * the screen's button. Each test then checks the toast shown or the page started, and the balance
 * held in the test base's user. setUp fixes that balance at 100.00 and logs in, and submit is the
 * step every test repeats, waiting for whichever outcome comes first.
 */
package com.alvotro.app.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;
import com.alvotro.app.entity.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Recharge and withdrawal through their screens. */
public class RechargeWithdrawTest extends AppTestBase {
	private UserInfo info;

	@Before
	public void setUp() {
		// Every test's figures start here: 100.00 plus 200 recharged gives 300.00, 100.00 minus 60
		// withdrawn gives 40.00, and 150 is more than it.
		user.usableSum = "100.00";
		info = login();
	}

	/** types the amount, taps the button, waits for the screen it opens or a toast (null: no screen) */
	private Intent submit(final Activity activity, int amountId, int buttonId, String amount) throws Exception {
		((EditText) activity.findViewById(amountId)).setText(amount);
		idle();
		// Clearing the toast count stops the wait below from passing at once on a toast left by an
		// earlier submit in the same test.
		ShadowToast.reset();
		activity.findViewById(buttonId).performClick();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0);
		// This is null when only a toast appeared. Peeking in the wait does not consume the
		// started Intent, so it is still returned here.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void rechargeOfAtLeastHundredOpensTheDepositoryPage() throws Exception {
		Activity activity = Robolectric.buildActivity(UserInfoRechargeActivity.class).setup().get();
		assertNull(submit(activity, R.id.et_je, R.id.btn_next, "99"));
		assertEquals("充值金额大于等于100元", ShadowToast.getTextOfLatestToast());

		Intent page = submit(activity, R.id.et_je, R.id.btn_next, "200");
		assertEquals(MainLunBoTuDetailActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("https://depository.example/recharge?customerId=10001&money=200", page.getStringExtra("to_url"));
		assertEquals("300.00", user.usableSum);
	}

	/** the withdrawal screen, given the stored user as the user centre gives it */
	private Activity withdrawal() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoWithrawalsActivity.class);
		// The logged-in UserInfo goes in as the "to_userid" extra, so changes made to info before
		// this call shape what the screen holds.
		return Robolectric.buildActivity(UserInfoWithrawalsActivity.class, intent.putExtra("to_userid", info)).setup().get();
	}

	@Test
	public void withdrawalAboveTheServerBalanceIsRefused() throws Exception {
		// the screen's copy of the user says 1000.00, the server's balance is 100.00
		info.setUsableSum("1000.00");
		Activity activity = withdrawal();

		// 500 passes the screen's own check against its 1000.00 but is refused by the server,
		// leaving 100.00; 60 then fits and leaves 40.00.
		assertNull(submit(activity, R.id.txt_tel, R.id.id_next, "500"));
		assertEquals("可用余额不足", ShadowToast.getTextOfLatestToast());
		assertEquals("100.00", user.usableSum);

		Intent page = submit(activity, R.id.txt_tel, R.id.id_next, "60");
		assertEquals("https://depository.example/withdraw?customerId=10001&money=60", page.getStringExtra("to_url"));
		assertEquals("40.00", user.usableSum);
	}

	@Test
	public void withdrawalAboveTheUsersBalanceIsNotSent() throws Exception {
		Activity activity = withdrawal();
		// 150 is more than the 100.00 the screen holds, so it is refused before any request and
		// the balance is unchanged.
		assertNull(submit(activity, R.id.txt_tel, R.id.id_next, "150"));
		assertEquals("提现金额大于可用余额", ShadowToast.getTextOfLatestToast());
		assertEquals("100.00", user.usableSum);
	}
}
