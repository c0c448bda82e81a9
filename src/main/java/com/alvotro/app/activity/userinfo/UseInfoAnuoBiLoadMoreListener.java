/*
 * Loads the next page of records when the list reaches its end. It advances the activity's shared
 * page counter, checks for a first stored user with a non-blank id, and then requests ten records
 * for that user's session with the reload flag false, so new rows are added to the current list.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.widget.zrclistview.ZrcListView;

/**
 * 加载更多的回调接口
 *
 */
class UseInfoAnuoBiLoadMoreListener implements ZrcListView.OnStartListener {


    /**
     * UseInfoAnuoBiActivity
     */
    final UseInfoAnuoBiActivity activity;

    /**
     * 构造方法
     * @param useInfoAnuoBiActivity 设置UseInfoAnuoBiActivity
     *
     */
    UseInfoAnuoBiLoadMoreListener(UseInfoAnuoBiActivity useInfoAnuoBiActivity){
        activity = useInfoAnuoBiActivity;
    }

    @Override
    public void onStart() {
        // The page number is incremented before the user check, so an early return still leaves
        // currentPage advanced.
        activity.currentPage++;

        if (activity.userManager.queryUsers() == null || activity.userManager.queryUsers().size() <= 0
                || FormatUtil.isBlank(activity.userManager.queryUsers().get(0).getId())) {

            return;
        }
        // The page size of 10 and reload false must match what onRecordsLoaded expects for
        // appending.
        activity.loadRecords(activity.userManager.queryUsers().get(0).getSessionId(),
                activity.currentPage, 10, false);
    }
}
