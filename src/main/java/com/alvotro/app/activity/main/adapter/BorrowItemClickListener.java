/*
 * Opens the loan detail screen for a tapped row of the borrow list. The loan comes from the
 * NewBorrowList stored on the row view under R.id.item_data, and its id, borrow way and business
 * type are passed to NewMoneyDetailActivity. Without network the tap only shows an error toast.
 */
package com.alvotro.app.activity.main.adapter;

import android.view.View;

import com.alvotro.app.R;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.activity.main.money.NewMoneyDetailActivity;
import com.alvotro.app.entity.NewBorrowList;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.NetworkUtils;
import com.alvotro.app.utils.ToastUtil2;
import com.alvotro.app.widget.zrclistview.ZrcListView;

class BorrowItemClickListener implements ZrcListView.OnItemClickListener {
    final BorrowListFragment fragment;

    BorrowItemClickListener(BorrowListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ZrcListView parent, View view, int position,
            long id) {
        if (!NetworkUtils.isNetworkAvailable(fragment.activity)) {
            ToastUtil2.showToast(fragment.activity, R.string.tip_network_error);
        } else {
            // When no user id is loaded, a tap at position 0 also starts the login screen.
            // Execution then still reaches the detail lookup, which does nothing if the tapped
            // view carries no item tag.
            if (FormatUtil.isBlank(fragment.userId)) {
                if (position == 0) {
                    NewLoginActivity.start(fragment.activity);
                }
            }
            NewBorrowList model = (NewBorrowList) view.getTag(R.id.item_data);
            if (model != null) {
                NewMoneyDetailActivity.launch(fragment.activity, model.getId(), model.getBorrowWay(), model.getBusinessType());
            }
        }
    }
}
