/*
 * Steps the calendar back one month by decrementing the activity's shared dayOffset and reloading
 * repayment dates for the month reached, where offset 0 means the current month and negative
 * offsets are clamped.
 */
package com.alvotro.app.activity.userinfo;

import com.alvotro.app.widget.MyGridView;

import java.util.Date;

class CalendarGoPreCallback implements MyGridView.IGoPreCallback {

    final UserInfoCalendarViewActivity activity;

    CalendarGoPreCallback(UserInfoCalendarViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void goPre() {
        // 向前切换一个月，偏移量为 0 时即当前月份
        activity.dayOffset--;
        // Going back from offset 0 gives -1, which is reset to 0 with no query, so the view stays
        // on the current month.
        if(activity.dayOffset<0){
            activity.dayOffset =0;
        }else{
            // At offset 0 the query uses today's date and the month labels are left as they are;
            // other offsets relabel them, and since getMonth is zero-based, March yields 2+1 = 3
            // before the text is appended.
            if( activity.dayOffset==0){
                activity.queryRepayDate(activity.userSessionId,new Date());
            }else{
                activity.queryRepayDate(activity.userSessionId,UserInfoCalendarViewActivity.getDateByOffset(activity.dayOffset));
                activity.pendingText.setText(UserInfoCalendarViewActivity.getDateByOffset(activity.dayOffset).getMonth()+1+"月预计待回款");
                activity.repaidText.setText(UserInfoCalendarViewActivity.getDateByOffset(activity.dayOffset).getMonth()+1+"月已回款");
            }

        }

    }

}
