/*
 * Runnable posted when a pull-to-refresh begins; it reloads user data with the fragment's session
 * and user ids, and does nothing while the user id is empty.
 */
package com.alvotro.app.activity.main;

import com.alvotro.app.utils.FormatUtil;

class DelayedRefreshTask implements Runnable {
    final MineRefreshHandler handler;

    DelayedRefreshTask(MineRefreshHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        if (!FormatUtil.isEmpty(this.handler.fragment.userId)) {
            this.handler.fragment.loadUserData(this.handler.fragment.sessionId, this.handler.fragment.userId, true);
        }
    }
}
