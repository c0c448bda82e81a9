/*
 * ClickCallback tied to one GroupRecordQianDetailActivity, kept in activity; onClick ignores the
 * clicked view and changes no state.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.view.View;

import com.alvotro.app.utils.ClickCallback;

class QianDetailClickListener implements ClickCallback {

    final GroupRecordQianDetailActivity activity;

    QianDetailClickListener(GroupRecordQianDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
    }

}
