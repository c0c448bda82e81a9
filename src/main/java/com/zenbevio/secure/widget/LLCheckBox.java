package com.zenbevio.secure.widget;

import android.content.Context;
import android.widget.CheckBox;

/** Check box of the pay form ("长期" for the ID validity). */
public class LLCheckBox extends CheckBox {

	public LLCheckBox(Context context) {
		super(context);
	}
}
