/*
 * Handles the save button on the username page. It reads the entered name and stops unless
 * activity.isSuCommandSuccessful accepts it. It then needs a first stored user with a non-blank
 * session id and passes that id and the name to updateUserName.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import com.alvotro.app.utils.FormatUtil;

class UpdateUserNameClickListener implements View.OnClickListener{

    /**
     * UpdateUserNameActivity
     */
    final UpdateUserNameActivity activity;

    /**
     * 构造方法
     * @param updateUserNameActivity 设置UpdateUserNameActivity
     *
     */
    UpdateUserNameClickListener(UpdateUserNameActivity updateUserNameActivity){
        activity = updateUserNameActivity;
    }
    @Override
    public void onClick(View v) {
        //点击保存,提交用户名到服务器端
        String name = activity.nameEdit.getText().toString();
        // isSuCommandSuccessful acts as the gate here; a false result ends the click with no
        // request.
        if (!activity.isSuCommandSuccessful(name)) {
            return;
        }
        // The checks short-circuit, so an empty or null user list returns before get(0) is
        // reached.
        if (activity.userManager.queryUsers() == null || activity.userManager.queryUsers().size() <= 0
                || FormatUtil.isBlank(activity.userManager.queryUsers().get(0).getSessionId())) {

            return;
        }
        // The session id, not the user id, identifies the user in this request.
        activity.updateUserName(activity.userManager.queryUsers().get(0).getSessionId(), name);
    }
}
