/*
 * Checks the bank-card screens against a card that setUp binds by posting the bind-card form to
 * /hf/bindCard for the logged-in user. MyBankActivity must show the number masked to its last four
 * digits, the per-transaction and daily limits, and the bank's icon. ChangeBankActivity must
 * reject the login password and accept the trade password, which is why setUp gives the two
 * different values.
 */
package com.alvotro.app.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.alvotro.app.AppTestBase;
import com.alvotro.app.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** My bank card, unbinding it and the add-card page, against the server stand-in. */
public class BankCardTest extends AppTestBase {

	/** a bound card, as the depository's bind-card form posts it; the trade password, not the login one, unbinds it */
	@Before
	public void setUp() throws Exception {
		user.password = "login123";
		user.tradePassword = "pwd123";
		login();
		// The card number and bank code posted here are what the screens read back; the last four
		// digits reappear in the masked number.
		post("/hf/bindCard", "{\"customerId\":\"10001\",\"cardNo\":\"6222020200001234\",\"bankCode\":\"ICBC\"}");
	}

	@Test
	public void boundCardIsShownMaskedWithItsLimitsAndBankIcon() throws Exception {
		MyBankActivity activity = Robolectric.buildActivity(MyBankActivity.class).setup().get();
		// The limits view becoming visible marks the arrival of the card data.
		waitFor(() -> activity.bank_xiane.getVisibility() == View.VISIBLE);

		assertEquals("**** **** ****1234", activity.tv_cardno.getText().toString());
		assertEquals("单笔限额50000 单日限额200000", activity.tv_xe.getText().toString());
		assertEquals(View.GONE, activity.iv_nodata.getVisibility());
		// The icon is checked by resource id, chosen from the bank code sent in setUp.
		assertEquals(R.drawable.ic_bankicbc, shadowOf(activity.iv_bank.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void unbindingNeedsTheRightPassword() throws Exception {
		ChangeBankActivity activity = Robolectric.buildActivity(ChangeBankActivity.class).setup().get();
		EditText pwd = (EditText) activity.findViewById(R.id.et_yuanpwd);

		pwd.setText("login123");
		activity.findViewById(R.id.btn_next).performClick();
		// The rejection comes back from a request, so the toast text is waited for before the
		// screen is checked.
		waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(activity.isFinishing());

		pwd.setText("pwd123");
		activity.findViewById(R.id.btn_next).performClick();
		// The finish is waited for first, then the success toast is read.
		waitFor(activity::isFinishing);
		assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.isFinishing());
	}
}
