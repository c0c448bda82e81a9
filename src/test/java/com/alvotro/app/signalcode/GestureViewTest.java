/*
 * Draws touch paths across a GestureView and records in calls, in order, what its listener
 * receives. Built with false, it reports the drawn code; built with true and "1236", it reports
 * success or fail against that stored code.
 */
package com.alvotro.app.signalcode;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GestureViewTest {
	private final List<String> calls = new ArrayList<String>();

	private final SignalCodeListener listener = new SignalCodeListener() {
		@Override
		public void onGestureCodeInput(String inputCode) {
			calls.add(inputCode);
		}

		@Override
		public void checkedSuccess() {
			calls.add("success");
		}

		@Override
		public void checkedFail() {
			calls.add("fail");
		}
	};

	/** Draws through the given points of a 300x300 pad (node centres are 50, 150, 250). */
	private static void draw(View view, float... xy) {
		view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 300, 300);
		for (int i = 0; i < xy.length; i += 2) {
			// The first point is ACTION_DOWN, the last ACTION_UP and those between ACTION_MOVE.
			// Five points give DOWN, MOVE, MOVE, MOVE, UP, each timed at its index.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(0, i, action, xy[i], xy[i + 1], 0));
		}
	}

	@Test
	public void reportsTheDrawnCodeOrChecksItAgainstTheStoredOne() {
		// set mode: 1 -> 2 -> 3 -> 6, passing over 3 twice
		draw(new GestureView(RuntimeEnvironment.getApplication(), false, null, listener),
				50, 50, 150, 50, 250, 50, 250, 50, 250, 150);
		GestureView verify = new GestureView(RuntimeEnvironment.getApplication(), true, "1236", listener);
		// This is the same path as the stored "1236", so it succeeds; the diagonal below crosses
		// nodes 1, 5 and 9 and fails.
		draw(verify, 50, 50, 150, 50, 250, 50, 250, 150);
		draw(verify, 50, 50, 150, 150, 250, 250);
		// Getting "1236" from five points shows the repeated node 3 counted once.
		assertEquals(Arrays.asList("1236", "success", "fail"), calls);
	}
}
