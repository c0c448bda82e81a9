/*
 * Advances AgreementListActivity's page counter when the load-more footer fires and has the
 * activity load that page.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.widget.zrclistview.ZrcListView;

/**
 * desc: 投资协议
 */
class AgreementLoadMoreListener implements ZrcListView.OnStartListener{
    final AgreementListActivity activity;

    AgreementLoadMoreListener(AgreementListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // With page 3 of 3 loaded, 3 < 3 fails, so the footer is stopped instead.
        if (activity.pageNum < activity.totalPageNum){
            activity.pageNum++;
            activity.loadPage(activity.bvid, activity.customerId, activity.pageNum, false);
        }else{
            activity.listView.stopLoadMore();
        }
    }
}
