// Replacement for OkGo 2.x's AbsCallback (com.lzy.okgo.callback): what a request reports. Everything
// but convertSuccess runs on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

	public void onBefore(BaseRequest request) {
	}

	/** Turns the response into the result; runs on the network thread. */
	public abstract T convertSuccess(Response response) throws Exception;

	public abstract void onSuccess(T t, Call call, Response response);

	public void onError(Call call, Response response, Exception e) {
	}

	public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
	}
}
