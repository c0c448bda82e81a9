/*
 * Binds BorrowForNewer items into borrow_for_newer_list_item rows. getView inflates once for each
 * recycled view, caches widgets in a NewerBorrowViewHolder tag, then sets term, title, rate, badge
 * and a style that depends on status. Statuses 1 and 2 are styled inline around the amount still
 * available, while 3 to 6 go through bindTotalView with the total amount in grey_18. Each style
 * also picks two drawables kept in fields, which the later special and interest block applies to
 * the corner image, so the status step has to run first.
 */
package com.alvotro.app.activity.main.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.adapter.BaseListAdapter;
import com.alvotro.app.entity.BorrowForNewer;
import com.alvotro.app.utils.FormatUtil;

import java.io.UnsupportedEncodingException;

public class NewerBorrowAdapter extends BaseListAdapter<BorrowForNewer> {

	/**
	 * Corner background for a special item, set by the status branch of the current row, or of an
	 * earlier row if no branch ran; 0 until any row sets it.
	 */
	private int bgResId;
	/**
	 * Corner background that replaces bgResId when the item has a positive interest bonus; set
	 * together with bgResId.
	 */
	private int rateBgResId;

	public NewerBorrowAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BorrowForNewer borrow = null;
		if (items.size() > 0) {
			// An empty items list leaves borrow null, and the binding block below is skipped.
			borrow = items.get(position);
		}
		NewerBorrowViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater
					.from(activity).inflate(R.layout.borrow_for_newer_list_item, null);
			// Same layout ids as CreditAdapter, but here borrow_for_newer_date_unit holds the unit
			// and borrow_for_newer_type the term label.
			holder = new NewerBorrowViewHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.borrow_for_newer_item_title);
			holder.statusView = (TextView) convertView.findViewById(R.id.borrow_for_newer_status);
			holder.badgeView = (TextView) convertView.findViewById(R.id.borrow_for_newer_badge_textView);
			holder.totalLabelView = (TextView) convertView.findViewById(R.id.borrow_for_newer_total);
			holder.unitView = (TextView) convertView.findViewById(R.id.borrow_for_newer_date_unit);
			holder.amountView = (TextView) convertView.findViewById(R.id.borrow_for_newer_amount);
			holder.rateView = (TextView) convertView.findViewById(R.id.borrow_for_newer_rate);
			holder.deadlineView = (TextView) convertView.findViewById(R.id.borrow_for_newer_deadline);
			holder.termLabelView = (TextView) convertView.findViewById(R.id.borrow_for_newer_type);
			holder.interestView = (TextView) convertView.findViewById(R.id.borrow_for_newer_interest);
			//newborrow 判断是否有当前用户
			holder.containerView = (LinearLayout) convertView.findViewById(R.id.best_layout);
			holder.rateSymbolView = (TextView) convertView.findViewById(R.id.borrow_for_newer_rate_symbol);
			holder.specialView = (ImageView) convertView.findViewById(R.id.borrow_list_specail_corner);
			holder.leftLabelView = (TextView) convertView.findViewById(R.id.borrow_for_newer_left_label);
			convertView.setTag(holder);
		} else {
			holder = (NewerBorrowViewHolder) convertView.getTag();
		}
		
		// Only the first row sets best_layout visibility: hidden for a blank user id, shown
		// otherwise.
		if(position==0){
			if (FormatUtil.isBlank(borrow.getUserid())) {
				holder.containerView.setVisibility(LinearLayout.GONE);
			}else{
				holder.containerView.setVisibility(LinearLayout.VISIBLE);
			}
		}
		if (borrow != null) {
			try {
				// isDayThe picks the unit: "1" shows the deadline with 天, "2" with 个月; other
				// values leave both views untouched.
				if (!FormatUtil.isBlank(borrow.getIsDayThe())) {
					if ("1".equals(borrow.getIsDayThe())) {
						holder.deadlineView.setText(borrow.getDeadline());
						holder.unitView.setText("天");
					} else if ("2".equals(borrow.getIsDayThe())) {
						holder.deadlineView.setText(borrow.getDeadline());
						holder.unitView.setText("个月");
					}
				}
				if (!FormatUtil.isBlank(borrow.getBorrowTitle())) {
					// Titles are URL-decoded as UTF-8. If that throws, the rest of the try is
					// skipped, but the data tag is still set because it sits outside the try.
					holder.titleView.setText(java.net.URLDecoder.decode(borrow.getBorrowTitle(), "utf-8"));
				}
				
				if (!FormatUtil.isBlank(borrow.getAnnualRate())) {
					holder.rateView.setText(borrow.getAnnualRate());
				}
				
				// The "新" badge text is written only when borrowWay and productType are both "1";
				// otherwise the badge text is not touched.
				if("1".equals(borrow.getBorrowWay()) && "1".equals(borrow.getProductType())){
					holder.badgeView.setText("新");
				}
				holder.termLabelView.setText("期限");
				if(!FormatUtil.isBlank(borrow.getBorrowStatus())){
					// Status "1" shows the tender time plus "开抢" in red_1 and the remaining amount
					// from investNum; the rate stays red and most other text turns grey_9.
					if("1".equals(borrow.getBorrowStatus())){
						holder.statusView.setVisibility(TextView.VISIBLE);
						holder.statusView.setText(borrow.getTenderTime()+"开抢");
						holder.statusView.setTextColor(activity.getResources().getColor(R.color.red_1));
						holder.totalLabelView.setText("剩余可投");
						holder.amountView.setText(borrow.getInvestNum());
						
						holder.rateSymbolView.setTextColor(activity.getResources().getColor(R.color.red_1));
						holder.rateView.setTextColor(activity.getResources().getColor(R.color.red_1));
						holder.amountView.setTextColor(activity.getResources().getColor(R.color.grey_9));
						holder.badgeView.setBackgroundResource(R.drawable.bg_newborrow_item_right);
						holder.deadlineView.setTextColor(activity.getResources().getColor(R.color.grey_9));
						holder.unitView.setTextColor(activity.getResources().getColor(R.color.grey_9));
						// More than five characters shrinks the amount to 13sp, e.g. "120000" (six
						// characters) but not "50000".
						if(borrow.getInvestNum().length()>5){
							holder.amountView.setTextSize(13.0f);
						}
						holder.titleView.setTextColor(activity.getResources().getColor(R.color.grey_9));
						holder.interestView.setTextColor(activity.getResources().getColor(R.color.red_1));
						// These coloured corner drawables are read later by the special and
						// interest block.
						bgResId=R.drawable.borrow_list_service_corner_bg_selector;
						rateBgResId=R.drawable.bg_borrow_button;
					}else if("2".equals(borrow.getBorrowStatus())){
						holder.statusView.setVisibility(TextView.GONE);
						holder.amountView.setText(borrow.getInvestNum());
						
						holder.leftLabelView.setTextColor(activity.getResources().getColor(R.color.grey_9));
						holder.deadlineView.setTextColor(activity.getResources().getColor(R.color.grey_9));
						holder.unitView.setTextColor(activity.getResources().getColor(R.color.grey_9));
						holder.amountView.setTextColor(activity.getResources().getColor(R.color.grey_9));
						holder.rateSymbolView.setTextColor(activity.getResources().getColor(R.color.red_1));
						holder.rateView.setTextColor(activity.getResources().getColor(R.color.red_1));
						holder.interestView.setTextColor(activity.getResources().getColor(R.color.red_1));
						holder.titleView.setTextColor(activity.getResources().getColor(R.color.grey_9));
						holder.badgeView.setBackgroundResource(R.drawable.bg_newborrow_item_right);
						holder.totalLabelView.setText("剩余可投");
						
						if(borrow.getInvestNum().length()>5){
							holder.amountView.setTextSize(13.0f);
						}
						bgResId=R.drawable.borrow_list_service_corner_bg_selector;
						rateBgResId=R.drawable.bg_borrow_button;
					}else if("3".equals(borrow.getBorrowStatus())){
						holder.statusView.setVisibility(TextView.VISIBLE);
						holder.statusView.setText("收益中...");
						bindTotalView(holder, borrow);
						
					}else if("4".equals(borrow.getBorrowStatus())){//收益中
						
						holder.statusView.setVisibility(TextView.VISIBLE);
						holder.statusView.setText("收益中...");
						bindTotalView(holder, borrow);
						
					}else if("5".equals(borrow.getBorrowStatus())){//已还款
						
						holder.statusView.setVisibility(TextView.VISIBLE);
						holder.statusView.setText("已还款...");
						bindTotalView(holder, borrow);
						
					}else if("6".equals(borrow.getBorrowStatus())){//流标中
						holder.statusView.setVisibility(TextView.VISIBLE);
						holder.statusView.setText("流标中...");
						bindTotalView(holder, borrow);
					}
				}
				
				// Special "0" shows the corner image with the drawable the status branch chose;
				// the interest block below can still replace or hide it.
				if(!FormatUtil.isBlank(borrow.getSpecial()) &&  "0".equals(borrow.getSpecial())){
					
					holder.specialView.setVisibility(ImageView.VISIBLE);
					holder.specialView.setBackgroundResource(bgResId);
				}
				//排除0  和空
				if (!FormatUtil.isBlank(borrow.getInterest())) {
					// Interest is parsed as a double. Above 0, e.g. "1.5", shows "+1.5%" and swaps
					// the corner to rateBgResId. Zero or below hides both the interest text and
					// the corner, even if special had just shown it.
					if (Double.parseDouble(borrow.getInterest()) > 0) {
						holder.specialView.setVisibility(TextView.VISIBLE);
						holder.interestView.setVisibility(TextView.VISIBLE);
						holder.interestView.setText("+" + borrow.getInterest() + "%");
						holder.specialView.setBackgroundResource(rateBgResId);
					}else{
						holder.specialView.setVisibility(TextView.GONE);
						holder.interestView.setVisibility(TextView.GONE);
						
					}
					
				}
			} catch (UnsupportedEncodingException e) {
				// Only the decoding failure is caught; it is printed and the row keeps what was
				// bound before it.
				e.printStackTrace();
			}
			// Kept under its own key next to the holder tag.
			convertView.setTag(R.id.tag_borrow_for_newer_data,borrow);
		}
		return convertView;
	}

	/**
	 * Total-amount style for statuses 3 to 6: the label "项目总额" with borrowAmt plus "万" (e.g. "50"
	 * becomes "50万"), every text view in grey_18, the grey badge background, and grey corner
	 * drawables stored for the special and interest block.
	 */
	private void bindTotalView(NewerBorrowViewHolder holder,
							   BorrowForNewer newBorrow) {
		holder.totalLabelView.setText("项目总额");
		holder.amountView.setText(newBorrow.getBorrowAmt()+"万");
		
		holder.leftLabelView.setTextColor(activity.getResources().getColor(R.color.grey_18));
		holder.deadlineView.setTextColor(activity.getResources().getColor(R.color.grey_18));
		holder.unitView.setTextColor(activity.getResources().getColor(R.color.grey_18));
		holder.amountView.setTextColor(activity.getResources().getColor(R.color.grey_18));
		holder.rateSymbolView.setTextColor(activity.getResources().getColor(R.color.grey_18));
		holder.rateView.setTextColor(activity.getResources().getColor(R.color.grey_18));
		holder.titleView.setTextColor(activity.getResources().getColor(R.color.grey_18));
		holder.statusView.setTextColor(activity.getResources().getColor(R.color.grey_18));
		holder.badgeView.setBackgroundResource(R.drawable.bg_borrowlist_item_right);
		holder.interestView.setTextColor(activity.getResources().getColor(R.color.grey_18));
		bgResId=R.drawable.bg_borrowlist_jiaxi_grey;
		rateBgResId=R.drawable.bg_borrowlist_btn_grey;
	}
}
