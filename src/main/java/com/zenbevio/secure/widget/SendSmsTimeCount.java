package com.zenbevio.secure.widget;

import java.util.HashMap;
import java.util.Map;

/**
 * The 60 s "send SMS again" countdowns, one per id (3 bound-card pay, 4 pay forms, 5 phone
 * change), shared so a countdown keeps running when its page is opened again.
 */
public class SendSmsTimeCount {

	public interface OnTimeTick {
		void onTick(long millisUntilFinished);

		void onFinish();
	}

	/**
	 * Static: countdowns outlive their pages for the whole process.
	 */
	private static final Map<Integer, SendSmsTimeCount> counts = new HashMap<Integer, SendSmsTimeCount>();

	private SendSmsCountDownTimer timer;
	private OnTimeTick listener;

	/**
	 * Synchronized so each id maps to exactly one instance. The instances themselves are not
	 * synchronized.
	 */
	public static synchronized SendSmsTimeCount getTimeCount(int id) {
		SendSmsTimeCount count = counts.get(id);
		if (count == null) {
			count = new SendSmsTimeCount();
			counts.put(id, count);
		}
		return count;
	}

	public void start() {
		// The old timer is cancelled so two timers never tick one listener. start always begins a
		// full countdown again.
		if (timer != null) {
			timer.cancel();
		}
		timer = new SendSmsCountDownTimer();
		timer.setTickListener(listener);
		timer.startCountdown();
	}

	/** Stops the countdown at once, as if it had run out. */
	public void finish() {
		if (timer != null) {
			timer.cancel();
			// onFinish is called here so the listener sees the end at once.
			timer.onFinish();
		}
	}

	public boolean isFinish() {
		// A countdown never started counts as finished.
		return timer == null || timer.finished;
	}

	public void setTimeTickListener(OnTimeTick listener) {
		this.listener = listener;
		if (timer != null) {
			// A reopened page hands in its listener and gets the ticks of the running timer.
			timer.setTickListener(listener);
		}
	}
}
