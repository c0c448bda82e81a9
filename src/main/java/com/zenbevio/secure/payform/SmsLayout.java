/*
 * Builds the reserved-phone change screen in code: empty bank-name and card-type lines for the
 * page to fill, a phone row, an SMS code row with its send button, and a confirm button; both
 * buttons start disabled.
 */
package com.zenbevio.secure.payform;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zenbevio.secure.widget.InputSmsEditText;

/**
 * Change a card's reserved phone (BindCardSmsPage): the card, the new phone, SMS code, confirm.
 */
public class SmsLayout extends PayBaseLayout {

	public SmsLayout(Context context) {
		super(context);
		LinearLayout body = titleAndBody(context);
		text(body, "", IdRes.bankName);
		text(body, "", IdRes.cardType);
		LinearLayout phoneRow = row(body, View.NO_ID);
		text(phoneRow, StringRes.PHONE_LABEL, View.NO_ID);
		put(phoneRow, new EditText(context), IdRes.phoneInput, 1).setHint(StringRes.PHONE_HINT);
		LinearLayout smsRow = row(body, View.NO_ID);
		put(smsRow, new InputSmsEditText(context), IdRes.smsInput, 1).setHint(StringRes.CAPTCHA_HINT);
		// The send button shares its row with the weighted code field, which takes the free width.
		button(smsRow, StringRes.SEND_CODE, IdRes.sendSmsButton).setEnabled(false);
		button(body, "确定", IdRes.submitButton).setEnabled(false);
	}
}
