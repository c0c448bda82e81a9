package com.alvotro.app.signalcode;

/**
 * Callbacks of GestureView: the drawn code when setting one, success or failure when verifying.
 */
public interface SignalCodeListener {

	/** A gesture was drawn (set mode); inputCode holds the node numbers 1-9 in drawing order. */
	void onGestureCodeInput(String inputCode);

	/** The drawn gesture matched the stored code (verify mode). */
	void checkedSuccess();

	/** The drawn gesture did not match the stored code (verify mode). */
	void checkedFail();
}
