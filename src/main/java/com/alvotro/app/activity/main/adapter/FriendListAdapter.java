/*
 * Binds InviteRecord items to friend rows, reusing inflated views through a FriendViewHolder kept
 * in the view's tag. Phone, real-name status and registration time are set only when the record
 * has a non-blank value. Each bound record is also stored on the row under tag_old_friend_item.
 */
package com.alvotro.app.activity.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.adapter.BaseListAdapter;
import com.alvotro.app.entity.InviteRecord;
import com.alvotro.app.utils.FormatUtil;

/**
 * 我的朋友列表
 */
public class FriendListAdapter extends BaseListAdapter<InviteRecord> {

	public FriendListAdapter(Activity context) {
		super(context);
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		
		InviteRecord itemInfo = null;
		// When items is empty, itemInfo stays null and the row is returned without binding any
		// data.
		if (items.size() > 0) {
			itemInfo = items.get(i);
		}

		FriendViewHolder holder;
		// A fresh view is inflated and its child views are looked up once. Recycled views reuse
		// the holder found in their tag.
		if (view == null) {
			
			view = LayoutInflater.from(activity).inflate(R.layout.item_friend_list, null);
			
			holder = new FriendViewHolder(this);
			holder.phoneView = (TextView) view.findViewById(R.id.tv_phone);
			holder.authStatusView = (TextView) view.findViewById(R.id.tv_auth_status);
			holder.timeView = (TextView) view.findViewById(R.id.tv_register_time);
			holder.avatarView = (ImageView) view.findViewById(R.id.iv_child);
			
			view.setTag(holder);
		} else {
			holder = (FriendViewHolder) view.getTag();
		}

		if (itemInfo != null) {
			
			// Blank fields are skipped instead of cleared, so a recycled row keeps the text of the
			// record it showed before.
			if (!FormatUtil.isBlank(itemInfo.getMobilePhone())) {
				holder.phoneView.setText(itemInfo.getMobilePhone());
			}
			if (!FormatUtil.isBlank(itemInfo.getIsSentAuthMSM())) {
				// Codes "1" and "2" both show 未实名 and "3" shows 已实名. Any other code leaves the
				// previous text in place.
				if ("1".equals(itemInfo.getIsSentAuthMSM())) {
					holder.authStatusView.setText("未实名");
				} else if ("2".equals(itemInfo.getIsSentAuthMSM())) {
					holder.authStatusView.setText("未实名");
				} else if ("3".equals(itemInfo.getIsSentAuthMSM())) {
					holder.authStatusView.setText("已实名");
				}
			}
			if (!FormatUtil.isBlank(itemInfo.getCreateTime())) {
				holder.timeView.setText(itemInfo.getCreateTime());
			}
			
			// Stores the record on the row so click handlers can read it back from the view.
			view.setTag(R.id.tag_old_friend_item, itemInfo);
		}
		
		return view;
	}
}
