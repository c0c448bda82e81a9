/*
 * API subscriber that casts each emitted result to a String and hands it to
 * MineFragment.onBindCardResult; errors are left to the inherited ApiSubscriber behaviour.
 */
package com.alvotro.app.activity.main;

import android.content.Context;

import com.alvotro.app.api.ApiSubscriber;

class MineInfoCallback extends ApiSubscriber {
    final MineFragment fragment;

    MineInfoCallback(MineFragment fragment, Context context, boolean needReturnCode) {
        super(context, needReturnCode);
        this.fragment = fragment;
    }

    @Override
    public void _onNext(Object o) {
        handleContent((String) o);
    }

    public void handleContent(String string) {
        fragment.onBindCardResult(string);
    }
}
