package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.view.View;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.util.CommonUtils;

/** Opens the reserved-phone change for the chosen card; the new phone comes back as request 6. */
class ChangePhoneClickListener implements View.OnClickListener {

	final BankCardListActivity owner;

	ChangePhoneClickListener(BankCardListActivity list) {
		owner = list;
	}

	@Override
	public void onClick(View v) {
		// The card's action dialog closes before the new page opens.
		CommonUtils.dismissDialog(owner.confirmDialog);
		Intent intent = new Intent(owner.activity, BaseActivity.class);
		intent.putExtra("activity_proxy", "ModifyPhoneNum");
		// selectedCard must be set, as its card is read here without a check.
		intent.putExtra("intent_extra_bank_card", owner.selectedCard.card);
		// Request code 6 marks the phone-change result for the owner.
		owner.startActivityForResult(intent, 6);
	}
}
