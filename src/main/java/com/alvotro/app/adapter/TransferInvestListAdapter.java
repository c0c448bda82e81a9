/*
 * Fills each row of a transfer's investments from the adapter's items. A newly inflated row stores
 * a Holder with its three labels as its tag, and a recycled row takes them from there, so
 * findViewById runs only once per row view.
 */
package com.alvotro.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.entity.TransferInvestList;
import com.alvotro.app.utils.FormatUtil;

/**
 * Investments in one claim transfer: investor (name, else mobile), amount and time.
 */
public class TransferInvestListAdapter extends BaseListAdapter<TransferInvestList> {

	public TransferInvestListAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.group_transfer_record_item, null);
			holder = new Holder();
			holder.invester = (TextView) convertView.findViewById(R.id.tv_transfer_invester);
			holder.amount = (TextView) convertView.findViewById(R.id.tv_transfer_amount);
			holder.time = (TextView) convertView.findViewById(R.id.tv_transfer_time);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		TransferInvestList item = items.get(position);
		// The name is used when not blank; otherwise the mobile is shown as given, even if it is
		// blank too.
		holder.invester.setText(!FormatUtil.isBlank(item.getInvester()) ? item.getInvester() : item.getInvesterMobile());
		holder.amount.setText(item.getInvestAmount());
		holder.time.setText(item.getTime());
		return convertView;
	}

	static class Holder {
		TextView invester;
		TextView amount;
		TextView time;
	}
}
