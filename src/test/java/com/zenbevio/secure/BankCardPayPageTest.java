/*
 * Drives the new-card pay form on a PayInfo with a fresh BasicInfo. Each test types a card number
 * and waits for the card-hint row before touching the holder fields. It then follows the form into
 * the SMS request, the pay, input filtering or refusal, or the change-phone dialog, and checks the
 * PayInfo, the server, a toast or the next started activity.
 */
package com.zenbevio.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.payform.PayResources.IdRes;
import com.zenbevio.secure.widget.SendSmsTimeCount;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The new-card pay form (PayMain: BankCardPayPage on PaymentFormView). */
public class BankCardPayPageTest extends SdkTestBase {

	/**
	 * JUnit builds a new instance for each test, so this PayInfo and its order start fresh every
	 * time.
	 */
	private final PayInfo payInfo = new PayInfo(order());
	private BaseActivity form;

	/** Types the card number and waits for the BIN query to open the holder rows. */
	private void openFormFor(String cardNo) throws Exception {
		payInfo.setBasicInfo(new BasicInfo());
		// Ends the countdown that getTimeCount(4) returns before the form starts, so the form does
		// not open with that countdown still running.
		SendSmsTimeCount.getTimeCount(4).finish();
		form = start("PayMain", payInfo);
		type(form, IdRes.BANK_CARD_NO, cardNo);
		// waitUntil gives up after 250 looper rounds with a 20 ms sleep each, about five seconds,
		// so a card query that never shows the row fails here.
		waitUntil(() -> form.findViewById(IdRes.CARD_HINT_ROW).getVisibility() == View.VISIBLE);
	}

	private void fillHolder(String idNo) {
		type(form, IdRes.NAME_EDIT, "张三");
		type(form, IdRes.ID_NUMBER_EDIT, idNo);
		type(form, IdRes.PHONE_EDIT, "13812345678");
	}

	@Test
	public void newCardPaysWithTheSmsCode() throws Exception {
		openFormFor(ICBC_CARD);
		assertEquals("工商银行  借记卡", ((TextView) form.findViewById(IdRes.CARD_HINT_TEXT)).getText().toString());
		assertEquals(View.VISIBLE, form.findViewById(IdRes.NAME_ROW).getVisibility());
		fillHolder(ID_NO);
		form.findViewById(IdRes.CAPTCHA_BUTTON).performClick();
		// The code is read from the server's record kept under the card number, so the test types
		// exactly what the server issued.
		waitUntil(() -> issuedCode(ICBC_CARD) != null);

		type(form, IdRes.CAPTCHA_EDIT, issuedCode(ICBC_CARD));
		form.findViewById(IdRes.SUBMIT_BUTTON).performClick();
		waitUntil(() -> payInfo.getPayResult() != null);
		assertEquals("0000", payInfo.getPayResult().getRet_code());
		// A successful pay also leaves the card bound to the user on the server.
		assertEquals(1, server.user("u1001").bindcards.size());
	}

	@Test
	public void wrongIdCheckDigitStopsTheSmsRequest() throws Exception {
		openFormFor(ICBC_CARD);
		// This differs from ID_NO only in its last character, the check digit, so the form refuses
		// it before any request goes out.
		fillHolder("110105194912310021");
		form.findViewById(IdRes.CAPTCHA_BUTTON).performClick();
		assertEquals("请输入正确的证件号码", ShadowToast.getTextOfLatestToast());
		// Gives any request that was sent time to reach the server, so the null code below shows
		// that none was sent.
		Thread.sleep(200);
		assertNull(issuedCode(ICBC_CARD));
	}

	@Test
	public void idNumberLosesEveryLowerCaseX() throws Exception {
		openFormFor(ICBC_CARD);
		type(form, IdRes.ID_NUMBER_EDIT, "1101x0519x49");
		// Both x characters in "1101x0519x49" are dropped, which leaves "1101051949".
		assertEquals("1101051949", ((EditText) form.findViewById(IdRes.ID_NUMBER_EDIT)).getText().toString());
	}

	@Test
	public void cardNumberOfNoKnownLengthIsRefused() throws Exception {
		// This number has 18 digits, one fewer than the 19-digit test card. The hint row still
		// appears, but Done on the card field refuses it.
		openFormFor("622202020011223344");
		((EditText) form.findViewById(IdRes.BANK_CARD_NO)).onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals("暂不支持该银行卡", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, form.findViewById(IdRes.USER_INFO_SECTION).getVisibility());
	}

	@Test
	public void phoneNotReservedAtTheBankOffersToChangeIt() throws Exception {
		// The server's reserved phone for the card differs from the one fillHolder types, and that
		// difference brings up the dialog.
		server.reservedPhones.put(ICBC_CARD, "13900000000");
		openFormFor(ICBC_CARD);
		fillHolder(ID_NO);
		form.findViewById(IdRes.CAPTCHA_BUTTON).performClick();
		waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

		find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, "修改手机号").performClick();
		// The change-phone page is started for a result through the same BaseActivity proxy, with
		// the card passed along as a parcelable.
		ShadowActivity.IntentForResult next = shadowOf(form).getNextStartedActivityForResult();
		assertEquals(6, next.requestCode);
		assertEquals("ModifyPhoneNum", next.intent.getStringExtra("activity_proxy"));
		assertEquals(ICBC_CARD, ((BankCard) next.intent.getParcelableExtra("intent_extra_bank_card")).cardno);
	}
}
