/*
 * Runs a bank card payment form page: onCreate loads the order from PayInfoHolder, sets a
 * PaymentFormView as content, binds widgets, fills order and product text, then attaches listeners
 * and an SMS countdown timer. Once ten or more card digits are typed, the first ten are sent to a
 * BankQueryTask. A matched BankItem goes through selectBank and showBank, which pick the visible
 * rows from a per-bank flag string. The get-code button validates the form, starts the countdown
 * and a PayResultCallback; the confirm button sends the captcha through CompletePayCallback. Key
 * timings gathered by recordInput are stored by addFkRecord and wrapped into fkData before each
 * code request.
 */
package com.zenbevio.secure.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BankItem;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;
import com.zenbevio.secure.payform.PayResources.IdRes;
import com.zenbevio.secure.payform.PayResources.StringRes;
import com.zenbevio.secure.payform.PaymentFormView;
import com.zenbevio.secure.task.BankListQueryBase;
import com.zenbevio.secure.task.CardListCallbackTask;
import com.zenbevio.secure.util.BankListUtils;
import com.zenbevio.secure.util.CardInfoUtils;
import com.zenbevio.secure.util.CardValidator;
import com.zenbevio.secure.util.CommonUtils;
import com.zenbevio.secure.util.EditTextUtils;
import com.zenbevio.secure.util.IdCardValidator;
import com.zenbevio.secure.util.CardFormatter.FormatResult;
import com.zenbevio.secure.util.PayInfoHolder;
import com.zenbevio.secure.util.ProtocolLauncher;
import com.zenbevio.secure.widget.BankCardNoEdit;
import com.zenbevio.secure.widget.BankCardStateImageView;
import com.zenbevio.secure.widget.BasePayInfoTipImageView;
import com.zenbevio.secure.widget.CAPTCHAEdit;
import com.zenbevio.secure.widget.CVVEdit;
import com.zenbevio.secure.widget.CVVStateImageView;
import com.zenbevio.secure.widget.ChooseBankCardTextView;
import com.zenbevio.secure.widget.ChooseBankImageView;
import com.zenbevio.secure.widget.HelpTextView;
import com.zenbevio.secure.widget.IDInfoImageView;
import com.zenbevio.secure.widget.IDNumberEdit;
import com.zenbevio.secure.widget.IDValidEdit;
import com.zenbevio.secure.widget.LLCheckBox;
import com.zenbevio.secure.widget.PhoneNumberEdit;
import com.zenbevio.secure.widget.PhoneStateImageView;
import com.zenbevio.secure.widget.SendSmsTimeCount;
import com.zenbevio.secure.widget.SupportBankNumberTextView;
import com.zenbevio.secure.widget.UserNameEdit;
import com.zenbevio.secure.widget.ValidTimeStateImageView;
import com.zenbevio.secure.widget.ValidTimeTextView;
import com.zenbevio.secure.widget.dialog.BaseDialog;
import com.zenbevio.secure.widget.dialog.CompletePayInfoDialog;
import com.zenbevio.secure.widget.dialog.IDCardTypeSelectDialog;
import com.zenbevio.secure.widget.dialog.MessageDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialog;
import com.zenbevio.secure.widget.dialog.PaySmsDialogPreCard;
import com.zenbevio.secure.widget.dialog.RepaymentDetailDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as click, focus and checkbox listener for its own views; the custom widgets are handed
 * this page through setProxy so they can call its change and focus hooks.
 */
