// Replacement for OkGo 2.x's BaseRequest (com.lzy.okgo.request): one request, run through okhttp3
// with its answer handed to a callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public abstract class BaseRequest {
	protected final String url;
	protected Object tag;

	protected BaseRequest(String url) {
		this.url = url;
	}

	public BaseRequest tag(Object tag) {
		this.tag = tag;
		return this;
	}

	protected abstract Request.Builder generateRequest();

	/** onBefore runs here; onSuccess or onError later on the main thread. */
	public <T> void execute(final AbsCallback<T> callback) {
		callback.onBefore(this);
		Request request = generateRequest().url(url).tag(tag).build();
		// Each call goes straight to the network here, unlike OkGo 2.x, whose requests can also
		// take a cache mode and answer from its cache.
		OkGo.getOkHttpClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				postError(callback, call, null, e);
			}

			@Override
			public void onResponse(final Call call, final Response response) {
				try {
					if (!response.isSuccessful()) {
						throw new IOException("HTTP " + response.code());
					}
					final T data = callback.convertSuccess(response);
					runOnMain(new Runnable() {
						@Override
						public void run() {
							callback.onSuccess(data, call, response);
						}
					});
				} catch (Exception e) {
					postError(callback, call, response, e);
				} finally {
					response.close();
				}
			}
		});
	}

	private static void postError(final AbsCallback<?> callback, final Call call, final Response response, final Exception e) {
		runOnMain(new Runnable() {
			@Override
			public void run() {
				callback.onError(call, response, e);
			}
		});
	}

	public static void runOnMain(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
