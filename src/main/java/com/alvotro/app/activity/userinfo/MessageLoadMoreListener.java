/*
 * Load-more handler. While pageNumber is below pageSize, it advances pageNumber and requests that
 * page using the first stored user's sessionId. At the last page it stops the load-more indicator;
 * for example, pageNumber 3 with pageSize 3 makes no request.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.zrclistview.ZrcListView;

class MessageLoadMoreListener implements ZrcListView.OnStartListener {
  final MessageActivity activity;

  MessageLoadMoreListener(MessageActivity activity) {
    this.activity = activity;
  }

  @Override public void onStart() {
    if (activity.pageNumber < activity.pageSize) {
      // pageNumber advances even when no stored user with an id is found and nothing is requested.
      activity.pageNumber++;
      if ((activity.userManager.queryUsers() != null) && (activity.userManager.queryUsers().size() > 0)) {
        if (!FormatUtil.isBlank(activity.userManager.queryUsers().get(0).getId())) {
          activity.loadMessages(activity.userManager.queryUsers().get(0).getSessionId(),
              activity.pageNumber, false);
        }
      }
    } else {
      activity.listView.stopLoadMore();
    }
  }
}
