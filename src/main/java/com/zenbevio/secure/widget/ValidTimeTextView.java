/*
 * Keeps the picked expiry as a year and month pair and renders it into the view's text. A tap or
 * selectDate opens DateSelectDialog seeded with the current pair, and the result goes to
 * ValidTimeTextViewSelectListener.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.bankcard.BasePage;
import com.zenbevio.secure.widget.dialog.DateSelectDialog;

import java.util.Locale;

/**
 * Card expiry field: picked in a month/year dialog, shown as "MM/YY", sent as "MMYY". The seed
 * year 2000 (setValidTime(2000, 1)) means nothing picked yet.
 */
public class ValidTimeTextView extends TextView implements View.OnClickListener {

	public BasePage mProxy;
	/**
	 * This is the full four-digit year. Values of 2000 or less count as unset, so both formatting
	 * methods skip them.
	 */
	private int year;
	private int month;

	public ValidTimeTextView(Context context) {
		super(context);
		setFocusable(true);
		setFocusableInTouchMode(true);
		setHint("月/年");
		setOnClickListener(this);
		setOnFocusChangeListener(new ValidTimeTextViewFocusListener(this));
		addTextChangedListener(new ValidTimeTextViewTextWatcher(this));
	}

	public void setProxy(BasePage proxy) {
		mProxy = proxy;
	}

	public void setValidTime(int year, int month) {
		this.year = year;
		this.month = month;
		// For example, setValidTime(2027, 3) shows "03/27". setValidTime(2000, 1) stores the pair
		// but leaves the current text or hint untouched.
		if (year > 2000) {
			setText(String.format(Locale.US, "%02d/%02d", month, year % 100));
		}
	}

	/** "MMYY", or "" when nothing was picked. */
	public String getValidString() {
		// This uses the same threshold as setValidTime: 2027 and 3 give "0327".
		return year > 2000 ? String.format(Locale.US, "%02d%02d", month, year % 100) : "";
	}

	public void selectDate() {
		new DateSelectDialog(getContext(), year, month, new ValidTimeTextViewSelectListener(this)).show();
	}

	public String toStringWithoutBlank() {
		// Reads the displayed text, not year and month, so anything else written into the view
		// shows up here too.
		return getText().toString().replace(" ", "");
	}

	@Override
	public void onClick(View v) {
		selectDate();
	}
}
