/*
 * Requests the next page of ten investment records when the list asks for more, or stops load-more
 * once currentPage has reached totalPage.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.zrclistview.ZrcListView.OnStartListener;

class InvestRecordLoadMoreListener implements OnStartListener {

    private final InvestRecordFragment fragment;

    InvestRecordLoadMoreListener(InvestRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        if (fragment.currentPage < fragment.totalPage) {
            // For example, currentPage 1 of totalPage 3 becomes 2, and page 2 is requested.
            fragment.currentPage = fragment.currentPage + 1;


            if (!FormatUtil.isBlank(InvestRecordFragment.borrowId)) {
                fragment.requestInvestRecords(InvestRecordFragment.borrowId, fragment.currentPage, 10, false);
            }
        } else {
            fragment.listView.stopLoadMore();

        }
    }
}
