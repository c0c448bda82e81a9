/*
 * Runs the page where the user binds a card by entering a phone number and an SMS code. onCreate
 * builds the layout, wires the text watchers and click listeners, and fills the bank name and card
 * line from the BankCard passed in the intent. It then takes the countdown that throttles sending.
 * The watchers call updateNextButton and updateConfirmButton. sendSms starts that countdown and a
 * SendSmsTask, and the tick listener receives the countdown's events.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.payform.PayResources.IdRes;
import com.zenbevio.secure.payform.PayResources.StringRes;
import com.zenbevio.secure.util.CommonUtils;
import com.zenbevio.secure.util.EditTextUtils;
import com.zenbevio.secure.util.PayInfoHolder;
import com.zenbevio.secure.util.CardValidator;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.payform.SmsLayout;
import com.zenbevio.secure.widget.InputSmsEditText;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.dialog.BaseDialog;

public class BindCardSmsPage extends BasePage {
	
	/**
	 * 计时器
	 */
	SendSmsTimeCount timeCount = null;
	
	Handler handler = new SmsHandler(this);
	
	/*UI*/
	private TextView bankNameView;
	private TextView cardTypeView;
	EditText phoneEdit;
	InputSmsEditText smsEdit;
	Button nextButton;
	private Button confirmButton;
	
	/*Model*/
	String smsCode;
	BankCard bankCard;
	PayInfo payInfo;
	BaseDialog dialog;
	
	private void initViews() {
		bankNameView = (TextView) findView(IdRes.bankName);
		cardTypeView = (TextView) findView(IdRes.cardType);
		
		phoneEdit = (EditText) findView(IdRes.phoneInput);
		
		smsEdit = (InputSmsEditText) findView(IdRes.smsInput);
		
		nextButton = (Button) findView(IdRes.sendSmsButton);
		confirmButton = (Button) findView(IdRes.submitButton);
	}
	
	private void initData() {
		// payInfo is read before the intent checks, so it is set even when no card was passed.
		payInfo = PayInfoHolder.getPayInfo(activity.payInfoKey);
		Intent intent = activity.getIntent();
		if (intent == null) return;
		bankCard = (BankCard) intent.getParcelableExtra("intent_extra_bank_card");
		// Without a card the labels stay empty and the phone field gets no input formatting.
		if (bankCard == null) return;
		
		bankNameView.setText(bankCard.bankname);
		String cardTypeStr = bankCard.getCardTypeString();
		// The card line is the type string, the separator " | 尾号" and the tail of the card number
		// from CommonUtils.getLastDigits.
		cardTypeView.setText(cardTypeStr + " | 尾号" + CommonUtils.getLastDigits(bankCard.cardno));
		
		EditTextUtils.formatInput(phoneEdit);
	}
	
	private void bindListeners() {
		phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
		
		smsEdit.addTextChangedListener(new BindSmsCodeWatcher(this));
		
		smsEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		nextButton.setOnClickListener(new SendSmsClickListener(this));

		confirmButton.setOnClickListener(new ConfirmClickListener(this));
	}
	
	final void updateNextButton() {
		// Spaces are stripped first, so "138 0000 0000" is checked as "13800000000".
		String phoneEditStr = phoneEdit.getText().toString().replace(" ", "");
		// While the countdown is running the send button stays disabled whatever the phone field
		// holds. After it ends, any non-empty phone number enables it.
		if (!timeCount.isFinish()) {
			nextButton.setEnabled(false);
		} else if (!CommonUtils.isEmpty(phoneEditStr)) {
			nextButton.setEnabled(true);
		} else {
			nextButton.setEnabled(false);
		}
	}

	final void updateConfirmButton() {
		String smsEditStr = smsEdit.getText().toString().replace(" ", "");
		boolean b = true;
		// Confirm needs a phone number that passes CardValidator.isValidPhone and a non-empty
		// code. An invalid phone also shows a toast each time this runs.
		if (!checkPhoneValid()) {
			b = false;
		} else if (CommonUtils.isEmpty(smsEditStr) || smsEditStr.length() <= 0) {
			b = false;
		}
		confirmButton.setEnabled(b);
	}
	
	private boolean checkPhoneValid() {
		boolean b = true;
		String valueStr = phoneEdit.getText().toString().replace(" ", "");
		if (!CardValidator.isValidPhone(valueStr)) {
			b = false;
			CommonUtils.showToast(activity, StringRes.invalidPhoneTip, Toast.LENGTH_SHORT);
		}
		return b;
	}

	final void sendSms() {
		String valueStr = phoneEdit.getText().toString().replace(" ", "");
		if (!CardValidator.isValidPhone(valueStr)) {
			CommonUtils.showToast(activity, StringRes.invalidPhoneTip, Toast.LENGTH_SHORT);
		} else {
			// The countdown starts before the request task, so the send button locks at once while
			// the request is in flight.
			timeCount.start();
			new SendSmsTask(this, activity, payInfo, bankCard).startTask(new String[]{valueStr});
		}
	}

	/**
	 * Attached to the countdown in onCreate, after any running countdown has been ended.
	 */
	SendSmsTimeCount.OnTimeTick tickListener = new TickListener(this);
	
	@Override
	public void onStop() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		activity.setContentView(new SmsLayout(activity));
		initViews();
		bindListeners();
		// initData runs after bindListeners, so the phone field already has its watcher when
		// formatInput is applied to it.
		initData();
		// The countdown comes from SendSmsTimeCount.getTimeCount(5). If it is still running it is
		// finished here, so the send button is not left locked on entry.
		timeCount = SendSmsTimeCount.getTimeCount(5);
		if (!timeCount.isFinish()) {
			timeCount.finish();
		}
		timeCount.setTimeTickListener(tickListener);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		
	}

	@Override
	public void onDestroy() {
		// Closes the dialog held in the dialog field, if any.
		CommonUtils.dismissDialog(dialog);
	}

}
