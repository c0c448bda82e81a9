/*
 * Clears the username field when its clear button is pressed. The text is reset only when the
 * field is not blank.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import com.alvotro.app.utils.FormatUtil;

/**
 * 更改用户名的清空点击监听
 *
 */
class UpdateUserNameClearListener implements View.OnClickListener{

    /**
     * activity
     */
    final UpdateUserNameActivity activity;

    /**
     * 构造方法
     * @param updateUserNameActivity 设置UpdateUserNameActivity
     *
     */
    UpdateUserNameClearListener(UpdateUserNameActivity updateUserNameActivity){
        activity = updateUserNameActivity;
    }

    @Override
    public void onClick(View v) {
        //清空
        if (!FormatUtil.isBlank(activity.nameEdit.getText().toString())) {
            // The blank check skips setText on an empty field, so text watchers are not triggered
            // for no change.
            activity.nameEdit.setText("");
        }

    }
}
