/*
 * Long-press handler that consumes every long click by returning true, so the view's own
 * long-press action never runs.
 */
package com.alvotro.app.activity;

import android.view.View;

class HfRechargeNormalLongClickListener implements View.OnLongClickListener{

    final HfRechargeNormalActivity  activity;

    HfRechargeNormalLongClickListener(HfRechargeNormalActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
