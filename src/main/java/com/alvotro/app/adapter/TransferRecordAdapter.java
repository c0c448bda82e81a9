/*
 * Binds transfer investment records into the same row layout the investment record adapter uses,
 * filling title, term, annual rate with % and amount with 元. Each field is written only when its
 * guard value is non-blank, so otherwise a recycled row keeps its older text, and the record is
 * stored on the row under a keyed tag.
 */
package com.alvotro.app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvotro.app.R;
import com.alvotro.app.entity.TransferInvestRecord;
import com.alvotro.app.utils.FormatUtil;

public class TransferRecordAdapter extends BaseListAdapter<TransferInvestRecord>{
	
	public TransferRecordAdapter(Activity activity) {
		super(activity);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TransferRecordHolder holder;
		TransferInvestRecord transferInvestRecord=null;
		// An empty list leaves the record null, and the row is returned unbound.
		if(items.size()>0){
			transferInvestRecord=items.get(position);
		}
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.tansfer_investment_record_list_item, null);
			holder = new TransferRecordHolder(this);
			// 标题
			holder.title = (TextView)convertView.findViewById(R.id.tv_transfer_record_item_title);
			// 期限
			holder.dateCount = (TextView)convertView.findViewById(R.id.tv_transfer_record_item_date);
			// 金额
			holder.amount = (TextView)convertView.findViewById(R.id.tv_transfer_record_item_amount);
			//年利率
			holder.apr = (TextView)convertView.findViewById(R.id.tv_transfer_record_item_apr);
			
			convertView.setTag(holder);
		} else {
			holder = (TransferRecordHolder) convertView.getTag();
		}
		if(transferInvestRecord!=null){
			if(!FormatUtil.isBlank(transferInvestRecord.getDateCount())){
				holder.dateCount.setText(transferInvestRecord.getDateCount());
			}
			
			if(!FormatUtil.isBlank(transferInvestRecord.getTitle()))
				holder.title.setText(transferInvestRecord.getTitle());
			
			if(!FormatUtil.isBlank(transferInvestRecord.getDateCount())){
				holder.apr.setText(transferInvestRecord.getApr()+"%");
			}
			
			if(!FormatUtil.isBlank(transferInvestRecord.getDateCount())){
				
				holder.amount.setText(transferInvestRecord.getInvestAmount()+"元");
			}
			
			// Stores the record under a keyed tag, beside the holder tag set at inflation.
			convertView.setTag(2131492904, transferInvestRecord);
		}
		
		return convertView;
	}

}
