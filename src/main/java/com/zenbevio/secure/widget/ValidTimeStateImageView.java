package com.zenbevio.secure.widget;

import android.content.Context;
import android.widget.ImageView;

import com.zenbevio.secure.bankcard.BasePage;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.widget.dialog.BaseDialog;

/**
 * Info icon of the pay form; a tap shows mMessage.
 */
public class ValidTimeStateImageView extends ImageView {

	BasePage mProxy;
	BasicInfo basicInfo;
	BaseDialog baseDialog;
	String mMessage = "有效期印在信用卡正面，格式为月/年";

	public ValidTimeStateImageView(Context context) {
		super(context);
		setOnClickListener(new ValidTimeStateImageClickListener(this));
	}

	public void setProxy(BasePage proxy) {
		mProxy = proxy;
	}

	public void setBasicInfo(BasicInfo basicInfo) {
		this.basicInfo = basicInfo;
	}

	public void setBaseDialog(BaseDialog dialog) {
		this.baseDialog = dialog;
	}
}
