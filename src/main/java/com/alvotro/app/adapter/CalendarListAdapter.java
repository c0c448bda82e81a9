package com.alvotro.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.entity.MyCalendar;
import com.alvotro.app.utils.FormatUtil;

/**
 * Cells of the repayment calendar grid: the day number, coloured by newold
 * ("1"/"2" other month, "3" this month, "0" today, "4" repayment day, "5" repaid day), and the prize.
 * Each cell carries its MyCalendar under the tags the two calendars' item clicks read (R.id.paydate,
 * R.id.calendarTag).
 */
public class CalendarListAdapter extends BaseListAdapter<MyCalendar> {

	public CalendarListAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// There is no holder, so the two views are found again on every call.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.userinfo_minerl_item, null);
		}
		TextView day = (TextView) convertView.findViewById(R.id.tv_number);
		TextView prize = (TextView) convertView.findViewById(R.id.tv_persent);
		MyCalendar calendar = items.get(position);
		day.setText(calendar.getNumber());
		String state = calendar.getNewold();
		if ("1".equals(state) || "2".equals(state)) {
			// 非本月
			day.setTextColor(0xFFCCCCCC);
		} else if ("0".equals(state)) {
			// 今天
			day.setTextColor(0xFFE8423F);
		} else if ("4".equals(state)) {
			// 待回款
			day.setTextColor(0xFFFF9800);
		} else if ("5".equals(state)) {
			// 已回款
			day.setTextColor(0xFF4CAF50);
		} else {
			// "3" and any other value, including null, get the default dark colour.
			day.setTextColor(0xFF333333);
		}
		// A blank prize clears the text, so a recycled cell never keeps an earlier prize.
		prize.setText(FormatUtil.isBlank(calendar.getPrize()) ? "" : calendar.getPrize());
		// The same item goes under two keys because each calendar's click reads a different one.
		convertView.setTag(R.id.paydate, calendar);
		convertView.setTag(R.id.calendarTag, calendar);
		return convertView;
	}
}
