/*
 * On a message row tap, reads the row's NewQuerySysMails from the view tag R.id.holder and marks
 * it status "3" locally. It then refreshes the list, calls runAsSu with the message id and opens
 * MyMessageDetailActivity.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;

import com.alvotro.app.R;
import com.alvotro.app.entity.NewQuerySysMails;
import com.alvotro.app.widget.zrclistview.ZrcListView;

class MessageItemClickListener implements ZrcListView.OnItemClickListener {
  final MessageActivity activity;

  MessageItemClickListener(MessageActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(ZrcListView parent, View v, int position, long id) {
    NewQuerySysMails item = (NewQuerySysMails) v.getTag(R.id.holder);
    // The row redraws with the new status before runAsSu runs and before the detail screen starts.
    item.setStatus("3");
    activity.adapter.notifyDataSetChanged();
    activity.runAsSu(item.getId());
    MyMessageDetailActivity.start(activity, item);
  }
}
