package com.zenbevio.secure.payform;

import android.content.Context;
import android.webkit.WebView;

import com.zenbevio.secure.widget.TitleView;

/**
 * The supported-banks web page (MoreBankActivity): title bar and the web view.
 */
public class MoreBankLayout extends PayBaseLayout {

	public MoreBankLayout(Context context) {
		super(context);
		addView(new TitleView(context));
		WebView web = new WebView(context);
		web.setId(IdRes.WEB_VIEW);
		addView(web, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
}
