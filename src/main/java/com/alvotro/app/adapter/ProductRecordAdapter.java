/*
 * Shows a product's investment records in item_productrecord_recyle rows: the user name or phone,
 * the amount, the time and a channel label. getView inflates a row once, caches its four text
 * views in a ProductRecordViewHolder as the row tag, and rebinds them from the ProductRecord on
 * reuse. The record is also stored under a keyed tag.
 */
package com.alvotro.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.entity.ProductRecord;
import com.alvotro.app.utils.FormatUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ProductRecordAdapter extends BaseListAdapter<ProductRecord> {
	
	public ProductRecordAdapter(Activity a) {
		super(a);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductRecord productRecord = null;
		// With an empty list the record stays null, and the row is returned with nothing bound.
		if (items.size() > 0) {
			productRecord = items.get(position);
		}
		ProductRecordViewHolder viewHolder = null;
		if (null == convertView) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_productrecord_recyle, null);
			viewHolder = new ProductRecordViewHolder(this);
			viewHolder.usernameView = (TextView) convertView
					.findViewById(R.id.tv_productrecord_username);
			viewHolder.investAmountView = (TextView) convertView
					.findViewById(R.id.tv_productrecord_investamount);
			viewHolder.investTimeView = (TextView) convertView
					.findViewById(R.id.tv_productrecord_investtime);
			viewHolder.channelView = (TextView) convertView
					.findViewById(R.id.tv_productrecord_channel);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ProductRecordViewHolder) convertView.getTag();
		}
		if (productRecord != null) {
			try {
				// The URL-encoded name is decoded as UTF-8. When it is blank the mobile phone is
				// shown instead, and when both are blank the view keeps its earlier text.
				if (!FormatUtil.isBlank(productRecord.getUsername())) {
					viewHolder.usernameView.setText(URLDecoder.decode(productRecord.getUsername(), "utf-8"));
				} else {
					if(!FormatUtil.isBlank(productRecord.getMobilePhone())){
						viewHolder.usernameView.setText(productRecord.getMobilePhone());
					}
				}
				if (!FormatUtil.isBlank(productRecord.getChannel())) {
					// Codes "1", "2" and "5" each have their own label, and "3" and "4" share
					// "APP". Any other value leaves the channel text as it was.
					if("1".equals(productRecord.getChannel())){
						viewHolder.channelView.setText("pc端");
					}else if("2".equals(productRecord.getChannel())){
						viewHolder.channelView.setText("微信端");
					}else if("3".equals(productRecord.getChannel()) || "4".equals(productRecord.getChannel())){
						viewHolder.channelView.setText("APP");
					}else if("5".equals(productRecord.getChannel())){
						viewHolder.channelView.setText("自动投标");
					}
				}
				// Amount and time are set as given, with no blank check, unlike the name and
				// channel.
				viewHolder.investAmountView.setText(productRecord.getInvestAmount());
				viewHolder.investTimeView.setText(productRecord.getInvestTime());
				convertView.setTag(R.id.item_productrecord_id, productRecord);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		return convertView;
	}
}
