/*
 * Handles a pick in the month popup: the list position becomes the activity's dayOffset, the popup
 * closes, and the date stored on the item view under R.id.monthTag becomes selectedDate, which
 * relabels the month header and both totals and is then queried.
 */
package com.alvotro.app.activity.userinfo;

import android.view.View;
import android.widget.AdapterView;

import com.alvotro.app.R;
import com.alvotro.app.utils.DateUtil2;
import com.alvotro.app.utils.FormatUtil;

import java.util.Date;

class MonthPickerItemClickListener implements AdapterView.OnItemClickListener {

    final UserInfoCalendarViewActivity activity;

    MonthPickerItemClickListener(UserInfoCalendarViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        // dayOffset is shared with CalendarGoPreCallback, which steps back from whatever offset is
        // set here.
        activity.dayOffset = position;
        System.out.println("currentMonth"+activity.dayOffset);
        activity.datePopup.dismiss();
        activity.selectedDate = (Date) view.getTag(R.id.monthTag);
        if (activity.selectedDate != null) {
            // getMonth is zero-based, so a December date gives 11+1 = 12 in the labels.
            activity.monthText.setText(DateUtil2.formatDate(activity.selectedDate, "yyyy-MM"));
            activity.pendingText.setText(activity.selectedDate.getMonth()+1+"月预计待回款");
            activity.repaidText.setText(activity.selectedDate.getMonth()+1+"月已回款");
        }
        // The query needs only a non-blank session id, so it runs even when the tag held no date,
        // passing null.
        if (!FormatUtil.isBlank(activity.userSessionId)) {
            activity.queryRepayDate(activity.userSessionId, activity.selectedDate);
        }
    }

}
