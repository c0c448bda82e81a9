package com.alvotro.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.entity.NewQuerySysMails;

import java.util.List;

/**
 * System mails: title, send time, content, and a dot on those still unread (status "1"). Each row
 * carries its mail under the tag R.id.holder (the item click reads it there).
 */
public class MessageAdapter extends BaseListAdapter<NewQuerySysMails> {

	public MessageAdapter(Activity activity) {
		super(activity);
	}

	public void setData(List<NewQuerySysMails> mails) {
		// setData only delegates to setItems.
		setItems(mails);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// No holder is used, so every view is looked up on each call.
			convertView = LayoutInflater.from(activity).inflate(R.layout.userinfo_message_item, null);
		}
		NewQuerySysMails mail = items.get(position);
		((TextView) convertView.findViewById(R.id.tv_title)).setText(mail.getTitle());
		((TextView) convertView.findViewById(R.id.tv_time)).setText(mail.getSendTime());
		((TextView) convertView.findViewById(R.id.tv_content)).setText(mail.getContent());
		((ImageView) convertView.findViewById(R.id.iv_message_dot))
				.setVisibility("1".equals(mail.getStatus()) ? View.VISIBLE : View.GONE);
		// The item click reads the mail from R.id.holder, so this key and that read must stay the
		// same.
		convertView.setTag(R.id.holder, mail);
		return convertView;
	}
}
