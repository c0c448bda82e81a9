/*
 * Delivers news list replies to NewsListFragment, with the refresh mode fixed when the request was
 * made.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.api.ApiSubscriber;

class NewsListSubscriber extends ApiSubscriber {

    final NewsListFragment fragment;
    private final boolean refresh;

    NewsListSubscriber(NewsListFragment fragment, Context context, boolean showLoading, boolean refresh) {
        super(context, showLoading);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void _onError(Throwable throwable) {
        fragment.setListVisible(false);
    }

    @Override
    public void _onNext(Object obj) {
        handleResult((String) obj);
    }

    public void handleResult(String body) {
        // The list is made visible before parsing, and the dialog is dismissed only after
        // parseNews returns, so a parse exception leaves it open.
        fragment.setListVisible(true);
        fragment.parseNews(body, refresh);
        LoadingHelper.dismissLoading();
    }
}
