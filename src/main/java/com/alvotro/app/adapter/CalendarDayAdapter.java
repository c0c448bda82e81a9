/*
 * Shows one row per HkOneDay with its borrow title, a date and its sum formatted as ¥…元. The date
 * text is the same for every row, because it is read from preferences under the key currenttime
 * rather than taken from the item.
 */
package com.alvotro.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.activity.userinfo.NewUserInfoCalendarViewActivity;
import com.alvotro.app.entity.HkOneDay;
import com.alvotro.app.utils.PrefsUtil;

public class CalendarDayAdapter extends BaseListAdapter<HkOneDay>{
	
	private NewUserInfoCalendarViewActivity calendarActivity;
	
	public CalendarDayAdapter(Activity activity) {
		super(activity);
		// The cast throws ClassCastException unless the activity is a
		// NewUserInfoCalendarViewActivity, and that activity is later used as the context for the
		// preference read.
		calendarActivity=(NewUserInfoCalendarViewActivity) activity;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CalendarDayHolder holder;
		HkOneDay hkOneDay=null;
		// Guards get only against an empty list; when rows exist, position comes from getCount and
		// stays in range.
		if(items.size()>0){
			hkOneDay=items.get(position);
		}
		
		// Rows are inflated once and their holder is kept in the view tag, so a recycled view
		// reuses it and skips findViewById.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.calendar_day, null);
			holder = new CalendarDayHolder(this);
			// 项目名称
			holder.title = (TextView)convertView.findViewById(R.id.tv_transfer_record_item_title);
			// 回款日期
			holder.date = (TextView)convertView.findViewById(R.id.tv_calendarview_day_date);
			// 回款金额
			holder.sum = (TextView)convertView.findViewById(R.id.tv_calendarview_day_price);
			
			convertView.setTag(holder);
		} else {
			holder = (CalendarDayHolder) convertView.getTag();
		}
		if(hkOneDay!=null){
			// 项目名称
			holder.title.setText(hkOneDay.getBorrowTitle());
			// 回款日期
			
			String currenttime = PrefsUtil.getString2(calendarActivity, "currenttime", "");
			holder.date.setText(currenttime);
			// 回款金额
			holder.sum.setText("¥"+hkOneDay.getSum()+"元");
		}
		
		return convertView;
	}
	
	

}
