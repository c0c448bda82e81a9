/*
 * Supplies MonthRecordAdapter with each month's time and deals, and turns a deal into remark,
 * time, signed amount and balance.
 */
package com.alvotro.app.adapter;

import android.content.Context;

import com.alvotro.app.entity.NewDealRecord;
import com.alvotro.app.utils.FormatUtil;

import java.util.List;

/**
 * Fund flow by month: each deal with its remark, time, the amount in (+) or out (-) and the usable
 * balance after it.
 */
public class TransactionFlowAdapter extends MonthRecordAdapter<NewDealRecord.ReturnDataBean, NewDealRecord.ReturnDataBean.DataBean> {

	public TransactionFlowAdapter(Context context) {
		super(context);
	}

	@Override
	protected String getMonth(NewDealRecord.ReturnDataBean month) {
		return month.getTime();
	}

	@Override
	protected List<NewDealRecord.ReturnDataBean.DataBean> getRecords(NewDealRecord.ReturnDataBean month) {
		return month.getData();
	}

	@Override
	protected String[] getTexts(NewDealRecord.ReturnDataBean.DataBean record) {
		// A deal counts as income only when inAmount is present and above zero. inAmount "200"
		// gives "+" with the formatted in amount, while blank or "0" gives "-" with the formatted
		// out amount.
		boolean in = !FormatUtil.isBlank(record.getInAmount()) && Double.parseDouble(record.getInAmount()) > 0;
		String amount = in ? "+" + record.getFormatInAmount() : "-" + record.getFormatOutAmount();
		return new String[] { record.getRemark(), record.getRecordTime(), amount, "余额" + record.getFormatUsableSum() };
	}
}
