/*
 * Feeds the news request's result back into NewsListFragment2. An error shows the empty view. A
 * result is cast to String and passed to handleResponse with the stored showLayout flag, and the
 * loading overlay is then dismissed.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.api.ApiSubscriber;

class NewsSubscriber extends ApiSubscriber {

	private final boolean showLayout;

	private final NewsListFragment2 fragment;

	NewsSubscriber(NewsListFragment2 fragment, Context context,
			boolean checkReturnCode, boolean showLayout) {
		super(context, checkReturnCode);
		this.fragment = fragment;
		this.showLayout = showLayout;
	}

	@Override
	public void _onError(Throwable e) {
		fragment.setContentVisible(false);
	}

	@Override
	public void _onNext(Object response) {
		handleResponse((String) response);
	}

	public void handleResponse(String result) {
		fragment.setContentVisible(true);
		fragment.handleResponse(result, showLayout);
		LoadingHelper.dismissLoading();
	}
}
