/*
 * Receives the newBorrowList response for BorrowListFragment. An error shows the empty view. A
 * result is cast to String, makes the list visible, and goes to onDataLoaded with the refresh
 * flag, which the fragment reads as its more argument.
 */
package com.alvotro.app.activity.main.adapter;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class BorrowSubscriber extends ApiSubscriber
{

    final BorrowListFragment fragment;
    private final boolean refresh;

    BorrowSubscriber(BorrowListFragment fragment, Context ctx, boolean showLoading, boolean refresh)
    {
        super(ctx, showLoading);
        this.fragment = fragment;
        this.refresh = refresh;
    }

    @Override
    public void _onError(Throwable throwable)
    {
    	fragment.setContentVisible(false);
    }

    @Override
    public void _onNext(Object obj)
    {
        handleResponse((String)obj);
    }

    public void handleResponse(String s)
    {
        fragment.setContentVisible(true);
        fragment.onDataLoaded(s, refresh);
    }
}
