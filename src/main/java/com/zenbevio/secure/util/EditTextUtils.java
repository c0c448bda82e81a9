package com.zenbevio.secure.util;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

public class EditTextUtils {

	/** Moves the focus to the view, with the cursor at the end of an edit's text. */
	public static void focus(View view) {
		view.setFocusable(true);
		// Without focusable-in-touch-mode, requestFocus does nothing while the screen is in touch
		// mode.
		view.setFocusableInTouchMode(true);
		view.requestFocus();
		if (view instanceof EditText) {
			EditText edit = (EditText) view;
			edit.setSelection(edit.getText().length());
		}
	}

	/** Sets the edit up for a phone number typed as "138 1234 5678". */
	public static void formatInput(EditText edit) {
		edit.setInputType(InputType.TYPE_CLASS_PHONE);
		// 13 is 11 digits plus the two spaces of the 3-4-4 layout. This replaces any filters set
		// earlier.
		edit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(13) });
		// setText runs the new filters over the current text, cutting it to 13 characters.
		edit.setText(edit.getText());
	}
}
