package com.alvotro.app.activity.main.money;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

class ClaimsRefreshHandler extends PtrDefaultHandler {

    ClaimsRefreshHandler(NewClaimsDetalsActivity newclaimsdetalsactivity) {
        super();
        activity = newclaimsdetalsactivity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrframelayout, View view, View view1) {
        return checkContentCanBePulledDown(ptrframelayout, view, view1);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrframelayout) {
        ptrframelayout.postDelayed(new ClaimsRefreshTask(this), 0L);
    }

    final NewClaimsDetalsActivity activity;
}
