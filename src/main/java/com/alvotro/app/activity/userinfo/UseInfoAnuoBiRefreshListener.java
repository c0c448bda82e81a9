/*
 * Reloads the record list from the first page on pull-to-refresh. It empties the shared record
 * list, resets currentPage to 1 and requests ten records with the reload flag true.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.widget.zrclistview.ZrcListView;

/**
 *刷新视图
 *
 */
class UseInfoAnuoBiRefreshListener implements ZrcListView.OnStartListener{
    /**
     * UseInfoAnuoBiActivity
     */
    final UseInfoAnuoBiActivity activity;

    /**
     * 构造方法
     * @param useInfoAnuoBiActivity 设置UseInfoAnuoBiActivity
     *
     */
    UseInfoAnuoBiRefreshListener(UseInfoAnuoBiActivity useInfoAnuoBiActivity){
        activity = useInfoAnuoBiActivity;
    }

    @Override
    public void onStart() {
// 清空数据
        activity.recordList.clear();
        // Resetting to 1 here keeps later load-more calls counting from page 2 after a refresh.
        activity.currentPage = 1;
        // get(0) is called with no check, so it needs at least one stored user or it throws.
        activity.loadRecords(activity.userManager.queryUsers().get(0).getSessionId(), activity.currentPage, 10, true);

    }
}
