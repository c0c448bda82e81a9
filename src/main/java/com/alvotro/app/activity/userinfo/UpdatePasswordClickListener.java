/*
 * Handles the submit button on the password change page. It reads the old and new password fields
 * and lets the activity validate them. It needs a first stored user with a non-blank id, and only
 * then hands the id and both passwords to submitPasswordUpdate.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import com.alvotro.app.utils.FormatUtil;

//修改密码按钮提交
class UpdatePasswordClickListener implements View.OnClickListener {

    /**
     * UpdatePasswordActivity
     */
    final UpdatePasswordActivity activity;

    /**
     * 带参数的构造函数
     * @param updatePasswordActivity UpdatePasswordActivity
     *                               为了在activity获取组件
     */
    UpdatePasswordClickListener(UpdatePasswordActivity updatePasswordActivity){
        activity = updatePasswordActivity;
    }

    @Override
    public void onClick(View v) {

        // Both values are read once at click time, so later edits to the fields do not affect this
        // submission.
        final String oldPwd = activity.oldPwdEdit.getText().toString();
        final String newPwd = activity.newPwdEdit.getText().toString();


        // Validation stays in the activity; this listener only stops when it returns false.
        if (!activity.validatePassword(oldPwd, newPwd)) {
            return;
        }
        // The conditions short-circuit in order, so a null or empty user list returns before
        // get(0) is reached and no exception is thrown.
        if (activity.userStore.queryUsers() == null || activity.userStore.queryUsers().size() <= 0
                || FormatUtil.isBlank(activity.userStore.queryUsers().get(0).getId())) {

            return;
        }

        // The first stored user is treated as the signed-in user whose id goes with the request.
        activity.submitPasswordUpdate(activity.userStore.queryUsers().get(0).getId(), oldPwd, newPwd);

    }
}
