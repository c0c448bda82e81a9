/*
 * Fills each day cell of the sign-in grid from the adapter's items, with colour and selected state
 * following newold.
 */
package com.alvotro.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.entity.SignDay;

import java.util.List;

/**
 * Cells of the sign-in calendar: newold "1"/"2" days of the months around, "3" a day signed in;
 * other days of this month plain.
 */
public class SignCalendarAdapter extends BaseListAdapter<SignDay> {

	public SignCalendarAdapter(Activity activity) {
		super(activity);
	}

	/**
	 * Replaces the shown days through the base adapter's setItems.
	 */
	public void setData(List<SignDay> days) {
		setItems(days);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.userinfo_sign_item, null);
		}
		TextView day = (TextView) convertView.findViewById(R.id.tv_number);
		SignDay signDay = items.get(position);
		day.setText(signDay.getNumber());
		// Both colour and selected state are written in each branch, since a recycled cell keeps
		// what its previous day set. Days of other months are never selected.
		if ("1".equals(signDay.getNewold()) || "2".equals(signDay.getNewold())) {
			day.setTextColor(0xFFCCCCCC);
			day.setSelected(false);
		} else {
			day.setTextColor(0xFF333333);
			// 已签到
			day.setSelected("3".equals(signDay.getNewold()));
		}
		return convertView;
	}
}
