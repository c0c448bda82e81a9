/*
 * Binds GroupInvestmentRecord items from the inherited items list into rows of the
 * item_groupinvestment_recyle layout. getView inflates a row once, caches its text views in a
 * GroupInvestmentViewHolder stored as the view's tag, and on reuse reads that holder back before
 * filling the title, rate, period and a summed amount from the record's string fields. The
 * layout's starting text colours are captured into shared adapter fields at inflation, so a greyed
 * row can be reset when it is reused for a record with another status. The bound record is also
 * kept under a keyed tag, so code holding the row can read the record back.
 */
package com.alvotro.app.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.entity.GroupInvestmentRecord;
import com.alvotro.app.utils.FormatUtil;

import java.math.BigDecimal;
import java.net.URLDecoder;

public class GroupInvestmentRecordAdapter extends BaseListAdapter<GroupInvestmentRecord> {
	/**
	 * Scratch values rewritten for every row before the amount is built. A blank field resets them
	 * to 0.0, so a previous row's bonus or voucher is never added into this one.
	 */
	private double bonusAmount = 0.0;//奖金
	private double voucherAmount = 0.0;//奖券
	/**
	 * Refilled from each newly inflated row's views. They are null until the first row is
	 * inflated, which the restore branch below checks for.
	 */
	private ColorStateList defaultTitleColors;
	private ColorStateList defaultRateColors;
	private ColorStateList defaultPeriodColors;
	private ColorStateList defaultAmountColors;

	public GroupInvestmentRecordAdapter(Activity a) {
		super(a);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With an empty list the record stays null, and the row is returned without any data
		// bound.
		GroupInvestmentRecord groupInvestmentRecord = null;
		if (items.size() > 0) {
			groupInvestmentRecord = items.get(position);
		}
		GroupInvestmentViewHolder viewHolder = null;
		if (null == convertView) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_groupinvestment_recyle, null);
			viewHolder = new GroupInvestmentViewHolder(this);
			viewHolder.titleView = (TextView) convertView
					.findViewById(R.id.tv_groupinvestment_name);
			viewHolder.rateView = (TextView) convertView
					.findViewById(R.id.tv_groupinvestment_rate);
			viewHolder.periodView = (TextView) convertView
					.findViewById(R.id.tv_groupinvestment_period);
			viewHolder.amountView = (TextView) convertView
					.findViewById(R.id.tv_groupinvestment_amount);
			viewHolder.periodLabelView = (TextView) convertView
					.findViewById(R.id.tv_groupinvestment_period_label);
			// Captured before any status colour is applied, so these hold the layout's own
			// colours.
			defaultTitleColors = viewHolder.titleView.getTextColors();
			defaultRateColors = viewHolder.rateView.getTextColors();
			defaultPeriodColors = viewHolder.periodView.getTextColors();
			defaultAmountColors = viewHolder.amountView.getTextColors();
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GroupInvestmentViewHolder) convertView.getTag();
		}
		if (groupInvestmentRecord != null) {
			try {
				// Status "3" greys the row; other statuses restore the layout's default colours so
				// a recycled row does not stay grey.
				if(!FormatUtil.isBlank(groupInvestmentRecord.getInvestStatus())
						&&"3".equals(groupInvestmentRecord.getInvestStatus())){
					viewHolder.rateView.setTextColor(activity.getResources().getColor(R.color.graylow));
					viewHolder.amountView.setTextColor(activity.getResources().getColor(R.color.graylow));
					viewHolder.periodView.setTextColor(activity.getResources().getColor(R.color.graylow));
					viewHolder.titleView.setTextColor(activity.getResources().getColor(R.color.graylow));
				} else if (defaultTitleColors != null) {
					viewHolder.rateView.setTextColor(defaultRateColors);
					viewHolder.amountView.setTextColor(defaultAmountColors);
					viewHolder.periodView.setTextColor(defaultPeriodColors);
					viewHolder.titleView.setTextColor(defaultTitleColors);
				}
				// A blank status leaves the period text and its label as the recycled row last had
				// them. Status "1" shows the remaining closed period; every other status shows the
				// days held. With status "1" and a blank residual period, only the label changes.
				if (!FormatUtil.isBlank(groupInvestmentRecord.getInvestStatus())) {
					if("1".equals(groupInvestmentRecord.getInvestStatus())){
						if (!FormatUtil.isBlank(groupInvestmentRecord.getResidualClosePeriod())) {
							// 如果子母球类型为4，则显示" - - "
							if ("4".equals(groupInvestmentRecord.getPoolBallType())) {
								viewHolder.periodView.setText("- -");
							} else {
								viewHolder.periodView.setText(groupInvestmentRecord.getResidualClosePeriod() + "天");
							}
						}
						viewHolder.periodLabelView.setText("剩余封闭期");
					}else{
						viewHolder.periodView.setText(groupInvestmentRecord.getHasPeriod() + "天");
						viewHolder.periodLabelView.setText("持有天数");
					}

				}


				// The title arrives URL-encoded and is decoded as UTF-8. A bad escape throws, the
				// catch below takes it, and the rest of this row's fields are skipped.
				if (!FormatUtil.isBlank(groupInvestmentRecord.getBorrowTitle())) {
					viewHolder.titleView.setText(URLDecoder.decode(groupInvestmentRecord.getBorrowTitle(), "utf-8"));
				}
				if (!FormatUtil.isBlank(groupInvestmentRecord.getAnnualRate())) {
					viewHolder.rateView.setText(groupInvestmentRecord.getAnnualRate() + "%");
				}
				if (!FormatUtil.isBlank(groupInvestmentRecord.getBonusAmt())) {
					// A non-numeric bonus, voucher or real amount throws NumberFormatException,
					// which the catch below swallows, so the amount text is not updated for this
					// row.
					bonusAmount = Double.parseDouble(groupInvestmentRecord.getBonusAmt());
				} else {
					bonusAmount = 0.0;
				}
				if (!FormatUtil.isBlank(groupInvestmentRecord.getVoucherAmt())) {
					voucherAmount = Double.parseDouble(groupInvestmentRecord.getVoucherAmt());
				} else {
					voucherAmount = 0.0;
				}
				// A blank real amount leaves the amount text untouched even when a bonus or
				// voucher is present. BigDecimal.valueOf takes each double's shortest string form,
				// so the sum avoids binary tails such as 0.30000000000000004.
				if (!FormatUtil.isBlank(groupInvestmentRecord.getRealAmount())) {
					double amount = Double.parseDouble(groupInvestmentRecord.getRealAmount());
					// The parts are summed as decimals before the string is joined: 100.0 + 5.0 +
					// 2.0 gives "107.0元".
					viewHolder.amountView.setText(BigDecimal.valueOf(amount).add(BigDecimal.valueOf(bonusAmount))
							.add(BigDecimal.valueOf(voucherAmount)).toPlainString() + "元");
				}
				// This keyed tag sits beside the holder tag set at inflation, so both stay on the
				// same view.
				convertView.setTag(R.id.item_groupinvestmentrecord_id, groupInvestmentRecord);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return convertView;
	}
}
