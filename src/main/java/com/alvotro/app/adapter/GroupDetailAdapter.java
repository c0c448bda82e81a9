package com.alvotro.app.adapter;

import android.app.Activity;

import com.alvotro.app.R;
import com.alvotro.app.entity.GroupDetail;

/**
 * The parts of one pool investment: title, rate, term (months) and amount invested; the row keeps
 * its item under R.id.agreement_tv for the click listener.
 */
public class GroupDetailAdapter extends BorrowRowAdapter<GroupDetail> {

	public GroupDetailAdapter(Activity activity) {
		// The item's tag key is R.id.agreement_tv; a listener that reads any other key gets null.
		super(activity, R.layout.group_record_item, R.id.tv_group_record_title, R.id.tv_group_record_rate,
				R.id.tv_group_record_deadline, R.id.tv_group_record_amount, R.id.agreement_tv);
	}

	@Override
	void bind(Holder holder, GroupDetail item) {
		holder.title.setText(item.getBorrowTitle());
		holder.rate.setText(item.getAnnualRate() + "%");
		// The term always reads as months; unlike PoolInvestListAdapter, isDayThe is not
		// consulted.
		holder.deadline.setText(item.getDeadline() + "个月");
		holder.amount.setText(item.getInvestAmount() + "元");
	}
}
