/*
 * Fills item_youhuiquan_recyle rows from Jxq items and shows the amount as a percentage. Like the
 * other coupon adapters, it inflates a row once, keeps its views in a JxqViewHolder as the row
 * tag, and rebinds them on reuse. Here the isShow flag sets both the colour and the expiry
 * wording; when it is blank, the expiry text gains a note that the usage conditions are not met.
 * The bound item is kept under a keyed tag.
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
import com.alvotro.app.entity.Jxq;
import com.alvotro.app.utils.FormatUtil;

public class JxqAdapter extends BaseListAdapter<Jxq> {

	/**
	 * Compared with each row's position in getView. At -1 no position matches, so every row takes
	 * the branch that hides the check mark.
	 */
	int selectedPosition = -1;

	private Context context;

	public JxqAdapter(Activity context) {
		super(context);
		this.context=context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Jxq jxq = null;
		if (items.size() > 0) {
			jxq = items.get(position);
		}
		JxqViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_youhuiquan_recyle, null);
			viewHolder = new JxqViewHolder(this);
			viewHolder.amountView = (TextView) convertView.findViewById(R.id.tv_youhuiquan_jine);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_youhuiquan_tittle);
			viewHolder.containerLayout = (RelativeLayout) convertView.findViewById(R.id.rl_hongli_layout);
			viewHolder.checkImage = (ImageView) convertView.findViewById(R.id.iv_youhuiquan_xuanzhong);
			viewHolder.expiryView = (TextView) convertView.findViewById(R.id.tv_youhuiquan_guoqi);
			// ruleView maps to tv_youhuiquan_type and typeView to tv_youhuiquan_huode, the reverse
			// of the mapping in HongLiAdapter.
			viewHolder.ruleView = (TextView) convertView.findViewById(R.id.tv_youhuiquan_type);
			viewHolder.typeView = (TextView) convertView.findViewById(R.id.tv_youhuiquan_huode);
			viewHolder.labelView = (TextView) convertView.findViewById(R.id.tv_youhuiquan_lable);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (JxqViewHolder) convertView.getTag();
		}

		if (selectedPosition == position) {
			if (jxq.isCheck()) {
				viewHolder.checkImage.setVisibility(View.GONE);
			} else {
				viewHolder.checkImage.setVisibility(View.VISIBLE);
			}
		}else {
			viewHolder.checkImage.setVisibility(View.GONE);
		}
		if (jxq != null) {
			// Non-blank isShow uses the jxq colour with a plain expiry suffix. Blank uses grey,
			// and the suffix adds the unmet-conditions note. A blank lag leaves the expiry text
			// unchanged in either case.
			if(!FormatUtil.isBlank(jxq.getIsShow())) {
				viewHolder.amountView.setTextColor(context.getResources().getColor(R.color.jxq_color));
				viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.jxq_color));
				viewHolder.labelView.setTextColor(context.getResources().getColor(R.color.jxq_color));
				viewHolder.expiryView.setTextColor(context.getResources().getColor(R.color.jxq_color));
				if (!FormatUtil.isBlank(jxq.getLag())) {
					viewHolder.expiryView.setText(jxq.getLag() + "过期 ");
				}
			}else {
				viewHolder.amountView.setTextColor(context.getResources().getColor(R.color.graylow));
				viewHolder.labelView.setTextColor(context.getResources().getColor(R.color.graylow));
				viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.graylow));
				viewHolder.expiryView.setTextColor(context.getResources().getColor(R.color.graylow));
				if (!FormatUtil.isBlank(jxq.getLag())) {
					viewHolder.expiryView.setText(jxq.getLag() + "过期，不满足使用条件");
				}
			}

			if (!FormatUtil.isBlank(jxq.getJe())) {
				// The value is shown with a percent sign, so "5" becomes "5%".
				viewHolder.amountView.setText(jxq.getJe()+"%");
			}
			// For a non-null item, isCheck sets the final visibility and replaces whatever the
			// selectedPosition check above set.
			if (jxq.isCheck()) {
				viewHolder.checkImage.setVisibility(View.VISIBLE);
			}else {
				viewHolder.checkImage.setVisibility(View.GONE);
			}
			if (!FormatUtil.isBlank(jxq.getXjq_name())) {
				viewHolder.titleView.setText(context.getResources().getString(R.string.jxq_name));
				viewHolder.typeView.setText(context.getResources().getString(R.string.jxq_type));
			}
			// The rule text comes straight from the item, unlike the fixed resource strings used
			// for the title and type.
			if (!FormatUtil.isBlank(jxq.getRule())) {
				viewHolder.ruleView.setText(jxq.getRule());
			}

			// Kept under its own key, beside the holder tag, so the item behind a row can be read
			// back.
			convertView.setTag(R.id.item_jxq_id, jxq);
		}
		return convertView;
	}


	
}
