/*
 * Binds investment records to rows showing title, term with a day or month unit, amount and annual
 * rate. On inflation each text view's starting ColorStateList is saved in its own tag, so a
 * recycled row that was grayed for status 5 can get its colours back. Titles are URL-decoded as
 * UTF-8, the rate gets % and the amount 元, and the record itself is stored on the row under a
 * keyed tag.
 */
package com.alvotro.app.adapter;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.entity.InvestmentRecord;
import com.alvotro.app.utils.FormatUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class InvestmentRecordAdapter extends BaseListAdapter<InvestmentRecord>{
	
	public InvestmentRecordAdapter(Activity activity) {
		super(activity);
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		InvestmentRecordHolder holder;
		InvestmentRecord investmentRecordItem = null;
		// An empty list leaves the record null, so only the row view is built and nothing is
		// bound.
		if(items.size()>0){
			investmentRecordItem = items.get(position);
		}
		
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.tansfer_investment_record_list_item, null);
			holder = new InvestmentRecordHolder(this);
			// 标题
			holder.title = (TextView)convertView.findViewById(R.id.tv_transfer_record_item_title);
			// 期限
			holder.deadline = (TextView)convertView.findViewById(R.id.tv_transfer_record_item_date);
			holder.timeUnit = (TextView)convertView.findViewById(R.id.tv_transfer_record_item_day);
			// 金额
			holder.amount = (TextView)convertView.findViewById(R.id.tv_transfer_record_item_amount);
			// 利率
			holder.rate = (TextView)convertView.findViewById(R.id.tv_transfer_record_item_apr);
			
			
			// Colours are saved before any binding, so they hold the layout's values; these tags
			// sit on the child views and do not clash with the holder tag on convertView.
			holder.title.setTag(holder.title.getTextColors());
			holder.rate.setTag(holder.rate.getTextColors());
			holder.amount.setTag(holder.amount.getTextColors());
			holder.deadline.setTag(holder.deadline.getTextColors());
			holder.timeUnit.setTag(holder.timeUnit.getTextColors());
			convertView.setTag(holder);
		} else {
			holder = (InvestmentRecordHolder) convertView.getTag();
		}
		if(investmentRecordItem!=null){
			
			
			try {
				// A borrow status of "5" grays every text field. Other statuses restore the colours
				// the row had when it was inflated.
				if(!FormatUtil.isBlank(investmentRecordItem.getBorrowStatus())&&"5".equals(investmentRecordItem.getBorrowStatus())){
					holder.title.setTextColor(activity.getResources().getColor(R.color.gray_text_email));
					holder.rate.setTextColor(activity.getResources().getColor(R.color.gray_999999));
					holder.amount.setTextColor(activity.getResources().getColor(R.color.gray_999999));
					holder.deadline.setTextColor(activity.getResources().getColor(R.color.gray_999999));
					holder.timeUnit.setTextColor(activity.getResources().getColor(R.color.gray_999999));
				}else{
					holder.title.setTextColor((ColorStateList) holder.title.getTag());
					holder.rate.setTextColor((ColorStateList) holder.rate.getTag());
					holder.amount.setTextColor((ColorStateList) holder.amount.getTag());
					holder.deadline.setTextColor((ColorStateList) holder.deadline.getTag());
					holder.timeUnit.setTextColor((ColorStateList) holder.timeUnit.getTag());
				}
				
				// IsDayThe 1 gives 天 and 2 gives 个月; a blank or any other value leaves the unit
				// text as the row last had it.
				if(!FormatUtil.isBlank(investmentRecordItem.getIsDayThe())){
					if("1".equals(investmentRecordItem.getIsDayThe())){
						// 单位
						holder.timeUnit.setText("天");
						
					}else if ("2".equals(investmentRecordItem.getIsDayThe())) {
						// 单位
						holder.timeUnit.setText("个月");
					}
				}
				// 期限
				holder.deadline.setText(investmentRecordItem.getDeadline());
				// A blank title is not decoded and the previous text stays; URL decoding also
				// turns + into a space, so a title of a+b shows as a b.
				if(!FormatUtil.isBlank(investmentRecordItem.getBorrowTitle()))
					// 标题
					holder.title.setText(URLDecoder.decode(investmentRecordItem.getBorrowTitle(), "utf-8"));
				// 利率
				holder.rate.setText(investmentRecordItem.getAnnualRate()+"%");
				// 金额
				holder.amount.setText(investmentRecordItem.getRealAmount()+"元");
				
				// Stores the record under a keyed tag, beside the untagged holder set at
				// inflation.
				convertView.setTag(R.id.tag_userinfo_ivrecord_item, investmentRecordItem);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
		}
		
		return convertView;
	}

}
