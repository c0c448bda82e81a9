/*
 * On pull-to-refresh, clears the held records and asks again for page 1 of ten with the preference
 * flag set, as the first load in onCreateView does. A blank borrowId sends nothing.
 */
package com.alvotro.app.activity.userinfo.fragment;

import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.zrclistview.ZrcListView.OnStartListener;

class InvestRecordRefreshListener implements OnStartListener {

    private final InvestRecordFragment fragment;

    InvestRecordRefreshListener(InvestRecordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.recordList.clear();

        if (!FormatUtil.isBlank(InvestRecordFragment.borrowId)) {
            fragment.requestInvestRecords(InvestRecordFragment.borrowId, 1, 10, true);

        }
    }
}
