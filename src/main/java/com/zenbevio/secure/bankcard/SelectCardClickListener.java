package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.util.CommonUtils;
import com.zenbevio.secure.util.PayInfoHolder;

/** Pays with the chosen bound card: its agreement goes into the order and the pay starts over. */
class SelectCardClickListener implements View.OnClickListener {

	final BankCardListActivity owner;

	SelectCardClickListener(BankCardListActivity list) {
		owner = list;
	}

	@Override
	public void onClick(View v) {
		CommonUtils.dismissDialog(owner.confirmDialog);
		// Written into the shared order before the restart, so the new PayController run pays with
		// this card.
		PayInfoHolder.getPayInfo(owner.activity.payInfoKey).getPayRequest().agree_no = owner.selectedCard.card.agreementno;
		Intent intent = new Intent(owner.activity, BaseActivity.class);
		intent.putExtra("activity_proxy", "PayController");
		owner.startActivity(intent);
		// The list closes; the pay goes on in a new proxy activity.
		owner.finishPage();
	}
}
