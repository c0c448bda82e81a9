/*
 * Help link of the pay form. The constructor hands this view to HelpTextViewClickListener. The
 * setters store the page, BasicInfo and dialog in package-private fields, next to a fixed message
 * about the phone number reserved at the bank.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.widget.TextView;

import com.zenbevio.secure.bankcard.BasePage;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.widget.dialog.BaseDialog;

/**
 * The "help" link of the pay form; a tap shows mMessage.
 */
public class HelpTextView extends TextView {

	BasePage mProxy;
	BasicInfo basicInfo;
	BaseDialog baseDialog;
	String mMessage = "银行预留手机号是办理银行卡时填写的手机号码。没有预留、忘记或已停用的，请联系银行客服处理";

	public HelpTextView(Context context) {
		super(context);
		setOnClickListener(new HelpTextViewClickListener(this));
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
