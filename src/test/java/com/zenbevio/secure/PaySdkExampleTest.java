/*
 * Walks the SDK's pages as a host would meet them. Each page is started through a BaseActivity
 * intent that names the page and carries the key of the PayInfo in PayInfoHolder. Most tests run
 * the router first so the PayInfo holds the user's profile, then build each page from the intent
 * the previous one started. Results of pages started for a result are handed back by hand. Pattern
 * drawing is simulated with touch events over a three-by-three grid, and outcomes are read from
 * the pay result, toasts, page texts, result codes and the server's stored state.
 */
package com.zenbevio.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.bankcard.MobileBankProxyPage;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.payform.PayResources.IdRes;
import com.zenbevio.secure.util.PayInfoHolder;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * How a host app starts the payment SDK (a new user without cards reaches the card pay form), and
 * the pages it reaches from there or that a host opens itself.
 */
public class PaySdkExampleTest extends SdkTestBase {

	@Test
	public void hostStartsThePayAndReachesThePayForm() throws Exception {
		Context host = RuntimeEnvironment.getApplication();
		// the host's order, kept under a key that the SDK's pages read
		PayRequest order = new PayRequest();
		// These are the same fields order() fills in, spelled out here as a host would set them.
		order.oid_partner = "201700000001";
		order.oid_userno = "u1001";
		order.name_goods = "会员充值";
		order.money_order = "100.00";
		PayInfo payInfo = new PayInfo(order);
		// Pages find the PayInfo only through this key, so the pay_info_key extra below must match
		// it.
		PayInfoHolder.put("order-1", payInfo);
		Intent intent = new Intent(host, BaseActivity.class);
		intent.putExtra("activity_proxy", "PayController");
		intent.putExtra("pay_info_key", "order-1");
		// in the app: host.startActivity(intent); afterwards payInfo.getPayResult() holds the result
		BaseActivity router = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();

		// For a new user without cards the router starts the pay form and finishes. The started
		// intent is only inspected after that.
		waitUntil(router::isFinishing);
		Intent next = shadowOf(router).getNextStartedActivity();
		assertEquals("PayMain", next.getStringExtra("activity_proxy"));
		// Robolectric records a started activity but does not create it, so the test builds the
		// form from the recorded intent.
		BaseActivity form = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
		assertEquals("会员充值", ((TextView) form.findViewById(IdRes.GOODS_TEXT)).getText().toString());
		// The price is the order's amount exactly as given, with the currency character appended.
		assertEquals("100.00元", ((TextView) form.findViewById(IdRes.GOODS_PRICE)).getText().toString());
	}

	/** The router as a host starts it; it fetches the user's profile (cards, token) into the PayInfo. */
	private static BaseActivity router(PayInfo payInfo) throws Exception {
		BaseActivity router = start("PayController", payInfo);
		// Callers use the finished router both as the source of the next started page and as a
		// sign that the PayInfo has been filled.
		waitUntil(router::isFinishing);
		return router;
	}

	private static String text(Activity page, int id) {
		// The cast throws unless the view is a TextView; EditText fields work too, because
		// EditText extends TextView.
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	@Test
	public void payOverTheLimitEndsOnTheFailurePage() throws Exception {
		PayRequest order = order();
		// The amount is refused only at submit, so the form still runs through the whole card and
		// SMS flow first.
		order.money_order = "60000.00";
		PayInfo payInfo = new PayInfo(order);
		// Ends the getTimeCount(4) countdown before the form opens, as the new-card form tests do.
		SendSmsTimeCount.getTimeCount(4).finish();
		BaseActivity form = next(router(payInfo));
		type(form, IdRes.BANK_CARD_NO, ICBC_CARD);
		waitUntil(() -> form.findViewById(IdRes.CARD_HINT_ROW).getVisibility() == View.VISIBLE);
		type(form, IdRes.NAME_EDIT, "张三");
		type(form, IdRes.ID_NUMBER_EDIT, ID_NO);
		type(form, IdRes.PHONE_EDIT, "13812345678");
		form.findViewById(IdRes.CAPTCHA_BUTTON).performClick();
		waitUntil(() -> issuedCode(ICBC_CARD) != null);
		type(form, IdRes.CAPTCHA_EDIT, issuedCode(ICBC_CARD));
		form.findViewById(IdRes.SUBMIT_BUTTON).performClick();
		// peekNextStartedActivity leaves the intent in place, so next() can still take it below.
		waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);

		BaseActivity failure = next(form);
		assertEquals("超过单笔支付限额", text(failure, IdRes.tipText));
		// The failure is recorded on the PayInfo as well as shown on the page.
		assertEquals("1001", payInfo.getPayResult().getRet_code());
	}

