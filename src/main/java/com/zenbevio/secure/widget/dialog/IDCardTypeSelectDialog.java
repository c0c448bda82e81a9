package com.zenbevio.secure.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Picks an ID type: rows of {code, name}; the bank's list when set, else ID card and passport.
 */
public class IDCardTypeSelectDialog {

	public interface IDCardTypeSelectListener {
		void onSelect(String[] idType);
	}

	/**
	 * Each row is {code, name}. Rows from setIdtypeArray need both entries, since the name is read
	 * at index 1.
	 */
	private String[][] idtypes = { { "0", "身份证" }, { "2", "护照" } };

	public void setIdtypeArray(String[][] idtypes) {
		this.idtypes = idtypes;
	}

	public void show(Activity activity, final IDCardTypeSelectListener listener) {
		String[] names = new String[idtypes.length];
		for (int i = 0; i < idtypes.length; i++) {
			names[i] = idtypes[i][1];
		}
		new AlertDialog.Builder(activity).setTitle("证件类型").setItems(names, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The listener gets the whole row, code and name.
				listener.onSelect(idtypes[which]);
			}
		}).show();
	}
}
