package com.zenbevio.secure.widget;

import android.content.Context;
import android.widget.ImageView;

import com.zenbevio.secure.bankcard.BasePage;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.widget.dialog.BaseDialog;

/**
 * Info icon of the pay form; a tap shows mMessage.
 */
public class IDInfoImageView extends ImageView {

	BasePage mProxy;
	BasicInfo basicInfo;
	BaseDialog baseDialog;
	String mMessage = "请填写持卡人在银行开卡时预留的姓名和证件号码";

	public IDInfoImageView(Context context) {
		super(context);
		setOnClickListener(new IDInfoImageViewClickListener(this));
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
