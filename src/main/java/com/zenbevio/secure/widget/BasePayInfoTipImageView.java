/*
 * Tip icon of the pay form. The constructor sets BasePayInfoTipImageClickListener with this view.
 * The setters store the page, BasicInfo, dialog, title and message in package-private fields.
 * Subclasses such as CVVStateImageView overwrite mMessage and the click listener in their own
 * constructors.
 */
package com.zenbevio.secure.widget;

import android.content.Context;
import android.widget.ImageView;

import com.zenbevio.secure.bankcard.BasePage;
import com.zenbevio.secure.model.BasicInfo;
import com.zenbevio.secure.widget.dialog.BaseDialog;

/**
 * Info icon of the pay form; a tap shows mMessage.
 */
public class BasePayInfoTipImageView extends ImageView {

	BasePage mProxy;
	BasicInfo basicInfo;
	BaseDialog baseDialog;
	/**
	 * Empty until setAlertContent or a subclass constructor sets it.
	 */
	String mMessage = "";

	public BasePayInfoTipImageView(Context context) {
		super(context);
		setOnClickListener(new BasePayInfoTipImageClickListener(this));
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

	String titleStr;

	public void setAlertContent(String content) {
		mMessage = content;
	}

	public void setTitleStr(String title) {
		titleStr = title;
	}
}
