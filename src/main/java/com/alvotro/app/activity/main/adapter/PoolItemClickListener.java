/*
 * Opens the pool product detail screen for a tapped row, passing the Group id and borrow status
 * read from the R.id.convert_view tag that GroupAdapter sets. Without network it only shows an
 * error toast. For a signed-out user, a tap at position 0 also starts login, and the detail screen
 * still opens when that view carries a Group tag.
 */
package com.alvotro.app.activity.main.adapter;

import android.view.View;

import com.alvotro.app.R;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.activity.main.money.NewGroupMoneyDetailActivity;
import com.alvotro.app.entity.Group;
import com.alvotro.app.utils.NetworkUtils;
import com.alvotro.app.utils.ToastUtil2;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.zrclistview.ZrcListView;

class PoolItemClickListener implements ZrcListView.OnItemClickListener{
    final PoolFragment fragment;

    PoolItemClickListener(PoolFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ZrcListView parent, View view, int position,
            long id) {
        if (!NetworkUtils.isNetworkAvailable(fragment.activity)) {
            ToastUtil2.showToast(fragment.activity, R.string.tip_network_error);
        } else {

            if (FormatUtil.isBlank(fragment.userId)) {
                if (position == 0) {
                	NewLoginActivity.start(fragment.activity);
                }
            }
            Object tag = view.getTag(R.id.convert_view);
            Group p;
            if (tag != null) {
                p = (Group)tag;
                NewGroupMoneyDetailActivity.start(fragment.activity, p.getId(), p.getBorrowStatus());
            }
        }
    }
}
