/*
 * Reacts to a tap on a calendar day: it reads the MyCalendar stored on the cell under
 * R.id.calendarTag and, for accepted days, opens the repayment dialog for the user and saves the
 * tapped day in preferences.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;
import android.widget.AdapterView;

import com.alvotro.app.R;
import com.alvotro.app.entity.MyCalendar;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.PrefsUtil;

class UserInfoCalendarItemClickListener implements AdapterView.OnItemClickListener {

    final UserInfoCalendarViewActivity activity;

    UserInfoCalendarItemClickListener(UserInfoCalendarViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        final MyCalendar myCalendar = (MyCalendar) view.getTag(R.id.calendarTag);
        // time joins the item's getNyr and getNumber values and is the key passed to
        // showRepayDialog.
        String time = myCalendar.getNyr()+myCalendar.getNumber();
        // 只有 newold 为 4 或 5 的日期响应点击
        if("4".equals(myCalendar.getNewold())||"5".equals(myCalendar.getNewold())){
            // The dialog needs both a user id and a time, but the preference below is written
            // either way.
            if (!FormatUtil.isBlank(activity.userId) && !FormatUtil.isBlank(time)) {
                activity.showRepayDialog(activity.userId, time);
            }
            // currenttime is yearMonthPrefix followed by the day number, stored under the
            // "currenttime" key.
            String currenttime = activity.yearMonthPrefix + myCalendar.getNumber();
            PrefsUtil.putString(activity, "currenttime", currenttime);
        }
    }

}
