/*
 * Opens ProjectHuoDongActivity using UsedRewardFragment's context field when the listened view is
 * clicked, so that context must already be set by the time of the click.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.view.View;

import com.alvotro.app.activity.userinfo.ProjectHuoDongActivity;

class RewardOpenClickListener implements View.OnClickListener {

    final UsedRewardFragment fragment;

    RewardOpenClickListener(UsedRewardFragment usedRewardFragment) {
        fragment = usedRewardFragment;
    }

    @Override
    public void onClick(View view) {
        ProjectHuoDongActivity.start(fragment.context);
    }
}
