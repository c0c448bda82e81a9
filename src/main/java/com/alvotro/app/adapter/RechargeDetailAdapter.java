/*
 * Supplies MonthRecordAdapter with each month's time and records, and four texts per recharge.
 */
package com.alvotro.app.adapter;

import android.content.Context;

import com.alvotro.app.entity.RechargeList;

import java.util.List;

/**
 * Recharge records by month; result "1" is a recharge that went through, "0" one that failed.
 */
public class RechargeDetailAdapter extends MonthRecordAdapter<RechargeList.ReturnDataBean, RechargeList.ReturnDataBean.DataBean> {

	public RechargeDetailAdapter(Context context) {
		super(context);
	}

	@Override
	protected String getMonth(RechargeList.ReturnDataBean month) {
		return month.getTime();
	}

	@Override
	protected List<RechargeList.ReturnDataBean.DataBean> getRecords(RechargeList.ReturnDataBean month) {
		return month.getData();
	}

	@Override
	protected String[] getTexts(RechargeList.ReturnDataBean.DataBean record) {
		// Order is title, time, amount, state. E.g. money 100 with result "1" gives "100元" and
		// "充值成功", while any result but "1", null included, gives "充值失败".
		return new String[] { record.getBankName(), record.getRechargeTime(), record.getRechargeMoney() + "元",
				"1".equals(record.getResult()) ? "充值成功" : "充值失败" };
	}
}
