/*
 * On click, closes the page's dialog, then opens BaseActivity with the "ModifyPhoneNum" proxy. It
 * passes the card built by buildBankCard and expects a result under request code 6 on the page's
 * activity.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.util.CommonUtils;

class ModifyPhoneClickListener implements View.OnClickListener {

	final BankCardPayPage owner;

	ModifyPhoneClickListener(BankCardPayPage p) {
		owner = p;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.dismissDialog(owner.dialog);
		Intent it = new Intent(owner.activity, BaseActivity.class);
		it.putExtra("activity_proxy", "ModifyPhoneNum");
		it.putExtra("intent_extra_bank_card", owner.buildBankCard());
		owner.activity.startActivityForResult(it, 6);
	}

}
