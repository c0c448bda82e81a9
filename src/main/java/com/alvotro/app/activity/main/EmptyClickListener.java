/*
 * Satisfies ClickCallback with an onClick that ignores the view and does nothing; the fragment is
 * only stored.
 */
package com.alvotro.app.activity.main;

import android.view.View;

import com.alvotro.app.utils.ClickCallback;

class EmptyClickListener implements ClickCallback {
    final MineFragment fragment;

    EmptyClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
