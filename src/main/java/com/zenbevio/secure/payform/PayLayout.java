/*
 * Builds the signed-card pay form in code. The trader, holder, ID, card number and bank lines
 * start empty for the page to fill. Below them come the phone, expiry and CVV2 input rows, then
 * the SMS code row with its send button and the submit button, both disabled at first, then a
 * hidden help text and the protocol line.
 */
package com.zenbevio.secure.payform;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zenbevio.secure.widget.CAPTCHAEdit;
import com.zenbevio.secure.widget.CVVEdit;
import com.zenbevio.secure.widget.HelpTextView;
import com.zenbevio.secure.widget.PhoneNumberEdit;
import com.zenbevio.secure.widget.PhoneStateImageView;
import com.zenbevio.secure.widget.ValidTimeTextView;
import com.zenbevio.secure.util.CommonUtils;

/**
 * Pay with a signed card (CardPayFragment): trader, the card holder and card (masked), phone,
 * expiry and CVV2 rows when the bank needs them, SMS code and buttons.
 */
public class PayLayout extends PayBaseLayout {

	public PayLayout(Context context) {
		super(context);
		LinearLayout body = titleAndBody(context);
		// The trader name sits in a container of its own, which can be reached as a whole by
		// IdRes.repaymentLayout.
		LinearLayout repayment = put(body, new LinearLayout(context), IdRes.repaymentLayout, 0);
		text(repayment, "", IdRes.traderName);
		text(body, "", IdRes.acctName);
		text(body, "", IdRes.idNo);
		text(body, "", IdRes.bankNo);
		text(body, "", IdRes.bankTitle);

		LinearLayout phoneRow = row(body, View.NO_ID);
		text(phoneRow, StringRes.PHONE_LABEL, View.NO_ID);
		put(phoneRow, new PhoneNumberEdit(context), IdRes.phoneEdit, 1).setHint(StringRes.PHONE_HINT);
		PhoneStateImageView state = put(phoneRow, new PhoneStateImageView(context), IdRes.phoneState, 0);
		state.setVisibility(GONE);
		// Only the expiry and CVV2 rows get ids of their own; the phone and SMS rows use NO_ID and
		// cannot be looked up.
		LinearLayout expiryRow = row(body, IdRes.expiryLayout);
		text(expiryRow, StringRes.VALID_TIME_LABEL, View.NO_ID);
		put(expiryRow, new ValidTimeTextView(context), IdRes.validTime, 1);
		LinearLayout cvvRow = row(body, IdRes.cvvLayout);
		text(cvvRow, StringRes.CVV_LABEL, View.NO_ID);
		put(cvvRow, new CVVEdit(context), IdRes.cvvEdit, 1).setHint(StringRes.CVV_HINT);

		LinearLayout smsRow = row(body, View.NO_ID);
		put(smsRow, new CAPTCHAEdit(context), IdRes.captchaEdit, 1).setHint(StringRes.CAPTCHA_HINT);
		button(smsRow, StringRes.SEND_CODE, IdRes.nextButton).setEnabled(false);
		button(body, StringRes.SUBMIT, IdRes.sendSmsButton).setEnabled(false);
		HelpTextView help = put(body, new HelpTextView(context), IdRes.helpText, 0);
		help.setText(StringRes.HELP);
		// The help text takes its colour from the ll_stand_blue_color resource and starts hidden.
		help.setTextColor(CommonUtils.getColor(context, "ll_stand_blue_color"));
		help.setVisibility(GONE);
		text(body, "", IdRes.protocol);
	}
}
