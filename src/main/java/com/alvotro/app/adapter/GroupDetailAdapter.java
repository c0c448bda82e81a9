package com.alvotro.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.entity.GroupDetail;

/**
 * The parts of one pool investment: title, rate, term (months) and amount invested; the row keeps
 * its item under R.id.agreement_tv for the click listener.
 */
public class GroupDetailAdapter extends BaseListAdapter<GroupDetail> {

	public GroupDetailAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.group_record_item, null);
			holder = new Holder();
			holder.title = (TextView) convertView.findViewById(R.id.tv_group_record_title);
			holder.rate = (TextView) convertView.findViewById(R.id.tv_group_record_rate);
			holder.deadline = (TextView) convertView.findViewById(R.id.tv_group_record_deadline);
			holder.amount = (TextView) convertView.findViewById(R.id.tv_group_record_amount);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		GroupDetail item = items.get(position);
		holder.title.setText(item.getBorrowTitle());
		holder.rate.setText(item.getAnnualRate() + "%");
		holder.deadline.setText(item.getDeadline() + "个月");
		holder.amount.setText(item.getInvestAmount() + "元");
		convertView.setTag(R.id.agreement_tv, item);
		return convertView;
	}

	static class Holder {
		TextView title;
		TextView rate;
		TextView deadline;
		TextView amount;
	}
}
