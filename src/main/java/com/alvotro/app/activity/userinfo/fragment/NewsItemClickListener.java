/*
 * Opens MainLunBoTuDetailActivity for a tapped news row, passing the row's url and title, or shows
 * a toast when the device is offline.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.view.View;

import com.alvotro.app.R;
import com.alvotro.app.activity.userinfo.MainLunBoTuDetailActivity;
import com.alvotro.app.entity.NewNoticeList;
import com.alvotro.app.utils.NetworkUtils;
import com.alvotro.app.utils.ToastUtil;
import com.alvotro.app.widget.zrclistview.ZrcListView;

class NewsItemClickListener implements ZrcListView.OnItemClickListener {

    final NewsListFragment fragment;

    NewsItemClickListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(ZrcListView parent, View view, int position, long id) {
        // The network check comes first, so an offline tap only shows the check_network toast and
        // never reads the row.
        if (!NetworkUtils.isNetworkAvailable(fragment.activity)) {
            ToastUtil.showToast(fragment.activity, R.string.check_network);
            return;
        } else {
            // The row's NewNoticeList is read from its view tag under R.id.TAG_ID; a tapped view
            // without that tag does nothing, and the "0" argument is passed as it stands.
            NewNoticeList news = (NewNoticeList) view.getTag(R.id.TAG_ID);
            if (news != null) {
                MainLunBoTuDetailActivity.start(fragment.activity, news.getUrl(), "0", news.getTitle());
                return;
            }
        }
    }
}
