/*
 * Supplies MonthRecordAdapter with each month's time and withdrawals, one line per withdrawal.
 */
package com.alvotro.app.adapter;

import android.content.Context;

import com.alvotro.app.entity.WithdrawList;

import java.util.List;

/**
 * Withdrawal records by month, with the fee; result "1" is a withdrawal that went through, "0" one
 * that failed.
 */
public class WithdrawListAdapter extends MonthRecordAdapter<WithdrawList.ReturnDataBean, WithdrawList.ReturnDataBean.DataBean> {

	public WithdrawListAdapter(Context context) {
		super(context);
	}

	@Override
	protected String getMonth(WithdrawList.ReturnDataBean month) {
		return month.getTime();
	}

	@Override
	protected List<WithdrawList.ReturnDataBean.DataBean> getRecords(WithdrawList.ReturnDataBean month) {
		return month.getData();
	}

	@Override
	protected String[] getTexts(WithdrawList.ReturnDataBean.DataBean record) {
		// The fee goes into the title: poundage 2 and sum 500 give "提现(手续费2元)" and "500元". Any
		// result other than "1" reads as failed.
		return new String[] { "提现(手续费" + record.getPoundage() + "元)", record.getApplyTime(), record.getSum() + "元",
				"1".equals(record.getResult()) ? "提现成功" : "提现失败" };
	}
}
