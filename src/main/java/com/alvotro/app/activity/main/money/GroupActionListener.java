/*
 * Click callback that opens the group money screen's password dialog on every click; the clicked
 * view is ignored.
 */
package com.alvotro.app.activity.main.money;

import android.view.View;

import com.alvotro.app.utils.ClickCallback;

class GroupActionListener
        implements ClickCallback {

    GroupActionListener(NewGroupMoneyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showPasswordDialog();
    }

    final NewGroupMoneyDetailActivity activity;
}
