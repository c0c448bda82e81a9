/*
 * Fills each agreement row from the adapter's items. A new row gets a Holder with its two labels
 * under the default tag, and a recycled row reuses that Holder. The row's AgreementList goes under
 * the keyed tag R.id.TAG_ID2, so both tags live side by side.
 */
package com.alvotro.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.entity.AgreementList;

/**
 * Investment agreement rows: title and time; the row keeps its item under R.id.TAG_ID2 for the
 * click listener.
 */
public class AgreementListAdapter extends BaseListAdapter<AgreementList> {

	public AgreementListAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.agreement_item, null);
			holder = new Holder();
			holder.title = (TextView) convertView.findViewById(R.id.agreement_tv);
			holder.time = (TextView) convertView.findViewById(R.id.agreement_time);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		AgreementList item = items.get(position);
		holder.title.setText(item.getPreservationTitle());
		holder.time.setText(item.getPreservationTime());
		// Set on every call, since a recycled row still carries the item of its old position.
		convertView.setTag(R.id.TAG_ID2, item);
		return convertView;
	}

	static class Holder {
		TextView title;
		TextView time;
	}
}
