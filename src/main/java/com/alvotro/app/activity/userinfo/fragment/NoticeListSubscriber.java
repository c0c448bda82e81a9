/*
 * Delivers notice list replies to NoticeListFragment, with the refresh mode fixed when the request
 * was made.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.api.ApiSubscriber;

class NoticeListSubscriber extends ApiSubscriber {

    final NoticeListFragment fragment;
    private final boolean refresh;

    NoticeListSubscriber(NoticeListFragment fragment, Context context, boolean showLoading, boolean refresh) {
        super(context, showLoading);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void _onError(Throwable throwable) {
        // A failed request hides the list and shows the empty view, whose tap retries page 1.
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
