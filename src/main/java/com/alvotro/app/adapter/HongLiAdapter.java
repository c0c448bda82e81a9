/*
 * Fills rows of the shared item_youhuiquan_recyle layout from HongLi items. getView inflates a row
 * once and keeps its views in a HongLiViewHolder as the row's tag. It then sets the colours from
 * whether isShow is blank, along with the amount, a check mark, the expiry text, and fixed title,
 * type and rule strings from resources. The bound item is stored under a keyed tag for later
 * lookup.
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
import com.alvotro.app.entity.HongLi;
import com.alvotro.app.utils.FormatUtil;

public class HongLiAdapter extends BaseListAdapter<HongLi> {

	int selectedPosition = -1;

	private Context context;

	public HongLiAdapter(Activity context) {
		super(context);
		// The same Activity that is handed to the base class, kept here for inflation and resource
		// lookups.
		this.context=context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HongLi hongLi = null;
		// With an empty list the item stays null, and the row comes back with no data bound.
		if (items.size() > 0) {
			hongLi = items.get(position);
		}
		HongLiViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_youhuiquan_recyle, null);
			viewHolder = new HongLiViewHolder(this);
			viewHolder.amountView = (TextView) convertView.findViewById(R.id.tv_youhuiquan_jine);
			viewHolder.titleView = (TextView) convertView.findViewById(R.id.tv_youhuiquan_tittle);
			viewHolder.containerLayout = (RelativeLayout) convertView.findViewById(R.id.rl_hongli_layout);
			viewHolder.checkImage = (ImageView) convertView.findViewById(R.id.iv_youhuiquan_xuanzhong);
			viewHolder.expiryView = (TextView) convertView.findViewById(R.id.tv_youhuiquan_guoqi);
			viewHolder.expiryView = (TextView) convertView.findViewById(R.id.tv_youhuiquan_guoqi);
			viewHolder.typeView = (TextView) convertView.findViewById(R.id.tv_youhuiquan_type);
			viewHolder.ruleView = (TextView) convertView.findViewById(R.id.tv_youhuiquan_huode);
			viewHolder.labelView = (TextView) convertView.findViewById(R.id.tv_youhuiquan_lable);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (HongLiViewHolder) convertView.getTag();
		}
		if (hongLi != null) {
		// A non-blank isShow gives white text and a blank one gives grey. Both branches set all
		// four colours, so a reused row never keeps the previous item's colour.
		if(!FormatUtil.isBlank(hongLi.getIsShow())) {
			viewHolder.amountView.setTextColor(context.getResources().getColor(R.color.white));
			viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.white));
			viewHolder.labelView.setTextColor(context.getResources().getColor(R.color.white));
			viewHolder.expiryView.setTextColor(context.getResources().getColor(R.color.white));

		}else {
			viewHolder.amountView.setTextColor(context.getResources().getColor(R.color.graylow));
			viewHolder.labelView.setTextColor(context.getResources().getColor(R.color.graylow));
			viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.graylow));
			viewHolder.expiryView.setTextColor(context.getResources().getColor(R.color.graylow));
		}
		// A blank amount, expiry or name leaves that view showing whatever the reused row held
		// before.
		if (!FormatUtil.isBlank(hongLi.getJe())) {
			viewHolder.amountView.setText(hongLi.getJe());
		}
			// Visibility follows the item's own isCheck flag on every bind.
			if (hongLi.isCheck()) {
				viewHolder.checkImage.setVisibility(View.VISIBLE);
			}else {
				viewHolder.checkImage.setVisibility(View.GONE);
			}
			if (!FormatUtil.isBlank(hongLi.getLag())) {
				
				viewHolder.expiryView.setText(hongLi.getLag()+"过期");
			}
			// Only the presence of a name matters here; its value is not shown, and it switches in
			// the fixed resource strings.
			if (!FormatUtil.isBlank(hongLi.getXjq_name())) {
				viewHolder.titleView.setText(context.getResources().getString(R.string.hongli_name));
				viewHolder.typeView.setText(context.getResources().getString(R.string.hongli_type));
				viewHolder.ruleView.setText(context.getResources().getString(R.string.hongli_type_get));
			}
			// Kept under its own key, beside the holder tag, for code that needs the item behind a
			// row.
			convertView.setTag(R.id.item_hongli_id, hongLi);
		}
		return convertView;
	}


	
}
