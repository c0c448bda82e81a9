/*
 * Keeps one count shared by all callers and changed atomically from any thread; each call logs the
 * caller's tag with the new value. Nothing keeps it from going negative when decrements outnumber
 * increments.
 */
package com.alvotro.app.utils;

import java.util.concurrent.atomic.AtomicInteger;

public class ThreadCounter {

	private static final AtomicInteger threadCounter = new AtomicInteger(0);

	public static void logThreadIncrement(String tag) {
		LogUtils.log("ThreadCounter", "\n " + tag + " increment current thread count:" + threadCounter.incrementAndGet());
	}

	public static void logThreadDecrement(String tag) {
		LogUtils.log("ThreadCounter", "\n " + tag + " decrement current thread count:" + threadCounter.decrementAndGet());
	}
}
