/*
 * Confirm listener for the input dialog: empty input shows a toast with the empty-password
 * message, otherwise it queries with the session id, the typed text and the auto-invest state.
 */
package com.alvotro.app.activity.main;

import android.view.View;

import com.alvotro.app.R;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil2;

class ValidateInputListener implements View.OnClickListener {
    final MineFragment fragment;

    ValidateInputListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (FormatUtil.isEmpty(this.fragment.dialogEditText.getText().toString())) {
            ToastUtil2.showToast(this.fragment.activity, R.mipmap.no, this.fragment.getResources().getString(R.string.mine_input_password_empty));
        } else {
            this.fragment.queryCurrent(this.fragment.sessionId, this.fragment.dialogEditText.getText().toString(), this.fragment.userInfo.getAutoInvestState());
        }
    }
}
