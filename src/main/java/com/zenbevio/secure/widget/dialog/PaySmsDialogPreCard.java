package com.zenbevio.secure.widget.dialog;

import android.content.Context;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;

/**
 * The SMS code dialog for a bound card; it sends whether card details were completed first.
 */
public class PaySmsDialogPreCard extends PaySmsDialog {

	/**
	 * Stays "0" unless setCompleteStatus is called before the confirm tap.
	 */
	private String completeStatus = "0";

	public PaySmsDialogPreCard(Context context, PayInfo payInfo, BankCard card, String modPasswd, String payPasswd) {
		super(context, payInfo, card, modPasswd, payPasswd);
	}

	public void setCompleteStatus(String status) {
		completeStatus = status;
	}

	@Override
	String status() {
		return completeStatus;
	}
}
