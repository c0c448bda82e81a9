/*
 * Pull-to-refresh handler. It clears the accumulated mails, then reloads page 1 with refresh set
 * to true using the first stored user's sessionId. At least one stored user must exist.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.widget.zrclistview.ZrcListView;

class MessageRefreshListener implements ZrcListView.OnStartListener {
  final MessageActivity activity;

  MessageRefreshListener(MessageActivity activity) {
    this.activity = activity;
  }

  @Override public void onStart() {
    activity.mails.clear();
    activity.loadMessages(activity.userManager.queryUsers().get(0).getSessionId(), 1, true);
  }
}
