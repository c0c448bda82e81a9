/*
 * Handles taps on rows of the credit list. It stops with a no-network toast when offline, and
 * starts login when no user id is stored and position 0 was tapped. It then opens the detail
 * screen for the row data stored on the tapped view.
 */
package com.alvotro.app.activity.main.adapter;

import android.view.View;

import com.alvotro.app.R;
import com.alvotro.app.activity.NewLoginActivity;
import com.alvotro.app.activity.main.money.NewClaimsDetalsActivity;
import com.alvotro.app.entity.CreditList;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.NetworkUtils;
import com.alvotro.app.utils.ToastUtil2;
import com.alvotro.app.widget.zrclistview.ZrcListView;
import com.alvotro.app.widget.zrclistview.ZrcListView.OnItemClickListener;

class CreditItemClickListener implements OnItemClickListener {
  final CreditListFragment fragment;

  CreditItemClickListener(CreditListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
	public void onItemClick(ZrcListView parent, View view, int position, long id) {
		// Returning here means an offline tap starts neither login nor the detail screen.
		if (!NetworkUtils.isNetworkAvailable(fragment.activity)) {
			
			ToastUtil2.showToast(fragment.activity, R.string.none_net);
			return;
		}
		
		// The login branch does not return, so when a row is tagged at position 0 the detail
		// screen is opened right after login is started.
		if (FormatUtil.isBlank(fragment.userId)) {
			// 提示需要登录
			
			if (position == 0) {
				NewLoginActivity.start(fragment.activity);
			}
		}

		// The adapter's row views carry their data under tag_credit_data. A view with no data
		// there, such as a header, opens nothing.
		CreditList.ReturnDataBean.RowsBean item = 
				(CreditList.ReturnDataBean.RowsBean) view.getTag(R.id.tag_credit_data);

		if (item != null) {
			
			// The id and status are passed as strings, for example id 42 and status 3 become "42"
			// and "3".
			NewClaimsDetalsActivity.start2(fragment.activity, item.getId() + "", item.getStatus() + "");
		}
	}
}
