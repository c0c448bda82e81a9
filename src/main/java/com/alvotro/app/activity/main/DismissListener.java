/*
 * Click listener that dismisses the fragment's inputDialog, reading the field at click time rather
 * than holding a dialog of its own.
 */
package com.alvotro.app.activity.main;

import android.view.View;

class DismissListener implements View.OnClickListener {
    final MineFragment fragment;

    DismissListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.inputDialog.dismiss();
    }
}
