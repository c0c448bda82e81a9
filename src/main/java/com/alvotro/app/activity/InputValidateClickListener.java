/*
 * Checks the invest dialog's input before asking NewMainActivity to query the current user.
 */
package com.alvotro.app.activity;

import com.alvotro.app.R;
import android.view.View;

import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil2;

class InputValidateClickListener implements android.view.View.OnClickListener {
    final NewMainActivity activity;

    InputValidateClickListener(NewMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String investAmtInput = null;

        // A blank entry shows a toast with the input_trade_password string and stops, so no query
        // is sent.
        if (FormatUtil.isBlank(activity.editText.getText().toString())) {
            ToastUtil2.showToast(activity.activity, 2130837504, activity.getResources().getString(R.string.input_trade_password));
            return;
        } else {
            investAmtInput = activity.editText.getText().toString();
        }
        // The entered text is passed unchanged, together with sessionId and the user's auto-invest
        // state.
        activity.queryCurrentUser(activity.sessionId, investAmtInput,
                activity.userInfo.getAutoInvestState());
    }
}
