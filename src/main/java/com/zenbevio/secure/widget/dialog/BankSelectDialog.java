/*
 * Turns a list of BankItem entries into AlertDialog rows and reports the tapped entry to
 * SelectListener. show rebuilds the labels from the list each time it is called.
 */
package com.zenbevio.secure.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zenbevio.secure.model.BankItem;

import java.util.List;

/**
 * Picks one of the card kinds a card prefix can be.
 */
public class BankSelectDialog {

	public interface SelectListener {
		void onSelect(BankItem item);
	}

	private final Context context;
	/**
	 * This is a raw List. Each element is cast to BankItem in show, so any other type fails there
	 * with ClassCastException.
	 */
	private final List banks;
	private final SelectListener listener;

	public BankSelectDialog(Context context, List banks, SelectListener listener) {
		this.context = context;
		this.banks = banks;
		this.listener = listener;
	}

	public void show() {
		String[] names = new String[banks.size()];
		for (int i = 0; i < names.length; i++) {
			BankItem item = (BankItem) banks.get(i);
			// Each label is the bank name, two spaces, then the card type text.
			names[i] = item.bankname + "  " + item.getCardTypeString();
		}
		new AlertDialog.Builder(context).setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// which is the row index, and it matches banks because the labels were built in
				// list order.
				listener.onSelect((BankItem) banks.get(which));
			}
		}).show();
	}
}
