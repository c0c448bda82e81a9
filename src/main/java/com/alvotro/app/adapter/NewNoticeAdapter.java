/*
 * Fills each notice row with its title. The row's one TextView serves as its default tag in place
 * of a holder, and the item goes under R.id.TAG_ID.
 */
package com.alvotro.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.entity.NewNoticeList;

/**
 * News and notice rows: the title; the row keeps its item under R.id.TAG_ID for the click
 * listeners.
 */
public class NewNoticeAdapter extends BaseListAdapter<NewNoticeList> {

	public NewNoticeAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView title;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_news, null);
			title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(title);
		} else {
			title = (TextView) convertView.getTag();
		}
		NewNoticeList item = items.get(position);
		title.setText(item.getTitle());
		// Reset on every call so a recycled row never hands out the item of its earlier position.
		convertView.setTag(R.id.TAG_ID, item);
		return convertView;
	}
}
