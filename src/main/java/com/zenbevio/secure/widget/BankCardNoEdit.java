/*
 * Card number input of the pay form. When setProxy runs, it gets a text watcher, a focus listener
 * and an editor-action listener, and each one is given this view.
 */
package com.zenbevio.secure.widget;

import android.content.Context;

/**
 * Pay form input for the card number.
 */
public class BankCardNoEdit extends InputEditText {

	public BankCardNoEdit(Context context) {
		super(context);
	}

	@Override
	protected void attachListeners() {
		addTextChangedListener(new BankCardNoEditTextWatcher(this, this));
		setOnFocusChangeListener(new BankCardNoEditFocusListener(this));
		setOnEditorActionListener(new BankCardNoEditorActionListener(this));
	}
}
