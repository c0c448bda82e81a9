/*
 * Records the outcome of the complete-info dialog opened by SmsPayTask in PayController.payStatus.
 * Cancel sets it to 0. Completion starts the SendSmsTimeCount.getTimeCount(3) timer, opens a new
 * SMS dialog for the task's card marked complete, and sets it to 1.
 */
package com.zenbevio.secure.bankcard;

import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;

class PayCompleteListener implements CompletePayInfoDialog.CompleteSuccessListener {

	final SmsPayTask owner;

	PayCompleteListener(final SmsPayTask owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel() {
		owner.controller.payStatus = "0";
	}

	@Override
	public void onComplete() {
		SendSmsTimeCount.getTimeCount(3).start();

		owner.controller.smsDialog = new PaySmsDialogPreCard(owner.controller.activity, owner.payInfo, owner.card,owner.payInfo
				.getBasicInfo().mod_passwd, "");
		owner.controller.smsDialog.setCompleteStatus("1");
		owner.controller.smsDialog.show();
		owner.controller.payStatus = "1";
	}
}
