package com.zenbevio.secure.widget;

import android.content.Context;
import android.widget.ImageView;

import com.zenbevio.secure.bankcard.BasePage;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.widget.dialog.BaseDialog;

/**
 * Info icon of the pay form; a tap shows mMessage.
 */
public class CVVStateImageView extends ImageView {

	BasePage mProxy;
	BasicInfo basicInfo;
	BaseDialog baseDialog;
	String mMessage = "安全码是信用卡背面签名栏后三位数字";

	public CVVStateImageView(Context context) {
		super(context);
		setOnClickListener(new CVVStateImageClickListener(this));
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
