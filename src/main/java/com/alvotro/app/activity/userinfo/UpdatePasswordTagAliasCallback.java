/*
 * Receives the result of setting push tags or an alias on the password change page. Code 0 and
 * unknown codes are only logged. On code 6002 it posts message 1000 with the returned tag set to
 * the activity's handler after a delay, and that handler performs the retry.
 */
package com.alvotro.app.activity.userinfo;

import cn.jpush.android.api.TagAliasCallback;

import com.alvotro.app.utils.LogUtils;

import java.util.Set;

/**
 * 修改密码页面设置极光推送标签或别名的回调
 */
class UpdatePasswordTagAliasCallback implements TagAliasCallback {

    /**
     * UpdatePasswordActivity
     */
    private final UpdatePasswordActivity activity;

    /**
     * 构造方法
     * @param activity 设置UpdatePasswordActivity
     *
     */
    UpdatePasswordTagAliasCallback(UpdatePasswordActivity activity){
        this.activity = activity;
    }

    /**
     * 设置别名的结果回调
     * @param i 结果码
     * @param s 别名
     * @param set 标签集合
     */
    @Override
    public void gotResult(int i, String s, Set<String> set) {
        // Only codes 0 and 6002 are told apart; every other value takes the default branch.
        switch (i) {
            case 0:
                LogUtils.log("updatepassword", "Set tag and alias success");
                break;
            case 6002:
                // 超时后延迟再通过Handler重新设置
                LogUtils.log("updatepassword", "Failed to set alias and tags due to timeout. Try again after 60s.");
                // The retry waits 6000 ms. The message carries the Set of tags, not the alias
                // string, so the handler receiving what 1000 must expect that type.
                activity.handler.sendMessageDelayed(activity.handler.obtainMessage(1000, set), 6000L);
                break;
            // Failures other than 6002 are not retried, only logged with their code.
            default:
                LogUtils.log("updatepassword", "Failed with errorCode = " + i);
                break;
        }
    }
}
