/*
 * Shows a month picker and a year picker side by side, seeded from the caller's values and clamped
 * to valid ranges. On confirm it dismisses, then passes the picked pair to SelectListener.
 */
package com.zenbevio.secure.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Picks a card expiry: month and year (from this year on).
 */
public class DateSelectDialog extends BaseDialog implements View.OnClickListener {

	public interface SelectListener {
		void onSelect(int year, int month);
	}

	private final NumberPicker monthPicker;
	private final NumberPicker yearPicker;
	private final SelectListener listener;

	public DateSelectDialog(Context context, int year, int month, SelectListener listener) {
		super(context);
		this.listener = listener;
		title("有效期");
		// The year is read at construction, so the range runs from this year through 20 years on.
		int thisYear = Calendar.getInstance().get(Calendar.YEAR);
		LinearLayout row = new LinearLayout(context);
		monthPicker = new NumberPicker(context);
		monthPicker.setMinValue(1);
		monthPicker.setMaxValue(12);
		// A month of 0 or less becomes 1.
		monthPicker.setValue(Math.max(1, month));
		yearPicker = new NumberPicker(context);
		yearPicker.setMinValue(thisYear);
		yearPicker.setMaxValue(thisYear + 20);
		// The unset seed 2000, or any past year, becomes this year, so an expired year cannot be
		// picked.
		yearPicker.setValue(Math.max(thisYear, year));
		row.addView(monthPicker);
		row.addView(yearPicker);
		body.addView(row);
		// With a null listener the cancel button only dismisses, and SelectListener is never
		// called.
		addButton("取消", null);
		addButton("确定", this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		// Arguments go year first, then month, the reverse of the pickers' order on screen.
		listener.onSelect(yearPicker.getValue(), monthPicker.getValue());
	}
}
