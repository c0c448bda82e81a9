/*
 * Builds the bound-card screen in code: a title bar, then a ListView that fills the rest of the
 * screen, which the page finds by IdRes.BANK_LIST.
 */
package com.zenbevio.secure.payform;

import android.content.Context;
import android.widget.ListView;

import com.zenbevio.secure.widget.TitleView;

/**
 * The bound cards (BankCardListActivity): title bar and the list.
 */
public class BankListLayout extends PayBaseLayout {

	public BankListLayout(Context context) {
		super(context);
		addView(new TitleView(context));
		ListView list = new ListView(context);
		list.setId(IdRes.BANK_LIST);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}
}
