/*
 * Restarts the reward list from page 1 when the user pulls to refresh.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView;

class MyRewardRefreshListener implements ZrcListView.OnStartListener {

    final MyRewardFragment fragment;

    MyRewardRefreshListener(MyRewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        // Clearing first makes the reply replace the old rows instead of adding to them; this
        // request shows the loading dialog.
        fragment.rewards.clear();
        fragment.loadRewards(fragment.userCache.queryUsers().get(0).getSessionId(), 1, 10, true, true);
    }
}
