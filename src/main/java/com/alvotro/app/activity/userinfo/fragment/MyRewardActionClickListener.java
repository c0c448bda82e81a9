/*
 * Opens ProjectHuoDongActivity with MyRewardFragment's context when the reward screen's add_money
 * button is clicked; that context is set in onCreateView, so clicks come after view creation.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.view.View;

import com.alvotro.app.activity.userinfo.ProjectHuoDongActivity;

class MyRewardActionClickListener implements View.OnClickListener {

    final MyRewardFragment fragment;

    MyRewardActionClickListener(MyRewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ProjectHuoDongActivity.start(fragment.context);
    }
}
