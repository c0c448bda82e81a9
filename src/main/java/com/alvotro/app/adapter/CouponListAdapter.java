/*
 * Fills each coupon cell from the adapter's items, looking its three views up again on every call
 * rather than keeping a holder.
 */
package com.alvotro.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.entity.TxYhq;

/**
 * Withdrawal coupons in a grid: the fee ratio, the end date, and a tick on the one checked.
 */
public class CouponListAdapter extends BaseListAdapter<TxYhq> {

	public CouponListAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.userinfo_txyhq_item, null);
		}
		// The tick is set to VISIBLE or GONE each time because a recycled cell keeps the state of
		// the coupon it showed before.
		TxYhq coupon = items.get(position);
		((TextView) convertView.findViewById(R.id.tv_vouc_je)).setText(coupon.getRatio());
		((TextView) convertView.findViewById(R.id.tv_lingdate)).setText(coupon.getEndTime());
		((ImageView) convertView.findViewById(R.id.iv_ygq)).setVisibility(coupon.isCheck() ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
