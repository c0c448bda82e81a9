package com.alvotro.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.utils.DateUtil2;

import java.util.Date;

/**
 * Months to pick in the repayment calendar's popup, one row per month as "yyyy年MM月"; each row
 * carries its Date under the tag R.id.monthTag.
 */
public class DateListAdapter extends BaseListAdapter<Date> {

	public DateListAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.pop_userinfo_hkrl_item, null);
		}
		TextView month = (TextView) convertView.findViewById(R.id.tv_date);
		// MM pads the month to two digits, so month 3 shows as "03".
		month.setText(DateUtil2.formatDate(items.get(position), "yyyy年MM月"));
		// The row's Date is kept under R.id.monthTag, where the popup's click reads it.
		convertView.setTag(R.id.monthTag, items.get(position));
		return convertView;
	}
}
