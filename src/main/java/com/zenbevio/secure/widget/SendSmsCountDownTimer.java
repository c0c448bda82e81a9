/*
 * Counts down 60 seconds in 500 ms ticks and passes ticks and the finish to an optional listener;
 * the finished flag blocks ticks until startCountdown runs and is set again when the countdown
 * ends.
 */
package com.zenbevio.secure.widget;

import android.os.CountDownTimer;

class SendSmsCountDownTimer extends CountDownTimer {

	private SendSmsTimeCount.OnTimeTick tickListener;
	boolean finished;

	SendSmsCountDownTimer() {
		super(60000L, 500L);
		this.tickListener = null;
		this.finished = true;
	}

	public void startCountdown() {
		this.finished = false;
		super.start();
	}

	public void setTickListener(SendSmsTimeCount.OnTimeTick tickListener) {
		this.tickListener = tickListener;
	}

	@Override
	public void onFinish() {
		this.finished = true;
		if (this.tickListener != null) {
			this.tickListener.onFinish();
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if ((this.tickListener != null) && (!this.finished))
			this.tickListener.onTick(millisUntilFinished);
	}
}
