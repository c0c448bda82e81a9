/*
 * Renders one list row per GetArnoReco record, reusing recycled rows through RecoViewHolder. Each
 * row shows the record's remark as its type, its change time and a signed amount. Fields whose
 * source value is blank or unmatched are not written, so a recycled row keeps the text it showed
 * before.
 */
package com.alvotro.app.activity.userinfo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.adapter.BaseListAdapter;
import com.alvotro.app.entity.GetArnoReco;
import com.alvotro.app.utils.FormatUtil;

public class GetArnoRecoAdapter extends BaseListAdapter<GetArnoReco> {

	public GetArnoRecoAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GetArnoReco getArnoReco = null;
		// With an empty item list the row is still inflated but left unfilled.
		if(items.size()>0){
			getArnoReco = items.get(position);
		}
		RecoViewHolder viewHolder = null;
		// The holder is built once per inflated row and stored as the view's tag, which saves
		// repeated findViewById calls.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_getareco, null);
			viewHolder = new RecoViewHolder(this);
			viewHolder.typeView = (TextView) convertView.findViewById(R.id.tv_type);
			viewHolder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			viewHolder.amountView = (TextView) convertView.findViewById(R.id.tv_amount);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (RecoViewHolder) convertView.getTag();
		}
		if (null != getArnoReco) {
			if(!FormatUtil.isBlank(getArnoReco.getDetailType())){
				// Detail types "1" to "6" all show the remark, and any other type leaves the type
				// text untouched.
				if("1".equals(getArnoReco.getDetailType())){
					viewHolder.typeView.setText(getArnoReco.getRemark());
				}else if("2".equals(getArnoReco.getDetailType())){
					viewHolder.typeView.setText(getArnoReco.getRemark());
				}else if("3".equals(getArnoReco.getDetailType())){
					viewHolder.typeView.setText(getArnoReco.getRemark());
				}else if("4".equals(getArnoReco.getDetailType())){
					viewHolder.typeView.setText(getArnoReco.getRemark());
				}else if("5".equals(getArnoReco.getDetailType())){
					viewHolder.typeView.setText(getArnoReco.getRemark());
				}else if("6".equals(getArnoReco.getDetailType())){
					viewHolder.typeView.setText(getArnoReco.getRemark());
				}
			}
			if(!FormatUtil.isBlank(getArnoReco.getChangeTime())){
				viewHolder.timeView.setText(getArnoReco.getChangeTime());
			}
			if(!FormatUtil.isBlank(getArnoReco.getwType())){
				// Example: wType "2" with handleSum 5 shows "+5" followed by the escaped suffix,
				// and wType "1" gives "-5".
				if("1".equals(getArnoReco.getwType())){//减少
					viewHolder.amountView.setText("-" + getArnoReco.getHandleSum()+"\u4e2a");
				}else if("2".equals(getArnoReco.getwType())){//增加
					viewHolder.amountView.setText("+" + getArnoReco.getHandleSum()+"\u4e2a");
				}
			}
			// The record is also stored on the row under a keyed tag, separate from the holder in
			// the plain tag.
			convertView.setTag(2131492901, getArnoReco);
		}
		return convertView;
	}
}
