package com.zenbevio.secure.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenbevio.secure.bankcard.BankCardPayPage;
import com.zenbevio.secure.bankcard.BasePage;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.widget.dialog.BankSelectDialog;

/**
 * Bank chooser of the pay form, for a card prefix that several banks or card types share: a tap
 * lists them and the pick goes to the page.
 */
public class ChooseBankCardTextView extends TextView implements View.OnClickListener {

	BasePage mProxy;
	BasicInfo basicInfo;

	public ChooseBankCardTextView(Context context) {
		super(context);
		setOnClickListener(this);
	}

	public void setProxy(BasePage proxy) {
		mProxy = proxy;
	}

	public void setBasicInfo(BasicInfo basicInfo) {
		this.basicInfo = basicInfo;
	}

	@Override
	public void onClick(View v) {
		// The pick goes to this view's own listener.
		chooseBank(mProxy, new ChooseBankCardTextViewSelectListener(this));
	}

	/** Lists the page's card kinds, if it has any, for the listener to get the pick. */
	static void chooseBank(BasePage proxy, BankSelectDialog.SelectListener listener) {
		// The proxy must be a non-null BankCardPayPage, or the cast or field access throws.
		BankCardPayPage page = (BankCardPayPage) proxy;
		// Nothing is shown when the page has no card kinds.
		if (page.bankList != null && !page.bankList.isEmpty()) {
			new BankSelectDialog(page.activity, page.bankList, listener).show();
		}
	}
}
