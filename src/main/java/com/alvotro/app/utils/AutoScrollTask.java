package com.alvotro.app.utils;

import java.util.TimerTask;

/**
 * Runs on MyGallery's timer thread and hands the scroll to the gallery's handler.
 */
class AutoScrollTask extends TimerTask {
	final MyGallery gallery;

	AutoScrollTask(MyGallery gallery) {
		this.gallery = gallery;
	}

	@Override
	public void run() {
		// The timer thread must not touch views; the message hands the step to the handler's
		// thread.
		gallery.handler.sendEmptyMessage(0);
	}
}
