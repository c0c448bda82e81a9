/*
 * API subscriber that casts each result to a String and passes it unchanged to
 * MineFragment.onOpenAccountResult. Its _onError override has an empty body, so errors reaching it
 * get no handling here.
 */
package com.alvotro.app.activity.main;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class MineErrorCallback extends ApiSubscriber {
    final  MineFragment fragment;

    MineErrorCallback(MineFragment fragment, Context context, boolean needReturnCode) {
        super(context, needReturnCode);
        this.fragment = fragment;
    }

    @Override
    public void _onNext(Object o) {
        handleInfo((String) o);
    }

    @Override
    public void _onError(Throwable e) {
    }

    public void handleInfo(String string) {
       fragment.onOpenAccountResult(string);
    }
}
