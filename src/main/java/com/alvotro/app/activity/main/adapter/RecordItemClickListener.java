/*
 * Handles taps on BorrowForNewerFragment's list. It shows a no-network toast and stops when
 * offline, and starts login for position 0 when no user id is set. It then opens the money detail
 * screen for the BorrowForNewer stored on the tapped view.
 */
package com.alvotro.app.activity.main.adapter;

import android.view.View;

import com.alvotro.app.R;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.activity.main.money.NewMoneyDetailActivity;
import com.alvotro.app.entity.BorrowForNewer;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.NetworkUtils;
import com.alvotro.app.utils.ToastUtil2;
import com.alvotro.app.widget.zrclistview.ZrcListView;
import com.alvotro.app.widget.zrclistview.ZrcListView.OnItemClickListener;

class RecordItemClickListener implements OnItemClickListener {
  final BorrowForNewerFragment owner;

  RecordItemClickListener(BorrowForNewerFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onItemClick(ZrcListView parent, View view, int position, long id) {
    if (!NetworkUtils.isNetworkAvailable(owner.activity)) {

      ToastUtil2.showToast(owner.activity, R.string.none_net);
      return;
    }

    // This branch does not return, so a tagged row at position 0 still opens the detail screen
    // after login is started.
    if (FormatUtil.isBlank(owner.userId)) {
      // 提示需要登录

      if (position == 0) {
        NewLoginActivity.start(owner.activity);
      }
    }

    // Views without a BorrowForNewer under tag_borrow_for_newer_data open nothing. Otherwise the
    // id, borrow way and business type are passed on.
    BorrowForNewer record = (BorrowForNewer) view.getTag(R.id.tag_borrow_for_newer_data);
    if (record != null) {
      NewMoneyDetailActivity.launch(owner.activity, record.getId(), record.getBorrowWay(),
          record.getBusinessType());
    }
  }
}
