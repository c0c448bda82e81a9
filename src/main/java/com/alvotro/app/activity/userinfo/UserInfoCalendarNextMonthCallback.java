/*
 * Moves the repayment calendar forward one step in the activity's dateList. The shared dayOffset
 * is incremented and clamped to the last index. When the new offset's date is today, the query
 * runs with the current time. Otherwise the query runs for that date and both month labels are
 * updated.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.widget.MyGridView;

import java.util.Date;

/**
 *切换到下一个月的回调接口
 *
 */
class UserInfoCalendarNextMonthCallback implements MyGridView.IGoNextCallback {


    /**
     * activity
     */
    private final UserInfoCalendarViewActivity activity;

    /**
     * 构造方法
     * @param userInfoCalendarViewActivity UserInfoCalendarViewActivity
     */
    UserInfoCalendarNextMonthCallback(UserInfoCalendarViewActivity userInfoCalendarViewActivity){
        activity = userInfoCalendarViewActivity;
    }


    @Override
    public void goNext() {
        // dayOffset lives in the activity, so this callback and other calendar code share one
        // position.
        activity.dayOffset++;
        // For example, with 5 entries and dayOffset 4, the increment gives 5, which is clamped
        // back to 4 and no query runs.
        if (activity.dayOffset >= activity.dateList.size()) {
            activity.dayOffset = activity.dateList.size() - 1;
        } else {
            // Date.getMonth is zero-based. For a March date it returns 2, so the labels read
            // "3月...".
            if (activity.isSameDate(new Date(), UserInfoCalendarViewActivity.getDateByOffset(activity.dayOffset))) {
                activity.queryRepayDate(activity.userSessionId, new Date());
            } else {
                activity.queryRepayDate(activity.userSessionId, UserInfoCalendarViewActivity.getDateByOffset(activity.dayOffset));
                // In the today branch the labels are left as they were.
                activity.pendingText.setText((UserInfoCalendarViewActivity.getDateByOffset(activity.dayOffset).getMonth() + 1) + "月预计待回款");
                activity.repaidText.setText((UserInfoCalendarViewActivity.getDateByOffset(activity.dayOffset).getMonth() + 1) + "月已回款");
            }
        }
    }
}
