package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;

import com.alvotro.app.http.LoadingHelper;
import com.alvotro.app.api.ApiSubscriber;

/**
 * Shows the list on success and the empty view on error, passing the body and refresh mode to the
 * fragment.
 */
class NoticeListSubscriber extends ApiSubscriber {

    final NoticeListFragment fragment;
    private final boolean refresh;

    NoticeListSubscriber(NoticeListFragment noticelistfragment, Context context, boolean flag, boolean flag1) {
        super(context, flag);
        fragment = noticelistfragment;
        refresh = flag1;
    }

    @Override
    public void _onError(Throwable throwable) {
        // A failed request shows the empty view, whose tap retries page 1.
        fragment.setListVisible(false);
    }

    @Override
    public void _onNext(Object obj) {
        handleResult((String) obj);
    }

    public void handleResult(String s) {
        // Made visible before parsing, so an empty result still shows the list with the footer.
        fragment.setListVisible(true);
        fragment.parseNews(s, refresh);
        LoadingHelper.dismissLoading();
    }
}
