package com.alvotro.app.api;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * For retryWhen: a failed request is tried again a few times, after a pause each time.
 */
public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {
	private final int maxRetries = 3;
	private final long delayMillis = 2000;
	/**
	 * This instance allows 3 retries, 2 s apart, and a 4th error is passed on. The count is never
	 * reset, so one instance serves one request.
	 */
	private int retryCount;

	@Override
	public Observable<?> call(Observable<? extends Throwable> errors) {
		return errors.flatMap(new Func1<Throwable, Observable<?>>() {
			@Override
			public Observable<?> call(Throwable throwable) {
				if (++retryCount <= maxRetries) {
					// The timer's emission makes retryWhen subscribe again.
					return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
				}
				return Observable.error(throwable);
			}
		});
	}
}
