/*
 * Click listener that dismisses MineFragment's dialog field on any click, so that field must be
 * set before a click arrives.
 */
package com.alvotro.app.activity.main;

import android.view.View;

class MineDismissClickListener implements View.OnClickListener {
    final  MineFragment fragment;

    MineDismissClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
            fragment.dialog.dismiss();
    }
}
