/*
 * Builds the older card pay form in code and watches its own bottom edge to tell when the soft
 * keyboard closes. The constructor lays out a card-number row, then a bank line, a detail block
 * and an SMS block that all start hidden and are reached later by their ids. onLayout compares
 * each new bottom with the tallest bottom seen while the keyboard was taken as closed. A
 * registered listener gets state 3 when the edge returns to that height after shrinking.
 */
package com.zenbevio.secure.payform;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenbevio.secure.util.CommonUtils;
import com.zenbevio.secure.widget.HelpTextView;
import com.zenbevio.secure.widget.InputSmsEditText;
import com.zenbevio.secure.widget.ValidTimeTextView;

/**
 * The older card pay form (BankCardPage): card number, bank line, the detail rows (name, ID,
 * expiry, CVV2, phone), then SMS code and buttons. Like PaymentFormView it reports the soft
 * keyboard closing (state 3) when its bottom edge returns to the tallest seen.
 */
public class KeyboardLayout extends PayBaseLayout {

	/**
	 * Set through setOnkbdStateListener; while it is null, closes are still tracked but not
	 * reported.
	 */
	private PaymentFormView.KbdStateListener listener;
	/**
	 * Tallest bottom edge seen while the keyboard was taken as closed; it starts at 0, so the
	 * first layout sets it.
	 */
	private int maxBottom;
	/**
	 * True once a layout comes in shorter than maxBottom, which is read as the keyboard being
	 * open.
	 */
	private boolean keyboardShown;

	public KeyboardLayout(Context context) {
		super(context);
		setId(IdRes.keyboardLayout);
		LinearLayout body = titleAndBody(context);

		LinearLayout cardRow = row(body, View.NO_ID);
		text(cardRow, StringRes.BANK_CARD_LABEL, View.NO_ID);
		EditText cardNo = put(cardRow, new EditText(context), IdRes.bankNoEdit, 1);
		cardNo.setInputType(InputType.TYPE_CLASS_NUMBER);
		// Caps the field at 23 characters.
		cardNo.setFilters(new InputFilter[] { new InputFilter.LengthFilter(19 + 4) });
		cardNo.setHint(StringRes.BANK_CARD_HINT);

		// The bank line, the detail block and the SMS block start hidden, and the page reveals
		// them by id.
		LinearLayout bankInfo = row(body, IdRes.bankInfoLayout);
		bankInfo.setVisibility(GONE);
		text(bankInfo, "", IdRes.bankNameText);
		icon(bankInfo, IdRes.helpIconOne);

		LinearLayout detail = new LinearLayout(context);
		detail.setOrientation(VERTICAL);
		detail.setVisibility(GONE);
		// put gives weight-0 views a wrap-content width, so the width is widened afterwards to
		// make the block span the body.
		put(body, detail, IdRes.detailLayout, 0).getLayoutParams().width = LayoutParams.MATCH_PARENT;
		LinearLayout nameRow = row(detail, IdRes.accountNameLayout);
		nameRow.setVisibility(GONE);
		text(nameRow, StringRes.NAME_LABEL, View.NO_ID);
		put(nameRow, new EditText(context), IdRes.accountNameEdit, 1);
		icon(nameRow, IdRes.helpIconTwo);
		LinearLayout idRow = row(detail, IdRes.expiryLayout);
		text(idRow, StringRes.idNoLabel, IdRes.validTimeLabel);
		LinearLayout idType = put(idRow, new LinearLayout(context), IdRes.idTypeLayout, 0);
		idType.setVisibility(GONE);
		text(idType, StringRes.CERT_NAME, IdRes.idTypeText);
		put(idRow, new EditText(context), IdRes.idNoEdit, 1);
		icon(idRow, IdRes.helpIconThree);
		LinearLayout expiryRow = row(detail, IdRes.cvvLayout);
		expiryRow.setVisibility(GONE);
		text(expiryRow, StringRes.VALID_TIME_LABEL, View.NO_ID);
		put(expiryRow, new ValidTimeTextView(context), IdRes.validTimeView, 1);
		icon(expiryRow, IdRes.creditTimeIcon).setVisibility(VISIBLE);
		LinearLayout cvvRow = row(detail, IdRes.idNoLayout);
		cvvRow.setVisibility(GONE);
		text(cvvRow, StringRes.CVV_LABEL, View.NO_ID);
		EditText cvv = put(cvvRow, new EditText(context), IdRes.cvvEdit, 1);
		cvv.setInputType(InputType.TYPE_CLASS_NUMBER);
		icon(cvvRow, IdRes.creditCvv2Icon).setVisibility(VISIBLE);
		LinearLayout phoneRow = row(detail, IdRes.promptLayout);
		text(phoneRow, StringRes.PHONE_LABEL, View.NO_ID);
		EditText phone = put(phoneRow, new EditText(context), IdRes.phoneEdit, 1);
		phone.setInputType(InputType.TYPE_CLASS_PHONE);
		icon(phoneRow, IdRes.helpIconFour);
		text(detail, "", IdRes.bankTipText).setVisibility(GONE);

		LinearLayout valid = new LinearLayout(context);
		valid.setOrientation(VERTICAL);
		valid.setVisibility(GONE);
		put(body, valid, IdRes.validLayout, 0).getLayoutParams().width = LayoutParams.MATCH_PARENT;
		LinearLayout smsRow = row(valid, View.NO_ID);
		put(smsRow, new InputSmsEditText(context), IdRes.smsCodeEdit, 1).setHint(StringRes.CAPTCHA_HINT);
		button(smsRow, StringRes.SEND_CODE, IdRes.nextButton).setEnabled(false);
		button(valid, StringRes.SUBMIT, IdRes.sendSmsButton).setEnabled(false);
		HelpTextView help = put(valid, new HelpTextView(context), IdRes.helpTextView, 0);
		help.setText(StringRes.HELP);
		help.setVisibility(GONE);
		text(valid, StringRes.agreementDefault, IdRes.agreementText);
	}

	/**
	 * Adds a hidden help icon at its natural size; every icon uses the same drawable, and callers
	 * that need one shown make it visible.
	 */
	private ImageView icon(LinearLayout row, int id) {
		ImageView icon = put(row, new ImageView(getContext()), id, 0);
		icon.setImageDrawable(CommonUtils.getDrawable(getContext(), 300104));
		icon.setVisibility(GONE);
		return icon;
	}

	public void setOnkbdStateListener(PaymentFormView.KbdStateListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Worked trace: the first layout with b=1800 sets maxBottom to 1800; the keyboard opens
		// and b=1100 marks it shown; it closes and b=1800 equals maxBottom, so state 3 goes out
		// and the flag clears. A taller b, say 2000, only raises maxBottom and reports nothing.
		if (b < maxBottom) {
			keyboardShown = true;
		} else {
			if (keyboardShown && b == maxBottom && listener != null) {
				listener.onKbdStateChanged(3);
			}
			keyboardShown = false;
			maxBottom = b;
		}
	}
}
