package com.zenbevio.secure.payform;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Confirm a bound card by its full number (PayInfoPage): the hint naming the card, the number,
 * the button.
 */
public class CardPayLayout extends PayBaseLayout {

	public CardPayLayout(Context context) {
		super(context);
		LinearLayout body = titleAndBody(context);
		// The tip starts empty and is filled with the card by the page.
		text(body, "", IdRes.cardTip);
		LinearLayout cardRow = row(body, NO_ID);
		EditText cardNo = put(cardRow, new EditText(context), IdRes.cardNoInput, 1);
		cardNo.setInputType(InputType.TYPE_CLASS_NUMBER);
		cardNo.setHint(StringRes.BANK_CARD_HINT);
		// Starts disabled; the page must enable it before anything can be submitted.
		button(body, "下一步", IdRes.submitButton).setEnabled(false);
	}
}
