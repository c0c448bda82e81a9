/*
 * Wraps the activity's avatar upload in a Runnable so it can be posted or run on another thread.
 */
package com.alvotro.app.activity.userinfo;

/**
 * 任务线程
 *
 */
class UserInfoTaskRunnable implements Runnable {

    /**
     * 获取当前activity
     */
    final UserInfoActivity activity;

    /**
     * 构造方法
     * @param userInfoActivity
     */
    UserInfoTaskRunnable(UserInfoActivity userInfoActivity){
        activity = userInfoActivity;
    }

    @Override
    public void run() {
        // 调用上传头像接口
        activity.uploadAvatarFile();
    }
}
