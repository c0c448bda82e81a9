/*
 * Starts the router with orders that each differ in one field and checks where the router ends up.
 * A card bound under the order's agreement number leads to an SMS dialog. The other orders end at
 * once with a pay result code.
 */
package com.zenbevio.secure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The pay router (PayController): which flow an order takes. */
public class PayControllerTest extends SdkTestBase {

	@Test
	public void boundCardOfTheAgreementPaysWithTheSmsCode() throws Exception {
		PayRequest order = order();
		// bindCard returns the agreement number the server issued for the new binding, and that
		// number routes the order to the bound-card SMS dialog.
		order.agree_no = server.bindCard("u1001", ICBC_CARD, "张三", ID_NO, "13812345678");
		PayInfo payInfo = new PayInfo(order);
		BaseActivity router = start("PayController", payInfo);
		waitUntil(() -> ShadowDialog.getLatestDialog() instanceof PaySmsDialogPreCard);
		confirmSmsCode(issuedCode(ICBC_CARD));
		waitUntil(() -> payInfo.getPayResult() != null);
		assertEquals("0000", payInfo.getPayResult().getRet_code());
		// After a successful pay the router finishes itself.
		assertTrue(router.isFinishing());
	}

	@Test
	public void agreementWithoutABoundCardEndsWith1007() throws Exception {
		PayRequest order = order();
		// The server never issued this agreement number, so no card is bound under it.
		order.agree_no = "AG000000";
		PayInfo payInfo = new PayInfo(order);
		start("PayController", payInfo);
		waitUntil(() -> payInfo.getPayResult() != null);
		assertEquals("1007", payInfo.getPayResult().getRet_code());
	}

	@Test
	public void unsupportedCardOfTheOrderEndsWithTheServersAnswer() throws Exception {
		PayRequest order = order();
		order.bank_no = "6011000000000004";
		// No form is shown for the order's own card number; the result code arrives straight on
		// the PayInfo.
		PayInfo payInfo = new PayInfo(order);
		start("PayController", payInfo);
		waitUntil(() -> payInfo.getPayResult() != null);
		assertEquals("1009", payInfo.getPayResult().getRet_code());
	}
}
