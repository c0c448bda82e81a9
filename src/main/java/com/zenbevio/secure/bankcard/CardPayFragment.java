/*
 * Runs the payment form for a card already chosen in the stored PayInfo. It shows the holder's
 * masked name, ID number and card number, collects a phone number, an optional CVV2 and expiry and
 * an SMS code, and sends them with QuickPayResultTask. The signed card's bank_para decides which
 * optional rows appear, and isInputValid and updateNextButton judge the input from those
 * visibilities. A tap on the next button sends a request with an empty code and starts the SMS
 * countdown, which keeps that button disabled until it ends; the send button later submits the
 * typed code. onCreate must run first, since it assigns the view fields and the timer.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.util.CardValidator;
import com.zenbevio.secure.util.CommonUtils;
import com.zenbevio.secure.util.EditTextUtils;
import com.zenbevio.secure.util.PayInfoHolder;
import com.zenbevio.secure.util.ProtocolLauncher;
import com.zenbevio.secure.task.CardListCallbackTask;
import com.zenbevio.secure.payform.PayResources.IdRes;
import com.zenbevio.secure.payform.PayLayout;
import com.zenbevio.secure.payform.PayResources.StringRes;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.model.SignCardMode;
import com.zenbevio.secure.widget.CAPTCHAEdit;
import com.zenbevio.secure.widget.CVVEdit;
import com.zenbevio.secure.widget.HelpTextView;
import com.zenbevio.secure.widget.PhoneNumberEdit;
import com.zenbevio.secure.widget.PhoneStateImageView;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.ValidTimeTextView;
import com.zenbevio.secure.widget.dialog.BaseDialog;
import com.zenbevio.secure.widget.dialog.RepaymentDetailDialog;

import java.util.List;

public class CardPayFragment extends BasePage implements View.OnClickListener {
	private TextView traderNameView;
	private TextView acctNameView; // 交易持卡人姓名
	private TextView idNoView; // 交易持卡人身份证
	private TextView bankNoView; // 交易持卡人银行卡号
	private TextView bankTitleView; // 银行的名称
	private TextView protocolView;
	private CVVEdit cvvInput;
	private PhoneNumberEdit phoneInput;
	private CAPTCHAEdit captchaInput;
	private ValidTimeTextView validTimeView;
	private HelpTextView helpView;

	private LinearLayout expiryLayout; // 信用卡有效期的布局
	private LinearLayout cvvLayout; // 信用卡CVV2的布局
	private LinearLayout repaymentLayout; // 还款信息布局
	Button nextButton;
	private Button sendSmsButton;
	private PhoneStateImageView phoneStateView;
	/**
	 * Filled once in onCreate from PayInfoHolder; payRequest and signCardMode may be null, and
	 * several display methods skip their work when either one is.
	 */
	private PayInfo payInfo;
	private SignCardMode signCardMode;
	private PayRequest payRequest;

	private BaseDialog dialog;
	/**
	 * Created at the end of onCreate; updateNextButton and onDestroy both read it, so neither may
	 * run before then.
	 */
	private SendSmsTimeCount smsTimer = null;
	/**
	 * Holds only the bank code and card type copied from signCardMode, stays unfilled when
	 * signCardMode is null, and is the object getSelectedBank returns.
	 */
	private BankItem bankItem = new BankItem();

	/**
	 * Passed unchanged to ProtocolLauncher when the protocol text is tapped.
	 */
	List bankList = null;
	private RepaymentDetailDialog repaymentDialog = null;

	/**
	 * Receives every message code forwarded by onMessage.
	 */
	private Handler timeoutHandler = new TimerHandler(this);

	SendSmsTimeCount.OnTimeTick smsTickListener = new SmsCountdownListener(
			this);

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onDestroy() {
	    // Ends a countdown still running when the page is destroyed, so it stops ticking.
	    if (!this.smsTimer.isFinish())
	        this.smsTimer.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// payInfo must already be stored under activity.payInfoKey; a missing entry fails at the next
		// line.
		payInfo = PayInfoHolder.getPayInfo(activity.payInfoKey);
		signCardMode = payInfo.getmSignCardMode();
		payRequest = payInfo.getPayRequest();

		if (signCardMode != null) {
			bankItem.bankcode = signCardMode.bankcode;
			bankItem.cardtype = signCardMode.cardtype;
		}
		// The layout must be set before initViews, whose findView calls look views up in it.
		activity.setContentView(new PayLayout(activity));

		// Starts a BankListTask for the bank code just copied into bankItem.
		queryBankInfo(bankItem.bankcode);
		// 1 初始化控件
		initViews();
		checkRepayment();
		// 3 短信验证码控制定时器
		smsTimer = SendSmsTimeCount.getTimeCount(4);
		// Ticks go to smsTickListener, which was built with this page.
		smsTimer.setTimeTickListener(smsTickListener);
	}

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		// Hides the top bar once the content view exists.
		findView(IdRes.topBar).setVisibility(View.GONE);
	}

	/**
	 * 向服务端请求获取短信验证码
	 */
	private void requestSmsCode(String verifyCode, String desc) {
		// The countdown starts before the task is sent, so from here until it ends,
		// updateNextButton sees it unfinished and keeps the next button disabled.
		smsTimer.start();

		String validString = validTimeView.getValidString();
		// The verify code goes to the constructor and again as the first task argument. Phone and
		// CVV2 are sent with blanks stripped, followed by the expiry string and
		// payRequest.oid_userno.
		QuickPayResultTask task = new QuickPayResultTask(this, activity, payInfo,
				desc, verifyCode);
		task.startTask(verifyCode, // 短信验证码
				phoneInput.toStringWithoutBlank(), // 手机号
				validString, // 有效期 MMYY
				cvvInput.toStringWithoutBlank(), // CVV2
				payRequest.oid_userno);

	}

	/**
	 * Reads bank_para as flag characters: index 6 controls the expiry row and index 5 the CVV2
	 * row, each shown only for '1', and a null or short string hides the row. For example,
	 * "0000011" has length 7, so both rows show and the result is true. "000001" has length 6, so
	 * the expiry row hides and only CVV2 shows. The result is true only when the expiry row was
	 * made visible.
	 */
	private boolean updateExtraFields(String bankPara) {
		boolean enableAfterCredit = false;
		if (bankPara != null && bankPara.length() >= 7) {
			if (bankPara.charAt(6) == '1') {
				expiryLayout.setVisibility(View.VISIBLE);
				enableAfterCredit = true;
			} else {
				expiryLayout.setVisibility(View.GONE);
				enableAfterCredit = false;
			}
		} else {
			expiryLayout.setVisibility(View.GONE);
		}
		if (bankPara != null && bankPara.length() >= 6) {
			if (bankPara.charAt(5) == '1') {
				cvvLayout.setVisibility(View.VISIBLE);
			} else {
				cvvLayout.setVisibility(View.GONE);
			}
		} else {
			cvvLayout.setVisibility(View.GONE);
		}

		return enableAfterCredit;
	}

	/**
	 * 通过银行代码查询出银行信息
	 * 
	 */
	private void queryBankInfo(String bankcode) {
		// The task gets no start arguments; the bank code, payInfo and the final true reach it
		// through its constructor.
		CardListCallbackTask task = new BankListTask(this, activity, null,
				payInfo, bankcode, true);
		if (task != null) {
			task.startTask(new String[0]);
		}

	}

	/**
	 * Shows the phone-state image with the help drawable, and the help text, when character 4 of
	 * supportcharacter is '1'. Any other character hides nothing. A non-empty string shorter than
	 * five characters makes charAt throw.
	 */
	void showHelpHint(String supportcharacter) {
		if (!CommonUtils.isEmpty(supportcharacter)) {

			Drawable drawable = CommonUtils.getDrawable(activity,
					"ll_help_hint");
			char c = supportcharacter.charAt(4);
			if (c == '1') {
				phoneStateView.setVisibility(View.VISIBLE);
				phoneStateView.setImageDrawable(drawable);
				helpView.setVisibility(View.VISIBLE);
			}
		}
	}

	private void initViews() {
		// 还款信息布局
		repaymentLayout = (LinearLayout) findView(IdRes.repaymentLayout);
		// 1,持卡人姓名
		traderNameView = (TextView) findView(IdRes.traderName);
		acctNameView = (TextView) findView(IdRes.acctName);
		// 5,交易持卡人身份证
		idNoView = (TextView) findView(IdRes.idNo);
		// 6,交易持卡人银行卡号
		bankNoView = (TextView) findView(IdRes.bankNo);
		// Holder details are masked through CommonUtils before display and stay unset when
		// payRequest is null.
		if (payRequest != null) {
			acctNameView.setText(CommonUtils.maskName(payRequest.acct_name));
			idNoView.setText(CommonUtils.maskIdNo(payRequest.id_no));
			bankNoView.setText(CommonUtils.maskCardNo(payRequest.bank_no));
		}
		// 7,银行名称
		bankTitleView = (TextView) findView(IdRes.bankTitle);
		if (signCardMode != null) {
			// Card type "0" is labelled debit and any other value credit; the label follows the
			// bank name after two spaces.
			String card = signCardMode.cardtype.equals("0") ? "  借记卡"
					: "  信用卡";
			bankTitleView.setText(signCardMode.bankname + card);
		}
		// 12,手机号
		phoneInput = (PhoneNumberEdit) findView(IdRes.phoneEdit);
		phoneInput.setProxy(this);
		// 15,短信验证码
		captchaInput = (CAPTCHAEdit) findView(IdRes.captchaEdit);
		captchaInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		captchaInput.setProxy(this);

		nextButton = (Button) findView(IdRes.nextButton);
		sendSmsButton = (Button) findView(IdRes.sendSmsButton);
		nextButton.setOnClickListener(this);
		sendSmsButton.setOnClickListener(this);
		expiryLayout = (LinearLayout) findView(IdRes.expiryLayout);
		cvvLayout = (LinearLayout) findView(IdRes.cvvLayout);
		// Must run after both layouts are found and before isInputValid or updateNextButton read
		// their visibility.
		updateExtraFields(signCardMode != null ? signCardMode.bank_para : null);
		cvvInput = (CVVEdit) findView(IdRes.cvvEdit);
		cvvInput.setProxy(this);
		validTimeView = (ValidTimeTextView) findView(IdRes.validTime);
		validTimeView.setProxy(this);
		validTimeView.setValidTime(2000, 1);
		phoneStateView = (PhoneStateImageView) findView(IdRes.phoneState);
		phoneStateView.setProxy(this);
		protocolView = (TextView) findView(IdRes.protocol);
		protocolView.setOnClickListener(this);
		// ,如何获取银行卡预留信息说明
		helpView = (HelpTextView) findView(IdRes.helpText);
		helpView.setProxy(this);
		helpView.setBasicInfo(payInfo.getBasicInfo());
		helpView.setBaseDialog(dialog);

		// 初始化提示信息
		updateRepaymentHint();
		// 处理信用卡 和 借记卡的交易方名称
		updateTraderName();
	}

	/**
	 * Product "7" hides the repayment row, and so does product "6" when a repayment plan is
	 * present; otherwise the row keeps its layout visibility.
	 */
	private void updateRepaymentHint() {
		if (payRequest != null && payRequest.pay_product.equals("7")) {// 还款
			repaymentLayout.setVisibility(View.GONE);
		} else if (payRequest != null && payRequest.pay_product.equals("6")
				&& !TextUtils.isEmpty(payRequest.repayment_plan)) {
			repaymentLayout.setVisibility(View.GONE);

			SpannableString temp1 = new SpannableString(StringRes.repaymentHint);
			int mTemp1Color = CommonUtils.getColor(activity,
					"ll_stand_blue_color");
			temp1.setSpan(new ForegroundColorSpan(mTemp1Color), 0,
					temp1.length(),
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		SpannableString temp;
		// Products "1", "6" and "7" get the product protocol text, and all others get the general
		// one.
		if (payInfo.getPayRequest().pay_product.equals("1")
				|| payInfo.getPayRequest().pay_product.equals("6")
				|| payInfo.getPayRequest().pay_product.equals("7")) {
			temp = new SpannableString(StringRes.protocolTextForPayProduct);
		} else {
			temp = new SpannableString(StringRes.protocolText);
		}
		int mTemp2Color = CommonUtils
				.getColor(activity, "ll_stand_blue_color");
		// Coloring starts at index 2, so the first two characters keep the default color and the
		// rest turns blue.
		temp.setSpan(new ForegroundColorSpan(mTemp2Color), 2, temp.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		protocolView.setText(temp);
	}

	private void updateTraderName() {
		if ((signCardMode == null) || (payRequest == null)) {
			return;
		}
		// For product "6" the repayment row is hidden and the trader name is left unset; any other
		// product shows the signed card's trader name.
		if ("6".equals(payRequest.pay_product)) {
			repaymentLayout.setVisibility(View.GONE);
		} else {
			traderNameView.setText(signCardMode.name_trader);
		}
	}

	private void checkRepayment() {
		if (payInfo.getPayRequest().getPay_product().equals("6")) {
		}
	}

	@Override
	public void requestDefaultFocus() {
		// 默认将焦点转到手机输入框
		EditTextUtils.focus(phoneInput);
	}

	@Override
	public void onNameTextChanged(Editable s) {
		// 手机号输入满后自动转到短信验证码输入框
		if (!CommonUtils.isEmpty(s.toString()) && s.length() == 13) {
			// The length counts the raw text including any blanks, unlike the blank-stripped
			// values used for validation.
			EditTextUtils.focus(captchaInput);
		}
	}

	@Override
	public void onCvvTextChanged(Editable s) {
		String strPhone = s.toString();
		// A CVV2 of three characters, the length validation requires, opens the expiry date
		// picker.
		if (!CommonUtils.isEmpty(strPhone) && strPhone.length() == 3) {
			validTimeView.selectDate();
		}
	}

	/**
	 * Enables the send button only when isInputValid passes and the SMS code is non-blank after
	 * stripping; unlike updateNextButton, it ignores the countdown.
	 */
	final void updateConfirmButton() {
		String catcha = captchaInput.toStringWithoutBlank();
		if (isInputValid() && !CommonUtils.isEmpty(catcha)) {
			sendSmsButton.setEnabled(true);
		} else {
			sendSmsButton.setEnabled(false);
		}
	}

	/**
	 * While the countdown runs, the button stays disabled. After that, the rule depends on which
	 * extra fields are visible. A hidden phone field enables the button outright. The combination
	 * of CVV2 hidden and expiry shown requires a valid phone and an expiry.
	 */
	final void updateNextButton() {

		String phone = phoneInput.toStringWithoutBlank();
		String cvv2 = cvvInput.toStringWithoutBlank();
		String validtime = validTimeView.toStringWithoutBlank();

		// A layout in neither the VISIBLE nor the GONE state, such as INVISIBLE, matches no branch
		// below and leaves the button as it was.
		if (!smsTimer.isFinish()) {
			nextButton.setEnabled(false);
		} else if (View.GONE == phoneInput.getVisibility()) {
			nextButton.setEnabled(true);
		} else if ((cvvLayout.getVisibility() == View.VISIBLE)
				&& (expiryLayout.getVisibility() == View.GONE)) {
			// The CVV2 must be exactly three characters after blanks are removed; CardValidator
			// decides whether the phone is valid.
			if (CardValidator.isValidPhone(phone)
					&& (cvv2.length() == 3)) {
				nextButton.setEnabled(true);
			} else {
				nextButton.setEnabled(false);
			}
		} else if ((cvvLayout.getVisibility() == View.VISIBLE)
				&& (expiryLayout.getVisibility() == View.VISIBLE)) {
			if (CardValidator.isValidPhone(phone)
					&& (cvv2.length() == 3 && (!CommonUtils
							.isEmpty(validtime)))) {
				nextButton.setEnabled(true);
			} else {
				nextButton.setEnabled(false);
			}
		} else if ((cvvLayout.getVisibility() == View.GONE)
				&& (expiryLayout.getVisibility() == View.GONE)) {
			if (CardValidator.isValidPhone(phone)) {
				nextButton.setEnabled(true);
			} else {
				nextButton.setEnabled(false);
			}
		} else if ((cvvLayout.getVisibility() == View.GONE)
				&& (expiryLayout.getVisibility() == View.VISIBLE)) {
			nextButton.setEnabled(CardValidator.isValidPhone(phone)
					&& !CommonUtils.isEmpty(validtime));
		}
	}

	/**
	 * Applies the same field matrix as updateNextButton but skips the countdown check. With CVV2
	 * shown and expiry hidden, a valid phone plus a three-character CVV2 passes. A layout in
	 * neither the VISIBLE nor the GONE state falls to the final else and fails.
	 */
	private boolean isInputValid() {
		boolean inputValid = true;
		String phone = phoneInput.toStringWithoutBlank();
		String cvv2 = cvvInput.toStringWithoutBlank();
		String validtime = validTimeView.toStringWithoutBlank();
		if (View.GONE == phoneInput.getVisibility()) {
			inputValid = true;
		} else if ((cvvLayout.getVisibility() == View.VISIBLE)
				&& (expiryLayout.getVisibility() == View.GONE)) {

			inputValid = CardValidator.isValidPhone(phone)
					&& (cvv2.length() == 3);

		} else if ((cvvLayout.getVisibility() == View.VISIBLE)
				&& (expiryLayout.getVisibility() == View.VISIBLE)) {
			inputValid = CardValidator.isValidPhone(phone)
					&& (cvv2.length() == 3 && (!CommonUtils.isEmpty(validtime)));
		} else if ((cvvLayout.getVisibility() == View.GONE)
				&& (expiryLayout.getVisibility() == View.GONE)) {

			inputValid = CardValidator.isValidPhone(phone);

		} else if ((cvvLayout.getVisibility() == View.GONE)
				&& (expiryLayout.getVisibility() == View.VISIBLE)) {

			inputValid = (CardValidator.isValidPhone(phone))
					&& (!CommonUtils.isEmpty(validtime));

		} else {
			inputValid = false;
		}

		return (inputValid);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void onMessage(int msgWhat) {
		// Forwards the code to timeoutHandler, so it is handled through that Handler's queue and
		// not inside this call.
		timeoutHandler.obtainMessage(msgWhat).sendToTarget();
	}

	@Override
	public void onClick(View v) {
		if (v == nextButton) {
			if (isInputValid()) {
				// The first request is sent with an empty verify code and no progress text, which
				// asks for an SMS code.
				requestSmsCode("", "");
			}

		} else if (v == sendSmsButton) {
			// Blanks are stripped first, so a code made only of spaces sends nothing.
			String smsCaptcha = captchaInput.toStringWithoutBlank();
			if (smsCaptcha.length() > 0)
				requestSmsCode(smsCaptcha, StringRes.quickPayHint);
		} else if (v == protocolView) {
			ProtocolLauncher.showProtocol(activity, payInfo, bankList);
		}
	}

	@Override
	public BankItem getSelectedBank() {
		// Returns the bankItem field itself, so a caller's changes to it show in this page.
		return bankItem;
	}

}
