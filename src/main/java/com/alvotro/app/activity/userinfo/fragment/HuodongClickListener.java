/*
 * Opens ProjectHuoDongActivity when the reward screen's action text is clicked, using the
 * fragment's context, which is assigned in onCreateView.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.view.View;

import com.alvotro.app.activity.userinfo.ProjectHuoDongActivity;

class HuodongClickListener implements View.OnClickListener{
    final UnusedRewardFragment fragment;

    HuodongClickListener(UnusedRewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ProjectHuoDongActivity.start(fragment.context);
    }
}
