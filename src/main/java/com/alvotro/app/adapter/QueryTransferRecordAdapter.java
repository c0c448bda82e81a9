/*
 * Shows transfer records in item_querytransfer_recyle rows, each naming two parties along with an
 * amount and a time. getView inflates a row once, caches its views in a QueryTransferViewHolder as
 * the row tag, and on reuse rebinds them from the QueryTransferRecord, which is also stored under
 * a keyed tag.
 */
package com.alvotro.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.entity.QueryTransferRecord;
import com.alvotro.app.utils.FormatUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class QueryTransferRecordAdapter extends BaseListAdapter<QueryTransferRecord> {
	
	public QueryTransferRecordAdapter(Activity a) {
		super(a);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		QueryTransferRecord queryTransferRecord = null;
		if (items.size() > 0) {
			queryTransferRecord = items.get(position);
		}
		QueryTransferViewHolder viewHolder = null;
		if (null == convertView) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_querytransfer_recyle, null);
			viewHolder = new QueryTransferViewHolder(this);
			viewHolder.usernameView1 = (TextView) convertView
					.findViewById(R.id.tv_querytransfer_username1);
			viewHolder.investAmountView = (TextView) convertView
					.findViewById(R.id.tv_querytransfer_investamount);
			viewHolder.usernameView2 = (TextView) convertView
					.findViewById(R.id.tv_querytransfer_username2);
			viewHolder.investTimeView = (TextView) convertView
					.findViewById(R.id.tv_querytransfer_investtime);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (QueryTransferViewHolder) convertView.getTag();
		}
		if (queryTransferRecord != null) {
			try {
				// Each party's URL-encoded name is decoded as UTF-8. If the name is blank, that
				// party's mobile phone is set with no blank check, so the old text is replaced
				// rather than kept.
				if (!FormatUtil.isBlank(queryTransferRecord.getUsername1())) {
					viewHolder.usernameView1.setText(URLDecoder.decode(queryTransferRecord.getUsername1(), "utf-8"));
				} else {
					viewHolder.usernameView1.setText(queryTransferRecord.getMobilePhone1());
				}
				if (!FormatUtil.isBlank(queryTransferRecord.getUsername2())) {
					viewHolder.usernameView2.setText(URLDecoder.decode(queryTransferRecord.getUsername2(), "utf-8"));
				} else {
					viewHolder.usernameView2.setText(queryTransferRecord.getMobilePhone2());
				}
				// Amount and time are copied as given.
				viewHolder.investAmountView.setText(queryTransferRecord.getInvestAmount());
				viewHolder.investTimeView.setText(queryTransferRecord.getInvestTime());
				convertView.setTag(R.id.item_querytransfererecord_id, queryTransferRecord);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return convertView;
	}
}
