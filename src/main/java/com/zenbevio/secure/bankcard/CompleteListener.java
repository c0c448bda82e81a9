/*
 * Reacts to the complete-pay-info dialog for a CompletePayCallback. Cancelling resets the page's
 * cardMode to "0". Completing starts the countdown obtained with 3 and replaces any pre-card SMS
 * dialog with a new one marked complete status "1". It then sets cardMode to "1".
 */
package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

class CompleteListener implements
CompletePayInfoDialog.CompleteSuccessListener {

	final CompletePayCallback owner;

	CompleteListener(
			CompletePayCallback c) {
		owner = c;
	}

	@Override
	public void onCancel() {
		owner.page.cardMode = "0";
	}

	@Override
	public void onComplete() {
		SendSmsTimeCount.getTimeCount(3).start();
		// The old dialog is dismissed only if it is still showing, and before the field is
		// overwritten.
		if (owner.page.preCardDialog != null && owner.page.preCardDialog.isShowing())
			owner.page.preCardDialog.dismiss();
		owner.page.preCardDialog = new PaySmsDialogPreCard(owner.page.activity,
				owner.payInfo, owner.card,
				owner.payInfo.getBasicInfo().mod_passwd, "");
		owner.page.preCardDialog.setCompleteStatus("1");
		owner.page.preCardDialog.show();
		owner.page.cardMode = "1";
	}

}
