/*
 * Pull-to-refresh handler: clears rewards and requests page 1 of ten with LoadingHelper shown,
 * using the first stored user's session id, so at least one user must exist.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView;

class UnusedRewardRefreshListener implements ZrcListView.OnStartListener {
    final UnusedRewardFragment fragment;

    UnusedRewardRefreshListener(UnusedRewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.rewards.clear();
        fragment.loadRewards(fragment.userManager.queryUsers().get(0).getSessionId(), 1, 10, true,true);
    }
}
