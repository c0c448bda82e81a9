/*
 * Fills list rows with credit entries. getView inflates borrow_for_newer_list_item once for each
 * recycled view, caches its widgets in a CreditViewHolder stored as the view's tag, and binds one
 * RowsBean from items. The item's status picks one of two styles. Zero or below shows the residual
 * amount in grey_9 with a red_1 rate, while a positive status hands off to bindTotalView for the
 * project total in grey_18. The term text is resized with spans, and the title is URL-decoded as
 * UTF-8.
 */
package com.alvotro.app.activity.main.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.adapter.BaseListAdapter;
import com.alvotro.app.entity.CreditList;
import com.alvotro.app.utils.FormatUtil;

import java.io.UnsupportedEncodingException;

public class CreditAdapter extends BaseListAdapter<CreditList.ReturnDataBean.RowsBean> {

	/**
	 * Position of "天" in the term text of the row being bound; getView writes and reads it, so it
	 * carries no meaning between rows.
	 */
	private int dayIndex;

	public CreditAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CreditList.ReturnDataBean.RowsBean credit = null;
		// With an empty items list, credit stays null and the row is returned unbound, whatever
		// position was asked for.
		if (items.size() > 0) {
			credit = items.get(position);
		}
		CreditViewHolder holder = null;
		if (convertView == null) {
			// Inflating with a null parent means the item root's layout params are not resolved
			// against the list; the holder is built once and kept as the tag, so recycled rows
			// skip the findViewById lookups.
			convertView = LayoutInflater
					.from(activity).inflate(R.layout.borrow_for_newer_list_item, null);
			holder = new CreditViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.borrow_for_newer_item_title);
			holder.statusView = (TextView) convertView.findViewById(R.id.borrow_for_newer_status);
			holder.badgeView = (TextView) convertView.findViewById(R.id.borrow_for_newer_badge_textView);
			holder.totalLabelView = (TextView) convertView.findViewById(R.id.borrow_for_newer_total);
			holder.termView = (TextView) convertView.findViewById(R.id.borrow_for_newer_date_unit);
			holder.amountView = (TextView) convertView.findViewById(R.id.borrow_for_newer_amount);
			holder.rateView = (TextView) convertView.findViewById(R.id.borrow_for_newer_rate);
			holder.containerView = (LinearLayout) convertView.findViewById(R.id.best_layout);
			holder.unitView = (TextView) convertView.findViewById(R.id.borrow_for_newer_deadline);
			holder.repaymentTypeView = (TextView) convertView.findViewById(R.id.borrow_for_newer_type);
			holder.rateSymbolView = (TextView) convertView.findViewById(R.id.borrow_for_newer_rate_symbol);
			holder.imageView = (ImageView) convertView.findViewById(R.id.borrow_list_specail_corner);
			holder.leftLabelView = (TextView) convertView.findViewById(R.id.borrow_for_newer_left_label);
			convertView.setTag(holder);
		} else {
			// A recycled row still shows the previous item's text, colours and visibility for
			// anything the branches below don't set.
			holder = (CreditViewHolder) convertView.getTag();
		}

		if (credit != null) {
			try {
				// Only the first row decides whether best_layout shows: hidden when the user id is
				// blank, shown otherwise; other rows leave it as recycled.
				if(position==0){
					if (FormatUtil.isBlank(credit.getUserid())) {
						holder.containerView.setVisibility(LinearLayout.GONE);
					}else{
						holder.containerView.setVisibility(LinearLayout.VISIBLE);
					}
				}
				// The badge text is fixed at "转" here; only its background changes with status.
				holder.badgeView.setText("转");
				if(!FormatUtil.isBlank(credit.getDate())){

					String termText = credit.getDate();

					// Expects a date like "3个月" or "3个月15天". Without "个", lastMonth is -1 and
					// the month span is skipped.
					int lastMonth = termText.indexOf("个");
					// Worked example for "3个月15天": 个 is at 1, 月 at 2 and 天 at 5, so the first span
					// enlarges "3" (0..1) and the second enlarges "15" (3..5). For "15天" with no
					// 月, monthIndex is -1 and the day span starts at 0.
					int monthIndex = termText.indexOf("月");
					SpannableString ds = new SpannableString(termText);
					// 字体大小（绝对值,单位：像素）
					if (lastMonth >= 0) {
						ds.setSpan(new AbsoluteSizeSpan(50), 0, lastMonth, 0);
					}
					if (termText.contains("天")) {

						// Set afresh for each term containing 天; terms without it skip this block.
						dayIndex = termText.indexOf("天");
						// 字体大小（绝对值,单位：像素）
						ds.setSpan(new AbsoluteSizeSpan(50), monthIndex + 1, dayIndex, -16777216);
					}

					holder.termView.setText(ds);
				}
				if(!FormatUtil.isBlank(credit.getTitle())){

					// Titles arrive URL-encoded. If decoding throws UnsupportedEncodingException,
					// the rest of the try is skipped, including the data tag at its end.
					holder.titleView.setText(java.net.URLDecoder.decode(credit.getTitle(), "utf-8"));
				}
				if(!FormatUtil.isBlank(credit.getApr())){

					holder.rateView.setText(credit.getApr());
				}
				// Appending "" turns a null type into the text "null", so this check passes for
				// null. Codes 1 to 5 map to repayment names, and any other value leaves the
				// previous text.
				if(!FormatUtil.isBlank(credit.getRepaymentType()+"")){
					if("1".equals(credit.getRepaymentType())){
						holder.repaymentTypeView.setText("等额本息");
					}else if("2".equals(credit.getRepaymentType())){
						holder.repaymentTypeView.setText("先息后本");
					}else if("3".equals(credit.getRepaymentType())){
						holder.repaymentTypeView.setText("一次性");
					}else if("4".equals(credit.getRepaymentType())){
						holder.repaymentTypeView.setText("等额本金");
					}else if("5".equals(credit.getRepaymentType())){
						holder.repaymentTypeView.setText("按月付息");
					}

				}

				// A positive status first picks its status text, then takes the total-amount style
				// through bindTotalView; 1 and 2 share "收益中...". A positive value outside 1 to 4
				// still gets that style but leaves statusView as it was.
				if(credit.getStatus()>0){
					if (1 == credit.getStatus()
							|| 2 == credit.getStatus()) {
						//收益中
						holder.statusView.setVisibility(TextView.VISIBLE);
						holder.statusView.setText("收益中...");
					} else if (3 == credit.getStatus()) {
						//已还款
						holder.statusView.setVisibility(TextView.VISIBLE);
						holder.statusView.setText("已还款...");
					} else if (4 == credit.getStatus()) {
						//已回款
						holder.statusView.setVisibility(TextView.VISIBLE);
						holder.statusView.setText("已回款...");
					}
					bindTotalView(holder, credit);
				}else{
					// Zero or negative status hides the status line and shows the residual amount
					// under "剩余可投"; the rate and its symbol are red_1 and the other text grey_9.
					holder.statusView.setVisibility(TextView.GONE);

					holder.totalLabelView.setText("剩余可投");
					holder.amountView.setText(credit.getResidualAmount());

					holder.leftLabelView.setTextColor(activity.getResources().getColor(R.color.grey_9));
					holder.unitView.setTextColor(activity.getResources().getColor(R.color.grey_9));
					holder.termView.setTextColor(activity.getResources().getColor(R.color.grey_9));
					holder.amountView.setTextColor(activity.getResources().getColor(R.color.grey_9));
					holder.rateSymbolView.setTextColor(activity.getResources().getColor(R.color.red_1));
					holder.rateView.setTextColor(activity.getResources().getColor(R.color.red_1));
					holder.titleView.setTextColor(activity.getResources().getColor(R.color.grey_9));
					holder.badgeView.setBackgroundResource(R.drawable.bg_newborrow_item_right);
				}

				// Stored under its own key, so it sits beside the holder tag instead of replacing
				// it.
				convertView.setTag(R.id.tag_credit_data,credit);
			} catch (UnsupportedEncodingException e) {
				// Only the decoding failure is caught; it is printed and the row is returned
				// partly bound.
				e.printStackTrace();
			}
		}
		return convertView;
	}

	/**
	 * Applies the total-amount style: the label "项目总额" with the item's amount, every text view
	 * including rate and status in grey_18, and the bg_borrowlist_item_right badge background.
	 * getView sets the status text first, so this only recolours statusView.
	 */
	private void bindTotalView(CreditViewHolder holder,
							   CreditList.ReturnDataBean.RowsBean borrowManager) {
		holder.totalLabelView.setText("项目总额");
		holder.amountView.setText(borrowManager.getAmount());

		holder.leftLabelView.setTextColor(activity.getResources().getColor(R.color.grey_18));
		holder.unitView.setTextColor(activity.getResources().getColor(R.color.grey_18));
		holder.termView.setTextColor(activity.getResources().getColor(R.color.grey_18));
		holder.amountView.setTextColor(activity.getResources().getColor(R.color.grey_18));
		holder.rateSymbolView.setTextColor(activity.getResources().getColor(R.color.grey_18));
		holder.rateView.setTextColor(activity.getResources().getColor(R.color.grey_18));
		holder.titleView.setTextColor(activity.getResources().getColor(R.color.grey_18));
		holder.statusView.setTextColor(activity.getResources().getColor(R.color.grey_18));
		holder.badgeView.setBackgroundResource(R.drawable.bg_borrowlist_item_right);
	}
}
