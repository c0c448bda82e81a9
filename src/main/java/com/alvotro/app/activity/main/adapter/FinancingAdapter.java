/*
 * Binds LjzcBean records into ljzc_list_item rows. getView inflates the layout once for each
 * recycled view, keeps its widgets in a FinancingViewHolder tag, then copies amount, title and
 * record time into them. It also stores the item under tag_ljzc_data.
 */
package com.alvotro.app.activity.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.adapter.BaseListAdapter;
import com.alvotro.app.entity.LjzcBean;
import com.alvotro.app.utils.FormatUtil;

public class FinancingAdapter extends BaseListAdapter<LjzcBean> {

	public FinancingAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LjzcBean bean = null;
		// An empty items list leaves bean null, so the row is returned without binding.
		if (items.size() > 0) {
			bean = items.get(position);
		}
		FinancingViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater
					.from(activity).inflate(R.layout.ljzc_list_item, null);
			holder = new FinancingViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.ljzc_item_title);
			holder.dateView = (TextView) convertView.findViewById(R.id.ljzc_item_date);
			holder.statusView = (TextView) convertView.findViewById(R.id.ljzc_item_status);
			holder.amountView = (TextView) convertView.findViewById(R.id.ljzc_item_amount);
			holder.layout = (LinearLayout) convertView.findViewById(R.id.ljzc_left_layout);
			convertView.setTag(holder);
		} else {
			holder = (FinancingViewHolder) convertView.getTag();
		}
		if (bean != null) {
		
			// A blank field is skipped, so a recycled row keeps the previous item's text for it.
			if (!FormatUtil.isBlank(bean.getAmount())) {
				// The amount gets the "元" suffix, e.g. "500" shows as "500元".
				holder.amountView.setText(bean.getAmount()+"元");
			}
			if (!FormatUtil.isBlank(bean.getTitle())) {
				holder.titleView.setText(bean.getTitle());
			}
			if (!FormatUtil.isBlank(bean.getRecordTime())) {
				holder.dateView.setText(bean.getRecordTime());
			}
			// Uses its own key, so the holder tag set above stays in place.
			convertView.setTag(R.id.tag_ljzc_data,bean);
		}
		return convertView;
	}
}
