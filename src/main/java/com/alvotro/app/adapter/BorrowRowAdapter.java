package com.alvotro.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Rows of a borrow with four texts (title, rate, term, amount), as in the pool's borrows and the
 * parts of a pool investment; the row keeps its item under tagKey for the click listeners.
 */
abstract class BorrowRowAdapter<T> extends BaseListAdapter<T> {
	/**
	 * tagKey must be an id resource, since View.setTag(int, Object) throws
	 * IllegalArgumentException for other keys.
	 */
	private final int layout, titleId, rateId, deadlineId, amountId, tagKey;

	BorrowRowAdapter(Activity activity, int layout, int titleId, int rateId, int deadlineId, int amountId, int tagKey) {
		super(activity);
		this.layout = layout;
		this.titleId = titleId;
		this.rateId = rateId;
		this.deadlineId = deadlineId;
		this.amountId = amountId;
		this.tagKey = tagKey;
	}

	/**
	 * This is called on every getView and must set all four texts, or recycled rows keep the
	 * previous item's values.
	 */
	abstract void bind(Holder holder, T item);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(layout, null);
			holder = new Holder();
			holder.title = (TextView) convertView.findViewById(titleId);
			holder.rate = (TextView) convertView.findViewById(rateId);
			holder.deadline = (TextView) convertView.findViewById(deadlineId);
			holder.amount = (TextView) convertView.findViewById(amountId);
			convertView.setTag(holder);
		} else {
			// A recycled view is assumed to come from this adapter and to carry a Holder as its
			// unkeyed tag.
			holder = (Holder) convertView.getTag();
		}
		T item = items.get(position);
		bind(holder, item);
		// Set per call, so the tag always matches the item on show, not the one the row held
		// before recycling.
		convertView.setTag(tagKey, item);
		return convertView;
	}

	static class Holder {
		TextView title;
		TextView rate;
		TextView deadline;
		TextView amount;
	}
}
