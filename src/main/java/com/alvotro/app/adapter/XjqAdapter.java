/*
 * Fills item_youhuiquan_recyle rows from Xjq items. Each row is inflated once, its views are kept
 * in an XjqViewHolder as the row tag, and they are rebound on reuse. isShow chooses between grey
 * and green text, then the amount, check mark, expiry and fixed title and type strings are set.
 * The bound item is stored under a keyed tag.
 */
package com.alvotro.app.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.entity.Xjq;
import com.alvotro.app.utils.FormatUtil;

public class XjqAdapter extends BaseListAdapter<Xjq> {

	private Context context;

	public XjqAdapter(Activity context) {
		super(context);
		this.context=context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Xjq xjq = null;
		if (items.size() > 0) {
			// With an empty list the item stays null, and the row is returned unbound.
			xjq = items.get(position);
		}
		XjqViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_youhuiquan_recyle, null);
			viewHolder = new XjqViewHolder(this);
			viewHolder.amountView = (TextView) convertView.findViewById(R.id.tv_youhuiquan_jine);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_youhuiquan_tittle);
			viewHolder.containerLayout = (RelativeLayout) convertView.findViewById(R.id.rl_hongli_layout);
			viewHolder.checkImage = (ImageView) convertView.findViewById(R.id.iv_youhuiquan_xuanzhong);
			viewHolder.expiryView = (TextView) convertView.findViewById(R.id.tv_youhuiquan_guoqi);
			// Same crossed mapping as JxqAdapter: ruleView takes tv_youhuiquan_type and typeView
			// takes tv_youhuiquan_huode.
			viewHolder.ruleView = (TextView) convertView.findViewById(R.id.tv_youhuiquan_type);
			viewHolder.typeView = (TextView) convertView.findViewById(R.id.tv_youhuiquan_huode);
			viewHolder.labelView = (TextView) convertView.findViewById(R.id.tv_youhuiquan_lable);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (XjqViewHolder) convertView.getTag();
		}
		if (xjq != null) {
			// Here a non-blank isShow greys the row and a blank one turns it green, the reverse of
			// HongLiAdapter's white-or-grey choice. Both branches set all four colours.
			if(!FormatUtil.isBlank(xjq.getIsShow())) {
				viewHolder.amountView.setTextColor(context.getResources().getColor(R.color.graylow));
				viewHolder.labelView.setTextColor(context.getResources().getColor(R.color.graylow));
				viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.graylow));
				viewHolder.expiryView.setTextColor(context.getResources().getColor(R.color.graylow));
			}else {
				viewHolder.amountView.setTextColor(context.getResources().getColor(R.color.green));
				viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.green));
				viewHolder.labelView.setTextColor(context.getResources().getColor(R.color.green));
				viewHolder.expiryView.setTextColor(context.getResources().getColor(R.color.green));

			}
			if (!FormatUtil.isBlank(xjq.getJe())) {
				viewHolder.amountView.setText(xjq.getJe());
			}
			if (xjq.isCheck()) {
				viewHolder.checkImage.setVisibility(View.VISIBLE);
			}else {
				viewHolder.checkImage.setVisibility(View.GONE);
			}
			if (!FormatUtil.isBlank(xjq.getLag())) {
				viewHolder.expiryView.setText(xjq.getLag()+"过期");
			}
			// The rule is set only when a name is present, so an item with a rule but a blank name
			// leaves the rule view unchanged.
			if (!FormatUtil.isBlank(xjq.getXjq_name())) {
				viewHolder.titleView.setText(context.getResources().getString(R.string.xjq_name));
				if (!FormatUtil.isBlank(xjq.getRule())) {
					viewHolder.ruleView.setText(xjq.getRule());
				}

				viewHolder.typeView.setText(context.getResources().getString(R.string.xjq_type));
			}
			// Kept under its own key, beside the holder tag, so the item behind a row can be read
			// back.
			convertView.setTag(R.id.item_xjq_id, xjq);
		}
		return convertView;
	}


	
}