	@Test
	public void boundCardOverTheLimitEndsOnTheFailurePage() throws Exception {
		PayRequest order = order();
		order.money_order = "70000.00";
		order.agree_no = server.bindCard("u1001", ICBC_CARD, "张三", ID_NO, "13812345678");
		PayInfo payInfo = new PayInfo(order);
		BaseActivity router = start("PayController", payInfo);
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PaySmsDialogPreCard);
		confirmSmsCode(issuedCode(ICBC_CARD));
		// In the bound-card flow the form is never opened, so the router itself starts the failure
		// page.
		waitUntil(() -> shadowOf(router).peekNextStartedActivity() != null);

		BaseActivity failure = next(router);
		assertEquals("超过单笔支付限额", text(failure, IdRes.tipText));
		assertEquals("1001", payInfo.getPayResult().getRet_code());
		// The SMS dialog is closed by the time the failure page is open.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	/** 招商银行 asks for CVV2 and expiry: the code comes once the completion dialog has sent them (left blank, it asks again). */
	@Test
	public void boundCardOfACvv2BankPaysWithTheCodeSentForItsDetails() throws Exception {
		PayRequest order = order();
		order.agree_no = server.bindCard("u1001", "6225880000001234", "张三", ID_NO, "13812345678");
		PayInfo payInfo = new PayInfo(order);
		BaseActivity router = start("PayController", payInfo);
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof CompletePayInfoDialog);
		// No code is issued before the card's details are completed.
		assertNull(issuedCode("6225880000001234"));
		View details = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		// left blank: asked again
		find(details, Button.class, "确定").performClick();
		// After the blank confirm the dialog shows again, and still no code has been sent.
		waitUntil(() -> ShadowDialog.getLatestDialog().isShowing());
		assertNull(issuedCode("6225880000001234"));
		// find searches depth first, so the first EditText in the dialog is the CVV2 field; the
		// expiry field is taken as its next sibling in the same parent.
		EditText cvv2 = find(details, EditText.class, null);
		cvv2.setText("123");
		ViewGroup body = (ViewGroup) cvv2.getParent();
		((EditText) body.getChildAt(body.indexOfChild(cvv2) + 1)).setText("1230");
		find(details, Button.class, "确定").performClick();
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PaySmsDialogPreCard);

		// A wrong code gives a toast and leaves the dialog open, so the real code can be confirmed
		// in the same dialog afterwards.
		confirmSmsCode("000000");
		waitUntil(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		confirmSmsCode(issuedCode("6225880000001234"));
		waitUntil(router::isFinishing);
		assertEquals("0000", payInfo.getPayResult().getRet_code());
	}

	@Test
	public void agreementLinkOfTheQuickCardFormOpensTheAgreement() throws Exception {
		PayRequest order = order();
		// Sign mode with a card number on the order sends the router to the quick-card form
		// instead of the new-card form.
		order.isSignMode = true;
		order.bank_no = ICBC_CARD;
		BaseActivity quickCard = next(router(new PayInfo(order)));
		quickCard.findViewById(IdRes.agreementText).performClick();

		BaseActivity agreement = next(quickCard);
		WebView web = (WebView) agreement.findViewById(IdRes.WEB_VIEW);
		// Only the end of the URL is checked, so the host part of the loaded page does not matter.
		assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/agreement.html?flag_pay_product=0"));
	}

	@Test
	public void idNumberOfTheQuickCardFormLosesEveryLowerCaseX() throws Exception {
		PayRequest order = order();
		order.isSignMode = true;
		order.bank_no = ICBC_CARD;
		BaseActivity quickCard = next(router(new PayInfo(order)));
		type(quickCard, IdRes.idNoEdit, "1101x0519x49");
		// The quick-card form filters the ID number the same way as the new-card form:
		// "1101x0519x49" becomes "1101051949".
		assertEquals("1101051949", text(quickCard, IdRes.idNoEdit));
	}

	@Test
	public void mobileBankingHandsThePayToTheBanksAppAndBackItsResult() throws Exception {
		PayRequest order = order();
		// This pay product makes the router start the mobile-banking proxy page.
		order.pay_product = "8";
		PayInfo payInfo = new PayInfo(order);
		BaseActivity proxy = next(router(payInfo));

		// The proxy hands the pay to another app through an intent started for a result, carrying
		// the order's amount.
		Intent bank = shadowOf(proxy).getNextStartedActivityForResult().intent;
		assertEquals(MobileBankProxyPage.ACTION_BANK_PAY, bank.getAction());
		assertEquals("100.00", bank.getStringExtra("money_order"));
		// The other app answers with a JSON string under pay_result. The proxy turns it into the
		// PayInfo's pay result and finishes.
		shadowOf(proxy).receiveResult(bank, Activity.RESULT_OK,
				new Intent().putExtra("pay_result", "{\"ret_code\":\"0000\",\"ret_msg\":\"交易成功\"}"));
		assertEquals("0000", payInfo.getPayResult().getRet_code());
		assertTrue(proxy.isFinishing());
	}

	private static BaseActivity patternPage(PayInfo payInfo, String action) {
		// The pattern page is reached through the proxy as well. Its action extra chooses between
		// setting a new pattern and checking the stored one.
		return build(hostIntent("PatternLockPage", payInfo).putExtra("SIGNCODE_EXTRA_ACTION", action));
	}

	/** Drags over the cells (0-8, row by row) of the page's pattern view. */
	private static void draw(Activity page, int... cells) {
		View view = page.findViewById(IdRes.lockPatternView);
		// The view is treated as a square of three by three cells. Cell c lies in column c % 3 and
		// row c / 3, and is touched at its centre. For example, cell 5 is column 2, row 1, so the
		// touch lands at x = 2.5 × size and y = 1.5 × size.
		float size = Math.min(view.getWidth(), view.getHeight()) / 3f;
		for (int i = 0; i < cells.length; i++) {
			// The first cell gets DOWN, the last gets UP and the cells between get MOVE. A single
			// cell gets only DOWN, because i == 0 is tested first.
			int action = i == 0 ? MotionEvent.ACTION_DOWN
					: i == cells.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			// Down time, event time and meta state are all 0; only the action and position vary.
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (cells[i] % 3 + 0.5f) * size,
					(cells[i] / 3 + 0.5f) * size, 0));
		}
	}

	@Test
	public void patternIsSetThenChecked() throws Exception {
		PayInfo payInfo = new PayInfo(order());
		BaseActivity set = patternPage(payInfo, "SET");
		draw(set, 0, 1, 2, 5);
		// Setting a pattern takes the same drawing twice before the page finishes.
		draw(set, 0, 1, 2, 5);
		waitUntil(set::isFinishing);

		BaseActivity check = patternPage(payInfo, "VERIFY");
		// This pattern shares only its first cell with the one set, so the page stays open.
		draw(check, 0, 3, 6, 7);
		waitUntil(() -> "手势密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(check.isFinishing());
		draw(check, 0, 1, 2, 5);
		waitUntil(check::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
	}

	/** Hands the page's result back to the one that started it for that result. */
	private static void answer(Activity caller, IntentForResult request, Activity page) {
		// Robolectric does not pass results between activities, so the page's stored result code
		// and intent are delivered to the caller here.
		shadowOf(caller).receiveResult(request.intent, shadowOf(page).getResultCode(),
				shadowOf(page).getResultIntent());
	}

	@Test
	public void forgottenPatternIsDrawnAnewAfterTheIdAndSmsChecks() throws Exception {
		// The ID number and phone used in the two checks below are the ones given when this card
		// was bound.
		server.bindCard("u1001", ICBC_CARD, "张三", ID_NO, "13812345678");
		PayInfo payInfo = new PayInfo(order());
		BaseActivity lock = patternPage(payInfo, "VERIFY");
		lock.findViewById(IdRes.forgetPattern).performClick();
		IntentForResult idCheck = shadowOf(lock).getNextStartedActivityForResult();
		BaseActivity idPage = build(idCheck.intent);
		type(idPage, IdRes.tipInput, ID_NO);
		idPage.findViewById(IdRes.submitButton).performClick();
		waitUntil(idPage::isFinishing);
		// The ID check returns the number it accepted in its result intent.
		assertEquals(ID_NO, shadowOf(idPage).getResultIntent().getStringExtra("intent_id_no"));
		answer(lock, idCheck, idPage);

		// Once the ID result is back, the lock page starts the SMS check for a result.
		IntentForResult smsCheck = shadowOf(lock).getNextStartedActivityForResult();
		BaseActivity smsPage = build(smsCheck.intent);
		smsPage.findViewById(IdRes.sendSmsButton).performClick();
		// This code is kept under the phone number rather than a card number.
		waitUntil(() -> issuedCode("13812345678") != null);
		type(smsPage, IdRes.tipInput, issuedCode("13812345678"));
		smsPage.findViewById(IdRes.submitButton).performClick();
		waitUntil(smsPage::isFinishing);
		answer(lock, smsCheck, smsPage);

		draw(lock, 0, 4, 8, 5);
		draw(lock, 0, 4, 8, 5);
		waitUntil(lock::isFinishing);
		// The server keeps the new pattern as its cell indices in drawing order, so cells 0, 4, 8,
		// 5 give "0485".
		assertEquals("0485", server.user("u1001").pattern);
	}

	@Test
	public void cardNumberPageTakesOnlyTheCardItsTipNames() throws Exception {
		server.bindCard("u1001", ICBC_CARD, "张三", ID_NO, "13812345678");
		server.bindCard("u1001", "6217000010012345678", "张三", ID_NO, "13812345678");
		PayInfo payInfo = new PayInfo(order());
		// The router run loads the user's bound cards into the PayInfo before the page opens.
		router(payInfo);
		BaseActivity page = start("PayInfoPage", payInfo);
		// 3445 is the last four digits of the test card 6222020200112233445, so the tip names that
		// card.
		assertTrue(text(page, IdRes.cardTip).contains("尾号3445"));

		type(page, IdRes.cardNoInput, "6217000010012345678");
		page.findViewById(IdRes.submitButton).performClick();
		// The other bound card is refused with a toast, and the page stays open.
		waitUntil(() -> "银行卡号无效".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(page.isFinishing());
		type(page, IdRes.cardNoInput, ICBC_CARD);
		page.findViewById(IdRes.submitButton).performClick();
		waitUntil(page::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
	}

	@Test
	public void tokenSignFromItsPage() throws Exception {
		PayInfo payInfo = new PayInfo(order());
		// The router run puts the token on BasicInfo, and the sign result is checked for that
		// token below.
		router(payInfo);
		start("TokenSignActivity", payInfo);
		waitUntil(() -> payInfo.getPayResult() != null);
		assertEquals("0000", payInfo.getPayResult().getRet_code());
		// the result is the sign-init answer, which carries the token
		assertTrue(payInfo.getPayResult().toString().contains(payInfo.getBasicInfo().token));
	}
}
