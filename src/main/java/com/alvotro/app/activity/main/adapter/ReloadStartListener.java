/*
 * On refresh, empties the owner's newers list, requests page 1 for the current userId and notifies
 * the adapter so the cleared list is shown.
 */
package com.alvotro.app.activity.main.adapter;

import com.alvotro.app.widget.zrclistview.ZrcListView.OnStartListener;

class ReloadStartListener implements OnStartListener {
  final BorrowForNewerFragment owner;

  ReloadStartListener(BorrowForNewerFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onStart() {

    owner.newers.clear();

    owner.requestPage(1, true, false, owner.userId);
    owner.adapter.notifyDataSetChanged();
  }
}
