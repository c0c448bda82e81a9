/*
 * Long-click handler that only returns true, which marks every long press as consumed so the
 * view's default long-press handling never runs.
 */
package com.alvotro.app.activity;

import android.view.View;

class HfClaimsInvestLongClickListener implements View.OnLongClickListener {

    final HfClaimsInvestActivity activity;

    HfClaimsInvestLongClickListener(HfClaimsInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
