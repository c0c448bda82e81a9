package com.zenbevio.secure.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Telephony;
import android.telephony.SmsMessage;

/**
 * Passes the text of incoming SMS to its listener, which picks out and uses the code.
 */
public class VerifyCodeReceiver extends BroadcastReceiver {

	public interface VerifyCodeInterceptListener {
		/** The code in the message, or null. */
		String doIntercept(String message);

		void onVerifyCodeIntercept(String code);
	}

	private final VerifyCodeInterceptListener listener;

	public VerifyCodeReceiver(VerifyCodeInterceptListener listener) {
		this.listener = listener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// One SMS can arrive in several parts. Each part is checked on its own, and every part
		// with a code reports it.
		SmsMessage[] messages = Telephony.Sms.Intents.getMessagesFromIntent(intent);
		// Guards against an intent that carries no messages.
		for (int i = 0; messages != null && i < messages.length; i++) {
			String code = listener.doIntercept(messages[i].getMessageBody());
			if (code != null) {
				listener.onVerifyCodeIntercept(code);
			}
		}
	}
}
