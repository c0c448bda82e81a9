package com.alvotro.app.adapter;

import android.app.Activity;

import com.alvotro.app.R;
import com.alvotro.app.entity.PoolInvestPageList;

/**
 * The borrows that make up a pool: title, rate, term and amount; the row keeps its item under
 * R.id.textViewTag for the click listeners.
 */
public class PoolInvestListAdapter extends BorrowRowAdapter<PoolInvestPageList> {

	public PoolInvestListAdapter(Activity activity) {
		// The item's tag key is R.id.textViewTag, which the click listeners must read.
		super(activity, R.layout.target_compistion_item, R.id.tv_target_title, R.id.tv_target_rate,
				R.id.tv_target_deadline, R.id.tv_target_amount, R.id.textViewTag);
	}

	@Override
	void bind(Holder holder, PoolInvestPageList item) {
		holder.title.setText(item.getBorrowTitle());
		holder.rate.setText(item.getAnnualRate() + "%");
		// isDayThe "1" 按天, 其他按月
		holder.deadline.setText(item.getDeadline() + ("1".equals(item.getIsDayThe()) ? "天" : "个月"));
		// The amount shown is getBorrowAmt(), not an invested amount as in GroupDetailAdapter.
		holder.amount.setText(item.getBorrowAmt() + "元");
	}
}
