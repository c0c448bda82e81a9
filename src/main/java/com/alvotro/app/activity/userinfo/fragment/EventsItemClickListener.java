package com.alvotro.app.activity.userinfo.fragment;

import android.view.View;

import com.alvotro.app.R;
import com.alvotro.app.activity.userinfo.MainLunBoTuDetailActivity;
import com.alvotro.app.entity.NewNoticeList;
import com.alvotro.app.utils.NetworkUtils;
import com.alvotro.app.utils.ToastUtil2;
import com.alvotro.app.widget.zrclistview.ZrcListView;
import com.alvotro.app.widget.zrclistview.ZrcListView.OnItemClickListener;

/**
 * Opens the tapped news item in a detail screen, but only when the network is up; without it only
 * a toast is shown.
 */
class EventsItemClickListener implements OnItemClickListener {

	private final NewsListFragment2 fragment;

	EventsItemClickListener(NewsListFragment2 fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(ZrcListView parent, View view, int position, long id) {
		// The network check comes first, so an offline tap never reads the row tag and only shows
		// the toast.
		if (!NetworkUtils.isNetworkAvailable(fragment.activity)) {
			ToastUtil2.showToast(fragment.activity, R.string.toast_network_unavailable);
		} else {
			// The item is read from the row view's TAG_ID tag, which NewNoticeAdapter must set; a
			// row with no tag ignores the tap.
			Object obj = view.getTag(R.id.TAG_ID);
			if (obj != null) {
				// The cast assumes TAG_ID holds a NewNoticeList; any other object stored under
				// that key throws ClassCastException here.
				NewNoticeList vo = (NewNoticeList) obj;
				MainLunBoTuDetailActivity.start(fragment.activity, vo.getUrl(), "0", vo.getTitle());
			}
		}
	}
}
