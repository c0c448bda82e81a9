package com.zenbevio.secure.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.zenbevio.secure.activity.BaseActivity;
import com.zenbevio.secure.bankcard.BasePage;

/**
 * Help icon of the card number row; a tap opens the supported-banks page ("PayIntro") for the selected bank.
 */
public class BankCardStateImageView extends ImageView implements View.OnClickListener {

	BasePage mProxy;

	public BankCardStateImageView(Context context) {
		super(context);
		setOnClickListener(this);
	}

	public void setProxy(BasePage proxy) {
		mProxy = proxy;
	}

	@Override
	public void onClick(View v) {
		if (mProxy != null) {
			Intent intent = new Intent(mProxy.activity, BaseActivity.class);
			intent.putExtra("activity_proxy", "PayIntro");
			intent.putExtra("EXTRA_SUPPORT_BANKITEM", mProxy.getSelectedBank());
			mProxy.startActivity(intent);
		}
	}
}
