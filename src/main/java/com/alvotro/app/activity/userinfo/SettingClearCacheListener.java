/*
 * Cache-clear callback for UserInfoSettingActivity. It calls accountManager.clearMessages, then
 * deletes files under cachePath through FileUtil.deleteFiles with false as its second argument,
 * then sets the tv_hc label to 0M.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import com.alvotro.app.utils.ClickCallback;
import com.alvotro.app.utils.FileUtil;

import java.io.IOException;

 class SettingClearCacheListener implements ClickCallback {
    final UserInfoSettingActivity activity;

    SettingClearCacheListener(UserInfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.accountManager.clearMessages();
        try {
            FileUtil.deleteFiles(activity.cachePath.toString(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.tv_hc.setText("0M");
    }
}
