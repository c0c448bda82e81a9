package com.zenbevio.secure.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zenbevio.secure.bankcard.BasePage;
import com.zenbevio.secure.model.BasicInfo;

/**
 * Bank chooser of the pay form, for a card prefix that several banks or card types share: a tap
 * lists them and the pick goes to the page.
 */
public class ChooseBankImageView extends ImageView implements View.OnClickListener {

	BasePage mProxy;
	BasicInfo basicInfo;

	public ChooseBankImageView(Context context) {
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
		// Same chooser as the text view, with this view's own listener. The same proxy rule
		// applies.
		ChooseBankCardTextView.chooseBank(mProxy, new ChooseBankImageViewSelectListener(this));
	}
}
