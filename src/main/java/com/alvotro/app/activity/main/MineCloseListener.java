/*
 * Click listener that opens the password dialog first and then dismisses the fragment's current
 * dialog.
 */
package com.alvotro.app.activity.main;

import android.view.View;

class MineCloseListener implements View.OnClickListener {
    final MineFragment fragment;

    MineCloseListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.showPasswordDialog();
        this.fragment.dialog.dismiss();
    }
}
