/*
 * Shows the invest dialog and then dismisses the general dialog; the two are separate dialogs on
 * NewMainActivity.
 */
package com.alvotro.app.activity;

import android.view.View;

class MainRefreshClickListener implements android.view.View.OnClickListener {
    final NewMainActivity activity;

    MainRefreshClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showInvestDialog();
        activity.dialog.dismiss();
    }
}
