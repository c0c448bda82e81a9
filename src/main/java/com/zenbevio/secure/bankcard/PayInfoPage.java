/*
 * Shows a tip naming one bound card and asks the user to type a card number, which is sent to
 * PayTask. onCreate loads payInfo and its request, builds the layout, and builds the tip from the
 * first or the last bound card depending on pay_product. The named card is recorded in tipCard.
 * The tip highlights the card's last four digits. The submit button sends the typed number with
 * all spaces removed.
 */
package com.zenbevio.secure.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbevio.secure.payform.PayResources.IdRes;
import com.zenbevio.secure.payform.PayResources.StringRes;
import com.zenbevio.secure.payform.CardPayLayout;
import com.zenbevio.secure.util.PayInfoHolder;
import com.zenbevio.secure.model.BankCard;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.model.PayInfo;
import com.zenbevio.secure.model.PayRequest;

import java.util.Locale;

public class PayInfoPage extends BasePage implements View.OnClickListener {
	
	/*UI*/
	Button nextButton;
	EditText cardEdit;
	private TextView tipView;

	/*Model*/
	PayInfo payInfo;
	private PayRequest payRequest;
	/** the bound card the tip names, whose number PayTask checks */
	BankCard tipCard;

	private void initViews() {
		nextButton = (Button) findView(IdRes.submitButton);
		cardEdit = (EditText) findView(IdRes.cardNoInput);
		tipView = (TextView) findView(IdRes.cardTip);

		// pay_product values ending in "1" (so "1", and also e.g. "11") or equal to "6" or "7"
		// name the last bound card. All other values name the first bound card.
		if (payRequest.pay_product.endsWith("1") || payRequest.pay_product.equals("6") || payRequest.pay_product.equals("7")) {
			tipView.setText(Html.fromHtml(buildLastCardTip()));
		} else {
			tipView.setText(Html.fromHtml(buildFirstCardTip()));
		}

	}
	
	private void bindListeners() {
		nextButton.setOnClickListener(this);
		cardEdit.addTextChangedListener(new CardNumWatcher(this));
	}

	private String buildFirstCardTip() {

		BasicInfo basicInfo = payInfo.getBasicInfo();
		BankCard card = basicInfo != null ? basicInfo.firstcard_bind : null;
		// With no basic info or no first card the tip is empty and tipCard keeps its previous
		// value, which is null on first load.
		if (card != null) {
			tipCard = card;
			String cardType = card.getCardTypeString();
			String last4Num = card.cardno;
			// For example "6222021234567890" gives "7890". A number shorter than 4 characters is
			// shown whole.
			if (last4Num.length() >= 4)
				last4Num = last4Num.substring(last4Num.length() - 4);

			// The card tail and the count 4 are wrapped in blue font tags, which Html.fromHtml in
			// initViews turns into colored text.
			return String.format(Locale.getDefault(), StringRes.cardTipFormat, card.bankname, cardType, "<font color='#028ad7'>" + last4Num + "</font>", "<font color='#028ad7'>4</font>");
		} else {
			return "";
		}
	}

	private String buildLastCardTip() {

		BasicInfo basicInfo = payInfo.getBasicInfo();
		//取最后一条绑定卡记录
		BankCard card = basicInfo != null
				? (BankCard) (basicInfo.bindcards.get(basicInfo.bindcards.size() - 1))
				: null;
		// tipCard is set only when a card was found; otherwise the tip is "".
		if (card != null) {
			tipCard = card;
			String cardType = card.getCardTypeString();
			String last4Num = card.cardno;
			if (last4Num.length() >= 4)
				last4Num = last4Num.substring(last4Num.length() - 4);

			return String.format(Locale.getDefault(), StringRes.cardTipFormat, card.bankname, cardType, "<font color='#028ad7'>" + last4Num + "</font>", "<font color='#028ad7'>4</font>");
		} else {
			return "";
		}

	}
	
	@Override
	public void onStop() {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setContentView(new CardPayLayout(activity));
		payInfo = PayInfoHolder.getPayInfo(activity.payInfoKey);
		payRequest = payInfo.getPayRequest();

		initViews();
		bindListeners();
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
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == IdRes.submitButton) {
			// Every space is removed, so "6222 0212 3456 7890" is sent as "6222021234567890".
			String numberStr = cardEdit.getText().toString().replaceAll(" ", "");
			// The number is passed both to the constructor and as the task argument.
			new PayTask(this, activity, payInfo, StringRes.verifyingCardTip, numberStr).startTask(new String[]{numberStr});
		}
	}
}