public class BankCardPayPage extends BasePage implements View.OnClickListener,
		View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {

	private TextView protocolText;

	private TextView bankNameText;

	private ChooseBankCardTextView chooseBankText;

	private BankCardStateImageView cardStateImage;

	private BankCardNoEdit cardNoEdit;

	private UserNameEdit userNameEdit;

	private IDValidEdit idValidEdit;

	private IDNumberEdit idNumberEdit;

	private PhoneNumberEdit phoneEdit;

	private CAPTCHAEdit captchaEdit;

	private ImageView expandImage;

	Button nextButton;

	private Button confirmButton;

	private IDInfoImageView nameInfoImage;

	private IDInfoImageView idInfoImage;

	private PhoneStateImageView phoneStateImage;

	private ValidTimeStateImageView validTimeStateImage;

	private CVVStateImageView cvvStateImage;

	private ChooseBankImageView chooseBankImage;

	private CVVEdit cvvEdit;

	private ValidTimeTextView validTimeText;

	private SupportBankNumberTextView supportBankNumberText;

	private HelpTextView helpText;

	TextView tipText;

	private TextView serviceFeeText;

	TextView idHintText;

	private View nameRow;

	private View captchaRow;

	private View idRow;

	private View idValidRow;

	private View validTimeRow;

	private View cvvRow;

	private View idTypeRow;

	View bankPanel;

	View bankRow;

	private LinearLayout formLayout;

	private LinearLayout bottomLayout;

	SendSmsTimeCount smsTimer = null;

	private LLCheckBox longTermCheckBox;

	private PayInfo payInfo;


	/**
	 * Messages posted by showBank and onMessage go through this CardParamHandler, which is built
	 * around this page.
	 */
	private Handler uiHandler = new CardParamHandler(this);

 	BasicInfo basicInfo;

	PayRequest payRequest;

	// 银行卡列表结果
	public List bankList = null;

	// 卡列表结果
	List protocolList = null;

	/**
	 * 当前选中的银行卡信息
	 */
	BankItem selectedBank;


	/**
	 * Cleared by every new bank query; in showBank it decides whether expandImage or idInfoImage
	 * is shown.
	 */
	boolean cardBound = false;

	PaySmsDialog smsDialog = null;

	/**
	 * When true, validateForm checks the card length against bankList, showSelectedBank writes
	 * into bankRow instead of chooseBankText, and onCardNoFocusLost shows a toast on a failed
	 * match; each new bank query resets it to false.
	 */
	boolean checkCardLength = false;

	/**
	 * Holds the unmasked name from the order; the edit shows the masked form, and while its text
	 * still equals that mask this real value is used instead.
	 */
	private String lastAcctName = "";

	/**
	 * Unmasked ID number from the order, swapped in the same way as lastAcctName, with a
	 * case-insensitive match.
	 */
	private String lastIdNo = "";

	/**
	 * 银行卡选择状态，为"1"时选中银行卡前会重置表单行
	 */
	String cardMode = "0";

	/**
	 * Only dismissed here, in onDestroy, if it is showing.
	 */
	PaySmsDialogPreCard preCardDialog = null;

	/**
	 * Bank query in flight or finished; a new prefix cancels it with cancelTask(true) before a
	 * replacement starts.
	 */
	BankListQueryBase bankTask = null;

	/**
	 * queryBank compares against this to skip repeat queries; it is reset to empty when the card
	 * number drops below ten digits, so the same prefix can be queried again.
	 */
	String lastQueryCardNo = "";

	/**
	 * 选中的证件类型
	 */

	String idType = "0";

	// 下单参数里的风控数据
	private List fkRecords = null;

	// 每次输入记录
	private StringBuilder inputTrace = null;

	/**
	 * Time of the last recorded input or focus gain; recordInput appends the milliseconds since
	 * this value.
	 */
	private long lastInputTime = 0;

	/**
	 * Set on focus gain so the first entry recorded after it gets no leading "&" separator.
	 */
	private boolean focusJustGained = false;

	// 某些情况下，不记录下一次输入
	private boolean skipNextTrace = false;

	// 风险控制的json数据
	private JSONObject fkData = null;

	/**
	 * Current message dialog; showMessageDialog dismisses it before showing a new one, and
	 * onDestroy dismisses it.
	 */
	BaseDialog dialog;

	private RepaymentDetailDialog repayDialog = null;

	CompletePayInfoDialog completeDialog;

	private LinearLayout planLayout;

	private LinearLayout repayDetailLayout;

	private TextView planTitleText;

	private TextView planMoneyText;

	private TextView planSummaryText;

	private TextView repayDetailText;

	/**
	 * Written by onPause, onResume and setPaused.
	 */
	boolean paused = false;


	// 标记该页面是否已经准备好
	public boolean ready;



	private TextView productTitleText;

	private TextView goodsNameText;

	private TextView moneyText;

	private PaymentFormView formView;

	/**
	 * Attached to smsTimer in onCreate, after the timer is obtained.
	 */
	SendSmsTimeCount.OnTimeTick timeTickListener = new PayPageSmsCountdownListener(
			this);

	/**
	 * 更新确认按钮状态
	 */

	final void updateConfirmState() {

		String capt = captchaEdit.toStringWithoutBlank();

		boolean valided = validateForm();

		if (valided && !CommonUtils.isEmpty(capt)) {
			confirmButton.setEnabled(true);
		} else {
			confirmButton.setEnabled(false);
		}

	}

	/**
	 * Keeps the get-code button disabled while the countdown runs; once it ends, the button needs
	 * a non-empty ID and phone plus a name and CVV when their rows are visible. It does not call
	 * validateForm, so it shows no toasts.
	 */
	final void updateSubmitState() {

		String id = idNumberEdit.toStringWithoutBlank();
		String phone = phoneEdit.toStringWithoutBlank();

		// smsTimer is assigned in onCreate, so this must not run before it.
		boolean finish = smsTimer.isFinish();

		if (!finish) {
			nextButton.setEnabled(false);
		} else {

			// 再检查id和phone
			if (CommonUtils.isEmpty(id) || CommonUtils.isEmpty(phone)
					|| !this.isNameOk() || !isCvvOk()) {

				nextButton.setEnabled(false);

			} else {
				nextButton.setEnabled(true);
			}

		}

	}

	/**
	 * A hidden name row counts as satisfied; a visible one needs non-blank text.
	 */
	private boolean isNameOk() {

		if (nameRow.getVisibility() == View.VISIBLE) {

			String acctName = userNameEdit.toStringWithoutBlank();

			return !CommonUtils.isEmpty(acctName);

		}

		return true;

	}

	private boolean isCvvOk() {

		if (cvvRow.getVisibility() == View.VISIBLE) {

			String cvv = cvvEdit.toStringWithoutBlank();

			return !CommonUtils.isEmpty(cvv);

		}

		return true;

	}

	/**
	 * 验证表单
	 */
	private boolean validateForm() {

		// Passes only when the entered length equals the cardlength of some bank in bankList, so
		// bankList must be set whenever this flag is true.
		if (checkCardLength) {
			String cardno = cardNoEdit.toStringWithoutBlank();

			if (isCardLengthValid(cardno) == false) {
				CommonUtils
						.showToast(activity, StringRes.R,
								Toast.LENGTH_SHORT);
				return false;
			}
		}

		String acctName = userNameEdit.toStringWithoutBlank();

		// If the edit still shows the masked order name, the real name is the one validated.
		if (CommonUtils.maskName(lastAcctName).equals(acctName)) {
			acctName = lastAcctName;
		}

		String id = idNumberEdit.toStringWithoutBlank();

		if (nameRow.getVisibility() == View.VISIBLE) {
			if (!CardValidator.isValidName(acctName)) {
				CommonUtils
						.showToast(activity, StringRes.W,
								Toast.LENGTH_SHORT);
				return false;
			}
		} else {
			// 不需要输入时清空
			userNameEdit.setText("");
		}

		// Case-insensitive, so a masked ID typed or shown with "x" instead of "X" still maps back
		// to the stored value.
		if (CommonUtils.maskIdNo(lastIdNo)
				.equalsIgnoreCase(id)) {
			id = lastIdNo;
		}

		// 身份证号
		if (!IdCardValidator.isValidIdNo(id)) {
			CommonUtils.showToast(activity, StringRes.T,
					Toast.LENGTH_SHORT);
			return false;
		}

		if (idValidRow.getVisibility() == View.VISIBLE) {

			String validate = idValidEdit.toStringWithoutBlank();
			// The ID validity date is optional: an empty value passes, and only non-empty text
			// must be a valid date.
			if (!CommonUtils.isEmpty(validate)) {
				if (!CardValidator.isValidDate(validate)) {
					CommonUtils
							.showToast(activity, StringRes.aw,
									Toast.LENGTH_SHORT);
					return false;
				}
			}

		} else {
			
			//证件有效期（选填）
			idValidEdit.setText("");

		}

		String cvv = cvvEdit.toStringWithoutBlank();

		if (cvvRow.getVisibility() == View.VISIBLE) {

			// Example: a visible CVV row with "12" shows toast StringRes.S, and an empty one
			// returns false with no toast.
			if (CommonUtils.isEmpty(cvv)) {
				return false;
			} else {
				if (cvv.length() != 3) {
					CommonUtils.showToast(
							activity,
							StringRes.S,
							Toast.LENGTH_SHORT);

					return false;
				}
			}

		} else {
			
			cvvEdit.setText("");

		}

		String phone = phoneEdit.toStringWithoutBlank();
		if (!CardValidator.isValidPhone(phone)) {
			CommonUtils.showToast(activity, StringRes.U,
					Toast.LENGTH_SHORT);
			return false;
		}

		return true;
	}

	/**
	 * 获取卡号
	 */
	private String getCardNo() {
		String cardno = null;

		if (hasPresetCardNo()) {
			cardno = payRequest.bank_no;
		} else {
			cardno = cardNoEdit.toStringWithoutBlank();
		}

		if (cardno == null) {
			cardno = "";
		}
		return cardno;
	}

	/**
	 * 发送验证码
	 */
	private void sendSmsCode() {
		// The form is validated before anything else, so a bad form neither starts the countdown
		// nor sends a request.
		boolean validForm = validateForm();

		if (!validForm)
			return;

		// Starting the countdown here makes updateSubmitState keep the get-code button disabled
		// until it ends or onCardNoChanged stops it.
		smsTimer.start();

		BankCard card = buildBankCard();
		String maskedCardNo = CommonUtils
				.maskCardNo(card.cardno);

		// The captcha edit receives the masked card number and the order amount.
		captchaEdit.updateSmsInfo(maskedCardNo,
				payInfo.getPayRequest().money_order);

		// Must run before the callback is built, because the callback receives fkData as it stands
		// now.
		buildFkRecords();

		PayResultCallback traderPay = new PayResultCallback(
				BankCardPayPage.this, activity,
				payInfo, card, 0,fkData);

		// Arguments are mod_passwd, two empty strings and cardMode; confirmPayment puts the
		// captcha in the third slot.
		traderPay.startTask(new String[] {
				payInfo.getBasicInfo().mod_passwd, "", "",
				cardMode });

	}

	/**
	 * 确认支付
	 */
	private void confirmPayment() {

		// validateForm is not run here; within this class, confirmButton is enabled only in
		// updateConfirmState, which requires validation and a captcha.
		String capt = captchaEdit.toStringWithoutBlank();

		BankCard card = buildBankCard();

		new CompletePayCallback(BankCardPayPage.this,
				activity, payInfo, card,
				StringRes.aE, card)
				.startTask(new String[] {
						payInfo.getBasicInfo().mod_passwd,
						"", capt, cardMode });
	}

	final boolean hasPresetCardNo() {
		return !CommonUtils.isEmpty(payRequest.bank_no);
	}

	/**
	 * Gives the first ten characters of the card number, the key sent to queryBank. For example, a
	 * 16-digit number gives its first 10, and a 7-digit one is returned whole.
	 */
	final String getCardBinPrefix() {
		String cardno = this.getCardNo();
		if (cardno.length() >= 10) {
			return cardno.substring(0, 10);
		}
		return cardno;
	}

	/**
	 * 把输入记录整理成风控数据
	 */
	private void buildFkRecords() {
		if (fkRecords != null) {
			JSONArray records = new JSONArray(fkRecords);
			fkData = new JSONObject();
			try {
				fkData.putOpt("records", records);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 显示匹配的bank对象
	 * 
	 * @param item
	 */
	public void showBank(BankItem item) {
		selectedBank = item;

		// Mode "1" means rows may have been moved by showRowsByMask, so they are put back in
		// layout order and the mode returns to "0".
		if (cardMode.equals("1")) {
			this.resetFormRows();
			cardMode = "0";
		}

		captchaEdit.setText("");

		showSelectedBank(item);

		formLayout.setVisibility(View.VISIBLE);

		bottomLayout.setVisibility(View.VISIBLE);

		// The flag characters are read by position: index 1 for the name row, index 5 for the CVV
		// row and index 6 for the validity row. Example: "0100011" shows all three; a string too
		// short for an index leaves that row hidden.
		String format = CardInfoUtils
				.getCardCheckFlags(basicInfo, item);

		boolean nameIsCheckable = false;
		nameIsCheckable = this.needsNameInput(format);

		nameRow.setVisibility(nameIsCheckable ? View.VISIBLE
				: View.GONE);

		boolean idIsCheckable = false;
		// The needsIdNo result decides whether the CVV row is shown.
		idIsCheckable = this.needsIdNo(format);
		cvvRow.setVisibility(idIsCheckable ? View.VISIBLE
				: View.GONE);

		boolean timeCheckable = false;
		timeCheckable = this.needsValidTime(format);
		validTimeRow
				.setVisibility(timeCheckable ? View.VISIBLE
						: View.GONE);

		if (payRequest != null) {
			
			if (nameRow.getVisibility()== View.VISIBLE) {
				
				// The masked name is written with setText; setting skipNextTrace means the next
				// input reported as a paste is not added to the trace.
				this.lastAcctName = payRequest.acct_name;
				this.skipNextTrace = true;
				this.userNameEdit.setText(CommonUtils
						.maskName(lastAcctName));

			}

			this.lastIdNo = payRequest.id_no;
			this.skipNextTrace = true;
			this.idNumberEdit.setText(CommonUtils
					.maskIdNo(lastIdNo));

			// 订单标记修改或认证支付时，姓名和证件号不可编辑
			if (this.isModifiable() || payInfo.isAuthPayType()) {
				nameRow.setOnKeyListener(null);
				nameRow.setFocusable(false);

				userNameEdit.setOnKeyListener(null);
				userNameEdit.setFocusable(false);

				idNumberEdit.setOnKeyListener(null);
				idNumberEdit.setFocusable(false);
			}

			// cardBound chooses between the expand toggle for the ID validity row and the ID info
			// icon.
			if (cardBound) {
				expandImage.setVisibility(View.VISIBLE);
				idInfoImage.setVisibility(View.GONE);
			} else {
				expandImage.setVisibility(View.GONE);
				idInfoImage.setVisibility(View.VISIBLE);
			}

		}

		uiHandler.obtainMessage(1).sendToTarget();

	}

	/**
	 * Any open dialog is dismissed first so only one message dialog exists; the two buttons get
	 * DismissClickListener and ModifyPhoneClickListener.
	 */
	final void showMessageDialog(String msg) {
		CommonUtils.dismissDialog(dialog);

		dialog = MessageDialog.show(activity, msg,
				new DismissClickListener(this),
				StringRes.an,
				 new ModifyPhoneClickListener(this),
		 StringRes.ao);

		dialog.title(StringRes.P);
		
		
	}

	/**
	 * 按标志位显示帮助提示图标
	 */
	final void showHelpHints(String flags) {
		if (!CommonUtils.isEmpty(flags)) {
			Drawable hint = CommonUtils.getDrawable(activity, "ll_help_hint");

			if (flags.charAt(0) == '1') {
				cardStateImage.setVisibility(View.VISIBLE);
				cardStateImage.setImageDrawable(hint);
			}

			if (flags.charAt(1) == '1') {
				nameInfoImage.setVisibility(View.VISIBLE);
				nameInfoImage.setImageDrawable(hint);
			}

			if (flags.charAt(3) == '1') {
				idInfoImage.setVisibility(View.VISIBLE);
				idInfoImage.setImageDrawable(hint);
			}

			if (flags.charAt(4) == '1') {
				phoneStateImage.setVisibility(View.VISIBLE);
				phoneStateImage.setImageDrawable(hint);
			}

			helpText.setVisibility(View.VISIBLE);
		}
	}



	/**
	 * Re-adds the rows in fixed order, undoing the moves made by showRowsByMask, then hides the
	 * optional rows; idRow and captchaRow keep their visibility.
	 */
	private void resetFormRows() {
		if (formLayout != null) {
			formLayout.removeAllViews();
			
			formLayout.addView(nameRow);
			formLayout.addView(idRow);
			formLayout.addView(idValidRow);
			formLayout.addView(validTimeRow);
			formLayout.addView(cvvRow);
			formLayout.addView(captchaRow);
			formLayout.addView(tipText);

		}

		idValidRow.setVisibility(View.GONE);
		nameRow.setVisibility(View.GONE);
		validTimeRow.setVisibility(View.GONE);
		cvvRow.setVisibility(View.GONE);
		tipText.setVisibility(View.GONE);
	}

	/**
	 * 增加风控信息
	 */
	public void addFkRecord(String input) {

		Map record = new HashMap();

		record.put("input", input);
		record.put("fk_data", inputTrace.toString().replace(" ", ""));

		fkRecords.add(record);

		inputTrace.setLength(0);

	}

	public void setPaused(boolean pause) {
		this.paused = pause;
	}

	@Override
	public void onStop() {

	}

	@Override
	public void onDestroy() {

		CommonUtils.dismissDialog(dialog);

		if (preCardDialog != null && preCardDialog.isShowing()) {
			preCardDialog.dismiss();
		}

		if (smsDialog != null && smsDialog.isShowing()) {
			smsDialog.dismiss();
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (requestCode == 6
				&& resultCode == Activity.RESULT_OK && data != null) {

			String phoneNumber = data
					.getStringExtra("intent_extra_phone_num");

			phoneEdit.setText(phoneNumber);

			this.sendSmsCode();

		}

	}

	@Override
	public void onCreate(Bundle bundle) {

		payInfo = PayInfoHolder.getPayInfo(activity.payInfoKey);
		basicInfo = payInfo.getBasicInfo();
		payRequest = payInfo.getPayRequest();

		activity.setContentView(new PaymentFormView(
				activity));

		this.bindViews();
		this.bindOrderInfo();
		this.bindListeners();

		smsTimer = SendSmsTimeCount
				.getTimeCount(4);
		smsTimer.setTimeTickListener(timeTickListener);
		

		// 给银行卡号输入验证
		if (!this.hasPresetCardNo()) {
			EditTextUtils.focus(cardNoEdit);
		}

	}

	@Override
	public void onPostCreate(Bundle bundle) {

		if (hasPresetCardNo()) {

			cardNoEdit
					.setText(CommonUtils.formatCardNo(payRequest.bank_no));

			cardNoEdit.setOnKeyListener(null);
			cardNoEdit.setFocusable(false);

		}

	}

	@Override
	public void onResume() {
		paused = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		paused = true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		return false;
	}
	
	
	/**
	 * 根据掩码值来显示不同行
	 */
	void showRowsByMask(boolean focus,String mask) {
		if (!CommonUtils.isEmpty(mask)) {
			int imask = Integer.parseInt(mask,2);
			
			View focusView = null;
			
			//姓名
			if (( 0x40 & imask)!=0&&nameRow.getVisibility() == View.GONE) {
				// Removing and re-adding moves the row to the end of formLayout, after the captcha
				// row and tip, so revealed rows are appended in the order name, CVV, validity.
				formLayout.removeView(nameRow);
				formLayout.addView(nameRow);
				
				nameRow.setVisibility(View.VISIBLE);
				focusView = userNameEdit;
			}
			
			// 安全码
			if (( 0x04 & imask)!=0&&cvvRow.getVisibility() == View.GONE) {
				formLayout.removeView(cvvRow);
				formLayout.addView(cvvRow);
				
				cvvRow.setVisibility(View.VISIBLE);
				if (focusView == null) {
					focusView = cvvRow;
				}
			}
			
			// 有效期
			if (( 0x02 & imask)!=0&&validTimeRow.getVisibility() == View.GONE) {
				formLayout.removeView(validTimeRow);
				formLayout.addView(validTimeRow);
				
				validTimeRow.setVisibility(View.VISIBLE);
			}
			
			
			// Focus goes to the name edit if it was revealed, else the CVV row, and only when the
			// caller asked for focus.
			if (focusView!=null&&focus) {
				focusView.requestFocus();
			}
			
		}
	}

	/**
	 * 显示选中银行的名称和卡类型
	 */
	private void showSelectedBank(BankItem item) {
		String cardType = item.getCardTypeString();

		if (checkCardLength) {
			bankRow.setVisibility(View.VISIBLE);
			bankNameText.setText(item.bankname + "  " + cardType);
		} else {
			chooseBankText.setText(item.bankname + "  " + cardType);
		}
	}
	
	/**
	 * 判断是否需要显示姓名输入（第1位为1，或订单已带户名）
	 */
	private boolean needsNameInput(String format) {
		return (format != null
				&& (format.length() >= 2 && format.charAt(1) == '1'))
				|| (payRequest != null && !CommonUtils
						.isEmpty(payRequest.acct_name));
	}

	/**
	 * 判断是否需要显示安全码输入（第5位为1）
	 */
	private boolean needsIdNo(String check) {
		return (check != null && (check.length() >= 6 && check.charAt(5) == '1'));
	}

	/**
	 * 判断是否需要显示有效期（第6位为1）
	 */
	private boolean needsValidTime(String format) {
		return (format != null && (format.length() >= 7 && format.charAt(6) == '1'));
	}

	
	/**
	 * 附加参数中当前卡的标志字符串在指定位置是否为1
	 */
	private boolean hasAddParamFlag(int pos) {
		boolean b = false;
		if (basicInfo.mAddParams != null) {
			String flag = (String) basicInfo.mAddParams
					.get(selectedBank.additionParamCardKey());

			if (flag != null) {
				if (flag.length() < 7) {
					b = false;
				} else {
					
					char ch = flag.charAt(pos);

					if (ch == '1') {
						b = true;
					}
				}
			}

		}
		return b;
	}

	/**
	 * Compares the length with each bank's cardlength, parsed as an int. For example, 19 digits
	 * pass if any entry has cardlength "19"; bankList must be non-null.
	 */
	private boolean isCardLengthValid(String newcardNo) {

		boolean valid = false;

		for (Object o : bankList) {
			BankItem bankItem = (BankItem) o;

			int len = Integer
					.parseInt(bankItem.cardlength);

			if (newcardNo.length() == len) {
				valid = true;
				break;
			}
		}

		return valid;

	}


	/**
	 * Starts at most one card list task per bank query, because queryBank resets protocolList to
	 * null and the task runs only while it is null.
	 */
	private void queryCardSupport(String bankCode) {

		if (protocolList == null) {
			
			CardListCallbackTask cardListTask = new CardListTask(
					BankCardPayPage.this, activity, null,
					payInfo, bankCode, true);

			if (cardListTask != null) {
				cardListTask.startTask(new String[] {});
			}

		}
	}

	/**
	 * Looks up every widget, hands the proxies basicInfo, colors the protocol link and sets the
	 * supported-bank text. It must run before bindListeners, which attaches listeners to these
	 * views.
	 */
	private void bindViews() {

		formView = (PaymentFormView) findView(IdRes.d);

		bankRow = findView(IdRes.j);
		bankPanel = findView(IdRes.k);
		// 下面是通用的
		formLayout = (LinearLayout) findView(IdRes.m);
		bottomLayout = (LinearLayout) findView(IdRes.E);

		planLayout = (LinearLayout) findView(IdRes.R);

		repayDetailLayout = (LinearLayout) findView(IdRes.Q);

		nameRow = findView(IdRes.n);
		validTimeRow = findView(IdRes.u);
		cvvRow = findView(IdRes.w);
		idRow = findView(IdRes.G);
		captchaRow = findView(IdRes.H);

		// 商品名称
		goodsNameText = (TextView) findView(IdRes.e);

		// 金额
		moneyText = (TextView) findView(IdRes.f);

		// 协议内容
		protocolText = (TextView) findView(IdRes.z);

		// 提示
		tipText = (TextView) findView(IdRes.F);

		planTitleText = (TextView) findView(IdRes.U);

		planMoneyText = (TextView) findView(IdRes.T);

		planSummaryText = (TextView) findView(IdRes.O);

		repayDetailText = (TextView) findView(IdRes.P);

		int black = CommonUtils.getColor(activity,
				"ll_stand_blue_color");
		String protocolTextString = payInfo.isAuthPayType() ? StringRes.b
				: StringRes.a;

		SpannableString span = new SpannableString(protocolTextString);
		// The color applies from the third character to the end, so the first two characters keep
		// the default color.
		span.setSpan(new ForegroundColorSpan(black), 2, span.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		protocolText.setText(span);

		// 银行卡
		bankNameText = (TextView) findView(IdRes.h);

		// 选择银行卡
		chooseBankText = (ChooseBankCardTextView) findView(IdRes.l);

		chooseBankText.setProxy(this);
		chooseBankText.setBasicInfo(basicInfo);

		// 银行卡校验
		cardStateImage = (BankCardStateImageView) findView(IdRes.i);
		cardStateImage.setProxy(this);

		nameInfoImage = (IDInfoImageView) findView(IdRes.p);
		nameInfoImage.setProxy(this);
		nameInfoImage.setBasicInfo(basicInfo);
		nameInfoImage.setBaseDialog(dialog);

		idInfoImage = (IDInfoImageView) findView(IdRes.s);
		idInfoImage.setProxy(this);
		idInfoImage.setBasicInfo(basicInfo);
		idInfoImage.setBaseDialog(dialog);

		phoneStateImage = (PhoneStateImageView) findView(IdRes.aY);
		phoneStateImage.setProxy(this);

		// 卡号
		cardNoEdit = (BankCardNoEdit) findView(IdRes.g);
		cardNoEdit.setProxy(this);

		// 姓名
		userNameEdit = (UserNameEdit) findView(IdRes.o);
		userNameEdit.setProxy(this);

		// 身份证
		idNumberEdit = (IDNumberEdit) findView(IdRes.r);
		idNumberEdit.setProxy(this);

		// 可展开按钮
		expandImage = (ImageView) findView(IdRes.Z);
		expandImage.setOnClickListener(this);

		// 证件有效期
		idValidRow = findView(IdRes.V);
		idValidRow.setVisibility(View.GONE);

		idValidEdit = (IDValidEdit) findView(IdRes.X);
		idValidEdit.setProxy(this);

		longTermCheckBox = (LLCheckBox) findView(IdRes.aa);
		longTermCheckBox.setOnCheckedChangeListener(this);

		BasePayInfoTipImageView idTipImage = (BasePayInfoTipImageView) findView(IdRes.Y);

		idTipImage.setBasicInfo(basicInfo);
		idTipImage.setBaseDialog(dialog);

		// 安全码
		cvvEdit = (CVVEdit) findView(IdRes.x);
		cvvEdit.setProxy(this);

		// 手机号码
		phoneEdit = (PhoneNumberEdit) findView(IdRes.t);
		phoneEdit.setProxy(this);

		// 验证码
		captchaEdit = (CAPTCHAEdit) findView(IdRes.y);
		captchaEdit.setProxy(this);
		captchaEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

		// 卡有效期
		bindValidTime();

		// 按钮
		nextButton = (Button) findView(IdRes.A);
		confirmButton = (Button) findView(IdRes.B);

		// 选择银行图片
		chooseBankImage = (ChooseBankImageView) findView(IdRes.q);
		chooseBankImage.setProxy(this);
		chooseBankImage.setBasicInfo(basicInfo);

		// 产品标题
		productTitleText = (TextView) findView(IdRes.C);

		// 支持的银行
		supportBankNumberText = (SupportBankNumberTextView) findView(IdRes.D);
		supportBankNumberText.setProxy(this);
		// The supported-bank text is formatted with the partner's bank info under the default
		// locale.
		supportBankNumberText.setText(String.format(
				java.util.Locale.getDefault(),  
				StringRes.bi,
				CardInfoUtils.getPartnerBankInfo(activity, payRequest.oid_partner)));

		// 帮助
		helpText = (HelpTextView) findView(IdRes.aZ);
		helpText.setProxy(this);
		helpText.setBasicInfo(basicInfo);
		helpText.setBaseDialog(dialog);

		// 证件类型
		idTypeRow = findView(IdRes.I);

	
		idHintText = (TextView) findView(IdRes.J);

		serviceFeeText = (TextView) findView(IdRes.L);

		// 有效期状态
		validTimeStateImage = (ValidTimeStateImageView) findView(IdRes.M);
		validTimeStateImage.setProxy(this);
		validTimeStateImage.setBasicInfo(basicInfo);
		validTimeStateImage.setBaseDialog(dialog);

		// 安全码状态
		cvvStateImage = (CVVStateImageView) findView(IdRes.N);
		cvvStateImage.setProxy(this);
		cvvStateImage.setBasicInfo(basicInfo);
		cvvStateImage.setBaseDialog(dialog);

		// Runs last, since it sets rows and text found above based on payRequest.pay_product.
		this.updateProductView();

	}

	private void bindValidTime() {

		validTimeText = (ValidTimeTextView) findView(IdRes.v);
		validTimeText.setProxy(this);
		validTimeText.setValidTime(2000, 1);

	}

	/**
	 * Product "3" shows the ID type row, sets the service fee text and widens its layout params by
	 * 20. Product "6" with a repayment plan hides planLayout and shows a colored repayment detail
	 * link.
	 */
	private void updateProductView() {

		if (this.isCreditPayProduct()) {

			idTypeRow.setVisibility(View.VISIBLE);

		} else {
			idTypeRow.setVisibility(View.GONE);
		}

		// 显示产品标题
		String title = this.getProductTitle();

		this.productTitleText.setText(title);

		if (payRequest.pay_product.equals("6")) {

			if (!TextUtils
					.isEmpty(payRequest.repayment_plan)) {

				this.planLayout
						.setVisibility(View.GONE);
				this.repayDetailLayout
						.setVisibility(View.VISIBLE);

				SpannableString span = new SpannableString(
						StringRes.ar);
				
				int black = CommonUtils
				.getColor(activity,
						"ll_stand_blue_color");

				span.setSpan(new ForegroundColorSpan(
						black), 0, span.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				repayDetailText.setText(span);

			}

		} else if (payRequest.pay_product.equals("3")) {
          
			this.serviceFeeText.setText(StringRes.bq);
			ViewGroup.LayoutParams lp = this.serviceFeeText
					.getLayoutParams();
			lp.width += 20;

		}

	}

	private boolean isCreditPayProduct() {
		return payRequest.pay_product.equals("3");
	}

	/**
	 * 获取产品（或者支付方式）的标题
	 */
	private String getProductTitle() {

		String title = StringRes.aZ;
        
		if (payRequest.pay_product.equals("1")) {
			title = StringRes.bb;
		}
		else if (payRequest.pay_product.equals("6")) {

			if (!TextUtils
					.isEmpty(payRequest.repayment_plan)) {
				title = StringRes.bc;
			}
		} else if (payRequest.pay_product.equals("7")) {
			title = StringRes.bd;
		} else if (payRequest.pay_product.equals("2")) {
			title = StringRes.be;
		} else if (payRequest.pay_product.equals("3")) {
			title = StringRes.bf;
		}

		return title;
	}

	private void bindOrderInfo() {

		if (payRequest != null) {
			if ("7".equals(payRequest.pay_product)) {
				String text = payRequest.fund_name + "("
						 + payRequest.fund_no
						+ ")";
				goodsNameText.setText(text);
				String text2 = StringRes.aJ
						+ payRequest.money_order;
				moneyText.setText(text2);

			} else if ("6".equals(payRequest.pay_product)) {

				if (!TextUtils
						.isEmpty(payRequest.repayment_plan)) {
					String title = StringRes.bl
							+ payRequest.name_goods;
					planTitleText.setText(title);
					
					planMoneyText.setText(payRequest.money_order);

					this.bindRepaymentPlan();

				} else {
					goodsNameText.setText(payRequest.name_goods);
					String text2 = payRequest.money_order
							+ StringRes.aK;
					moneyText.setText(text2);
				}

			} else {
				goodsNameText.setText(payRequest.name_goods);

				String text2 = payRequest.money_order
						+ StringRes.aK;
				moneyText.setText(text2);

			}
		}
	}

	/**
	 * Reads the "repaymentPlan" array from the plan JSON and compares each installment's "amount"
	 * with the first. Example: amounts "100", "100", "100" are equal, so the format StringRes.as
	 * gets ("100", 3); if they differ, StringRes.at gets (count, first amount).
	 */
	private void bindRepaymentPlan() {

		if (payRequest == null) {
			return;
		}

		String plan = payRequest.repayment_plan;

		if (plan != null) {

			try {
				JSONObject obj = new JSONObject(plan);
				JSONArray planArray = obj
						.optJSONArray("repaymentPlan");

				if (planArray != null) {

					// An empty array makes getJSONObject(0) throw JSONException, which is caught
					// below and leaves the summary text unset; malformed JSON ends the same way.
					JSONObject item = planArray
							.getJSONObject(0);

					String firstPay = item.optString(
							"amount", "");

					boolean equal = true;

					for (int i = 1; i < planArray
							.length(); ++i) {

						JSONObject item2 = planArray
								.getJSONObject(i);

						String pay2 = item2.optString(
								"amount", "");

						// The first amount that differs sets equal to false and ends the loop.
						if (firstPay.equals(pay2)
								&& equal) {
							equal = true;
						} else {
							equal = false;
							break;
						}

					}

					String summary;

					if (equal) {
						summary = StringRes.bs
								+ String.format(
										java.util.Locale
												.getDefault(),
												 
										StringRes.as,

										firstPay,
										planArray.length());
					} else {
						summary = StringRes.bs
								+ String.format(
										java.util.Locale
												.getDefault(),
												 
										StringRes.at,

										planArray.length(),
										firstPay);
					}

					planSummaryText.setText(summary);

				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

	}

	/**
	 * Creates the record list and trace buffer that recordInput and addFkRecord write to, and
	 * attaches the keyboard state listener and click handlers.
	 */
	private void bindListeners() {

		formView.setOnkbdStateListener(new PayPageStepListener(this));

		fkRecords = new ArrayList();
		inputTrace = new StringBuilder();

		protocolText.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		idTypeRow.setOnClickListener(this);
		this.repayDetailText.setOnClickListener(this);

	}

	private boolean hasSingleBank() {
		return bankList != null && bankList.size() == 1;
	}

	/**
	 * 检查卡号框的卡号，匹配到银行
	 */

	final boolean matchBankByNo() {
		String cardno = this.getCardNo();

		BankItem item = BankListUtils.findBank(bankList,
				cardno);

		boolean isValid = false;
		if (item != null) {
			isValid = true;

			this.selectBank(item);
			this.focusEmptyField();

			bankPanel.setVisibility(View.GONE);

		}

		return isValid;
	}

	/**
	 * 重置银行布局
	 */
	private void resetBankView() {

		bankRow.setVisibility(View.GONE);
		bankPanel.setVisibility(View.GONE);

		nameRow.setVisibility(View.GONE);

		formLayout.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);

		chooseBankText.setText(StringRes.H);

		cvvEdit.setText("");
		tipText.setText("");
		tipText.setVisibility(View.GONE);

		cardMode = "0";

	}

	/**
	 * Leaves bankRow as it is, so text just set by refreshBankDisplay stays visible.
	 */
	private void resetBankFields() {
		bankPanel.setVisibility(View.GONE);

		nameRow.setVisibility(View.GONE);

		formLayout.setVisibility(View.GONE);
		bottomLayout.setVisibility(View.GONE);

		chooseBankText.setText(StringRes.H);

		cvvEdit.setText("");
		tipText.setText("");
		tipText.setVisibility(View.GONE);

		cardMode = "0";

	}

	/**
	 * 检测订单的修改标志
	 */
	private boolean isModifiable() {
		return payRequest.flag_modify.equals("1");
	}

	/**
	 * 刷新银行的显示
	 */
	final void refreshBankDisplay() {

		if (bankList != null) {
			int bankCount = bankList.size();

			if (bankCount > 0) {

				BankItem firstBank = (BankItem) bankList.get(0);

				if (1 == bankCount) {
					showSelectedBank(firstBank);
				} else if (BankListUtils.isSameBank(bankList)) {

					if (BankListUtils.isSameCardType(bankList)) {
						showSelectedBank(firstBank);
					}
					else {

						bankRow.setVisibility(View.VISIBLE);
						bankNameText.setText(firstBank.bankname);

					}

				}

			}

		}

	}

	/**
	 * 输入的卡号更改了
	 */

	public void onCardNoChanged() {

		String cardno = this.getCardNo();

		if (cardno.length() >= 10) {

			this.queryBank(this.getCardBinPrefix());

			// queryBank sets selectedBank to null when it starts a new query, so this reselection
			// only happens when the prefix was unchanged.
			if (cardMode.equals("1") && selectedBank != null) {
				this.selectBank(selectedBank);
			}

			// bankList is also cleared by a new query, so an immediate match happens only when the
			// prefix was unchanged and the earlier result held exactly one bank.
			if (this.hasSingleBank()) {
				matchBankByNo();
			}

		} else {

			lastQueryCardNo = "";
			resetBankView();
		}

		if (!smsTimer.isFinish()) {
			smsTimer.finish();
		}

	}

	/**
	 * Skips when the running task or the last query already used this prefix. Otherwise it clears
	 * all bank-derived state, cancels any previous task and starts a new one with the prefix and
	 * "1".
	 */
	public void queryBank(String card) {

		// 卡号相同
		if (bankTask != null && bankTask.queryCardNo.equals(card)) {
			return;
		}

		if (lastQueryCardNo.equals(card)) {
			return;
		}

		// Cleared so results from the previous prefix are not reused while the new query runs.
		bankList = null;
		protocolList = null;
		selectedBank = null;
		checkCardLength = false;
		cardBound = false;

		if (bankTask != null) {
			bankTask.cancelTask(true);
			bankTask = null;
		}

		bankTask = new BankQueryTask(this, activity,
				payInfo, 0);

		bankTask.startTask(new String[] { card, "1" });

	}

	/**
	 * 选择银行卡
	 * 
	 * @param item
	 */
	public void selectBank(BankItem item) {

		// 查询该卡的支持
		queryCardSupport(item.bankcode);

		// 显示银行卡
		showBank(item);

	}

	/**
	 * 获取选中的银行
	 */
	@Override
	public BankItem getSelectedBank() {
		return selectedBank;
	}

	/**
	 * Does nothing for an empty number. With the length check active, a failed match shows a
	 * toast; ten or more digits keep the bank row as refreshBankDisplay sets it, while fewer reset
	 * everything.
	 */
	public void onCardNoFocusLost() {

		String cardno = getCardNo();

		if (cardno.length() < 1) {
			return;
		}

		boolean isValid = matchBankByNo();

		if (!isValid) {

			if (checkCardLength) {
				Toast.makeText(activity, StringRes.by,
						Toast.LENGTH_LONG).show();

				if (cardno.length() >= 10) {
					refreshBankDisplay();
					resetBankFields();
				} else {
					resetBankView();
				}

			}

		}

	}

	/**
	 * 在获得焦点以后记录输入到风控数据
	 */

	public void recordInput(String input, boolean isPaste) {

		if (TextUtils.isEmpty(input)) {
			return;
		}

		// skipNextTrace is used up only by a paste, so typed input is still recorded while it is
		// set.
		if (isPaste && skipNextTrace) {
			skipNextTrace = false;
		} else {

			if (focusJustGained) {
				focusJustGained = false;
			} else {
				inputTrace.append("&");
			}

			inputTrace.append(input);
			inputTrace.append("|");
			inputTrace.append(System.currentTimeMillis()
					- lastInputTime);

			lastInputTime = System.currentTimeMillis();

		}

	}

	/**
	 * 构建一个bankcard对象出来
	 */
	public BankCard buildBankCard() {

		BankCard card = new BankCard();

		String cardno = this.getCardNo();

		// 选中的bank
		card.parseCardbinItemInfo(selectedBank);

		// Assigned after parseCardbinItemInfo, so the card carries the number from getCardNo.
		card.cardno = cardno;

		String acctName = userNameEdit
				.toStringWithoutBlank();
		String id = idNumberEdit
				.toStringWithoutBlank();

		String phone = phoneEdit.toStringWithoutBlank();

		String cvv = cvvEdit.toStringWithoutBlank();

		// 设置过期时间
		if (validTimeRow.getVisibility() == View.VISIBLE) {

			card.validate = validTimeText
					.getValidString();

		} else {
			card.validate = "";
		}

		// 设置安全码
		if (cvvRow.getVisibility() == View.VISIBLE) {
			card.cvv2 = cvv;

		} else {
			card.cvv2 = "";
		}

		if (nameRow.getVisibility() == View.VISIBLE) {

			if (CommonUtils.maskName(lastAcctName).equals(
					acctName)) {
				card.acctname = lastAcctName;
			} else {
				card.acctname = acctName;

			}

		} else {
			
			if (payRequest!=null) {
				card.acctname = payRequest.acct_name;
			}
			

		}

		if (CommonUtils.maskIdNo(lastIdNo)
				.equalsIgnoreCase(id)) {
			card.idCard = lastIdNo;
		} else {
			card.idCard = id;
		}

		card.bind_mob = phone;
		card.idtype = this.idType;

		if (idValidRow.getVisibility() == View.VISIBLE) {

			String certificate_validity = idValidEdit
					.toStringWithoutBlank();

			
			// 选中长期
			if (longTermCheckBox.isEnabled()
					&& longTermCheckBox.isChecked()) {
				certificate_validity = "99999999";
			}

			// certificate_validity is set only when non-empty, so an empty optional validity
			// leaves the card field untouched.
			if (CommonUtils
					.isNotEmpty(certificate_validity)) {
				card.certificate_validity = certificate_validity;
			}

		}

		return card;

	}

	/**
	 * Goes to the name edit while it is focusable, else to the CVV edit when its row shows, else
	 * to the phone edit; the name edit is made unfocusable for modifiable or auth orders.
	 */
	public void focusEmptyField() {

		if (userNameEdit.isFocusable()) {
			EditTextUtils.focus(userNameEdit);
		} else if (cvvRow.getVisibility() == View.VISIBLE) {
			EditTextUtils.focus(cvvEdit);
		} else {
			EditTextUtils.focus(phoneEdit);
		}

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			focusJustGained = true;
			lastInputTime = System.currentTimeMillis();
		}

	}

	@Override
	public void focusNextField() {
		if (cvvRow.getVisibility() == View.VISIBLE
				&& hasAddParamFlag(6)) {
			EditTextUtils.focus(captchaEdit);
		} else if (cvvRow.getVisibility() == View.VISIBLE) {
			EditTextUtils.focus(cvvEdit);
		} else {
			EditTextUtils.focus(phoneEdit);
		}
	}

	@Override
	public void onClick(View v) {

		// 协议
		if (v == protocolText) {

			ProtocolLauncher.showProtocol(activity, payInfo,
					protocolList);

		}
		// 按钮(获取验证码)
		else if (v == nextButton) {

			sendSmsCode();

		}
		// 按钮(确认支付)
		else if (v == confirmButton) {

			confirmPayment();

		}
		// 选择证件类型
		else if (v == idTypeRow) {

			IDCardTypeSelectDialog idTypeDialog = new IDCardTypeSelectDialog();

			idTypeDialog.show(activity,
					new PayPageIdTypeListener(this));

		}
		// 还款详情
		else if (v == this.repayDetailText) {

			// Any open repayment dialog is dismissed before a new one is built from payRequest, so
			// only one is ever showing.
			if (repayDialog != null
					&& repayDialog.isShowing()) {
				repayDialog.dismiss();
			}

			repayDialog = new RepaymentDetailDialog(
					activity, payRequest);
			repayDialog.show();

		}
		// 展开（更改证件有效期状态）
		else if (expandImage == v) {

			// The expand image toggles the ID validity row; validateForm and buildBankCard read
			// that row's visibility.
			if (idValidRow.getVisibility() == View.VISIBLE) {
				idValidRow.setVisibility(View.GONE);
			} else {
				idValidRow.setVisibility(View.VISIBLE);
			}

		}

	}

	@Override
	public void onMessage(int what) {

		uiHandler.obtainMessage(what).sendToTarget();

	}

	@Override
	public void onNameTextChanged(Editable s) {

		if (CommonUtils.isEmpty(s.toString())) {
			return;

		}
		int len = s.length();

		if (len == 13) {

			if (this.hasAddParamFlag(5)) {
				EditTextUtils.focus(cvvEdit);
			}
			else if (this.hasAddParamFlag(1)) {

				EditTextUtils.focus(userNameEdit);

			} else {

				EditTextUtils.focus(captchaEdit);
			}
		}

	}

	/**
	 * At 18 characters, focus goes to the validity date, then CVV, each only if its row shows and
	 * card flag 6 is off; otherwise it goes to the phone.
	 */
	public void onIdNumberChanged(FormatResult result) {

		if (CommonUtils.isEmpty(result.text)) {

			return;

		}

		int len = result.text.length();

		if (len == 18) {

			// 还可以输入更多信息
			if (validTimeRow.getVisibility() == View.VISIBLE
					&& !this.hasAddParamFlag(6)) {

				EditTextUtils.focus(validTimeText);

			} else if (cvvRow.getVisibility() == View.VISIBLE
					&& !this.hasAddParamFlag(6)) {

				EditTextUtils.focus(cvvEdit);
			} else {
				EditTextUtils.focus(phoneEdit);
			}

		}

	}

	@Override
	public void onValidTimeTextChanged(Editable s) {

		String time = idValidEdit
				.toStringWithoutBlank();

		// The listener is detached so these setChecked calls do not run onCheckedChanged and
		// rewrite the edit.
		longTermCheckBox
				.setOnCheckedChangeListener(null);

		if (s.length() > 0) {

			if (time.equals("长期")) {
				longTermCheckBox.setChecked(true);
				longTermCheckBox.setEnabled(true);
			} else {
				longTermCheckBox.setChecked(false);
				longTermCheckBox.setEnabled(false);
			}

		} else {
			longTermCheckBox.setChecked(false);
			longTermCheckBox.setEnabled(true);
		}

		longTermCheckBox
				.setOnCheckedChangeListener(this);

	}

	@Override
	public void onCvvTextChanged(Editable s) {

		if (CommonUtils.isEmpty(s.toString())) {
			return;
		}

		if (s.length() == 3) {

			if (this.hasAddParamFlag(6)) {
				validTimeText.selectDate();
		
			} else {
				EditTextUtils.focus(phoneEdit);
			}

		}

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {

		if (buttonView == longTermCheckBox) {

			if (isChecked) {
				idValidEdit.setText("长期");
			} else {
				String time = idValidEdit
						.toStringWithoutBlank();

				if (time.equalsIgnoreCase("长期")) {
					idValidEdit.setText("");

				}
			}
		}

	}

}
