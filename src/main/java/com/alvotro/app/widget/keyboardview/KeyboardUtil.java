package com.alvotro.app.widget.keyboardview;

import android.widget.EditText;

/**
 * Custom input keyboard; its users register these two callbacks.
 */
public class KeyboardUtil {

	/** Told when the user finishes input on editText. */
	public interface InputFinishListener {
		void inputHasOver(int onclickType, EditText editText);
	}

	/** Told when the keyboard for editText is shown or hidden. */
	public interface KeyBoardStateChangeListener {
		/**
		 * state is a raw int; this class defines no constants for it.
		 */
		void KeyBoardStateChange(int state, EditText editText);
	}
}
