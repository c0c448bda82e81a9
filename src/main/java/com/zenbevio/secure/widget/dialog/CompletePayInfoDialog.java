package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.task.PayRequestTask;
import com.zenbevio.secure.util.CommonUtils;

import org.json.JSONObject;

/**
 * Asks for the card details the server wants before it sends the SMS: add_pay_para is a binary
 * mask, 0x40 holder name, 0x04 CVV2, 0x02 expiry (MMYY). They are written into the card and sent
 * in a pay request without a code; the listener's onComplete runs once the server sent the code,
 * and the dialog shows again while details are still missing.
 */
public class CompletePayInfoDialog extends BaseDialog implements View.OnClickListener {

	public interface CompleteSuccessListener {
		void onCancel();

		void onComplete();
	}

	private final PayInfo payInfo;
	private final BankCard card;
	private final String modPasswd;
	private final String payPasswd;
	private EditText nameEdit;
	private EditText cvvEdit;
	private EditText validEdit;
	private boolean exitSDK;
	private CompleteSuccessListener listener;

	public CompletePayInfoDialog(Context context, PayInfo payInfo, BankCard card, String modPasswd,
			String payPasswd, String addPayPara) {
		super(context);
		this.payInfo = payInfo;
		this.card = card;
		this.modPasswd = modPasswd;
		this.payPasswd = payPasswd;
		title("请补全银行卡信息");
		// Read in base 2: "1000110" is 0x46 and asks for all three fields. An empty mask asks for
		// none, and a string that is not binary throws NumberFormatException.
		int mask = CommonUtils.isEmpty(addPayPara) ? 0 : Integer.parseInt(addPayPara, 2);
		// Bits other than 0x40, 0x04 and 0x02 add no field.
		if ((mask & 0x40) != 0) {
			nameEdit = field("持卡人姓名");
		}
		if ((mask & 0x04) != 0) {
			cvvEdit = field("卡背面后三位安全码");
		}
		if ((mask & 0x02) != 0) {
			validEdit = field("有效期(月月年年)");
		}
		addButton("取消", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (listener != null) {
					listener.onCancel();
				}
				// Ends the SDK's screen only when setExitSDK(true) was called and the dialog has
				// an owner activity.
				if (exitSDK && getOwnerActivity() != null) {
					getOwnerActivity().finish();
				}
			}
		});
		addButton("确定", this);
	}

	private EditText field(String hint) {
		EditText edit = new EditText(getContext());
		edit.setHint(hint);
		body.addView(edit);
		return edit;
	}

	/** Closing by cancel also ends the SDK's screen. */
	public void setExitSDK(boolean exit) {
		exitSDK = exit;
	}

	public void setCompleteListner(CompleteSuccessListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		// Fields not asked for leave the card's values untouched.
		if (nameEdit != null) {
			card.acctname = nameEdit.getText().toString().trim();
		}
		if (cvvEdit != null) {
			card.cvv2 = cvvEdit.getText().toString().trim();
		}
		if (validEdit != null) {
			card.validate = validEdit.getText().toString().trim();
		}
		// Dismissed before the request. onCompleteRequired shows this same dialog again with the
		// entered text still in it.
		dismiss();
		new PayRequestTask(getContext(), payInfo, card, null) {
			@Override
			public void onPaySmsRequired() {
				if (listener != null) {
					listener.onComplete();
				}
			}

			@Override
			public void onCompleteRequired(JSONObject response) {
				show();
			}
		}.startTask(modPasswd, payPasswd, "", "1");
	}
}
