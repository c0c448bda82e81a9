/*
 * Receives a pool list response for PoolFragment. On error the fragment shows its empty view.
 * Otherwise the result, cast to String, makes the list visible and goes to onDataLoaded with flag1
 * as its more argument, while flag goes to ApiSubscriber unchanged.
 */
package com.alvotro.app.activity.main.adapter;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class PoolSubscriber extends ApiSubscriber{

    final PoolFragment fragment;
    private final boolean refresh;

    PoolSubscriber(PoolFragment fragment, Context context, boolean flag, boolean flag1) {
        super(context, flag);
        this.fragment = fragment;
        refresh = flag1;
    }

    @Override
    public void _onError(Throwable throwable) {
    	fragment.setContentVisible(false);
    }

    @Override
    public void _onNext(Object obj) {
        handleResponse((String)obj);
    }

    public void handleResponse(String s) {
    	fragment.setContentVisible(true);
    	fragment.onDataLoaded(s, refresh);
    }

}
