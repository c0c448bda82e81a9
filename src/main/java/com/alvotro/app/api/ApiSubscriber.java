package com.alvotro.app.api;

import android.content.Context;

import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.utils.ErrorCodes;
import com.alvotro.app.utils.ToastUtil;

import java.io.IOException;

import rx.Subscriber;

/**
 * Subscriber of one request: shows the loading dialog while it runs (when asked to), hands the
 * reply to _onNext, and on an error closes the dialog, tells the user and calls _onError.
 */
public abstract class ApiSubscriber<T> extends Subscriber<T> {
	protected final Context context;
	private final boolean showDialog;

	public ApiSubscriber(Context context, boolean showDialog) {
		this.context = context;
		this.showDialog = showDialog;
	}

	@Override
	public void onStart() {
		if (showDialog) {
			LoadingHelper.showLoading(context);
		}
	}

	@Override
	public void onNext(T t) {
		_onNext(t);
	}

	@Override
	public void onCompleted() {
		// The dialog closes on completion or on error, never in onNext.
		if (showDialog) {
			LoadingHelper.dismissLoading();
		}
	}

	@Override
	public void onError(Throwable e) {
		if (showDialog) {
			LoadingHelper.dismissLoading();
		}
		// An unknown code falls back to a message containing the code. Other errors get no toast
		// but still reach _onError.
		if (e instanceof ApiException) {
			// 服务器返回的错误码
			String code = ((ApiException) e).getCode();
			String msg = ErrorCodes.errorMessageMap.get(code);
			ToastUtil.showToast(context, msg != null ? msg : "请求失败(" + code + ")");
		} else if (e instanceof IOException) {
			ToastUtil.showToast(context, "网络异常,请检查网络");
		}
		_onError(e);
	}

	public abstract void _onNext(T t);

	/**
	 * The default does nothing beyond the toast shown in onError.
	 */
	public void _onError(Throwable e) {
	}
}
