package com.alvotro.app.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Hides the server's error message in the invest dialog once the input is edited again.
 */
class InvestInputWatcher implements TextWatcher {
    final NewMainActivity activity;

    InvestInputWatcher(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including one that empties the field. dialogTitle must already be
        // set when the watcher is attached.
        activity.dialogTitle.setVisibility(View.GONE);
    }
}
