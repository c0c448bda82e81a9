package com.alvotro.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.entity.PoolInvestPageList;

/**
 * The borrows that make up a pool: title, rate, term and amount; the row keeps its item under
 * R.id.textViewTag for the click listeners.
 */
public class PoolInvestListAdapter extends BaseListAdapter<PoolInvestPageList> {

	public PoolInvestListAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.target_compistion_item, null);
			holder = new Holder();
			holder.title = (TextView) convertView.findViewById(R.id.tv_target_title);
			holder.rate = (TextView) convertView.findViewById(R.id.tv_target_rate);
			holder.deadline = (TextView) convertView.findViewById(R.id.tv_target_deadline);
			holder.amount = (TextView) convertView.findViewById(R.id.tv_target_amount);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		PoolInvestPageList item = items.get(position);
		holder.title.setText(item.getBorrowTitle());
		holder.rate.setText(item.getAnnualRate() + "%");
		// isDayThe "1" 按天, 其他按月
		holder.deadline.setText(item.getDeadline() + ("1".equals(item.getIsDayThe()) ? "天" : "个月"));
		holder.amount.setText(item.getBorrowAmt() + "元");
		convertView.setTag(R.id.textViewTag, item);
		return convertView;
	}

	static class Holder {
		TextView title;
		TextView rate;
		TextView deadline;
		TextView amount;
	}
}
