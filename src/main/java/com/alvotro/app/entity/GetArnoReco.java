/*
 * Holds one record as six String properties, each stored and returned as is, with no parsing of
 * the sum or the date text and no check on detailType or wType values.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class GetArnoReco implements Serializable {
/*	{"returnCode":"0","returnData":{"borrowTitle":"","handleSum":"10.0","changeTime":"2016-03-09","remark":"余额变动：活动余额 -","wType":"0","detailType":"2"}}*/
	private String borrowTitle;
	private String changeTime;
	private String detailType;
	private String handleSum;
	private String remark;
	private String wType;
	public String getBorrowTitle() {
		return borrowTitle;
	}
	public String getChangeTime() {
		return changeTime;
	}
	public String getDetailType() {
		return detailType;
	}
	public String getHandleSum() {
		return handleSum;
	}
	public String getRemark() {
		return remark;
	}
	/**
	 * Named getwType with a lowercase w so that JavaBeans introspection derives the property name
	 * wType, matching the field; getWType would yield WType, because decapitalizing leaves a name
	 * alone when its first two letters are both upper case.
	 */
	public String getwType() {
		return wType;
	}
	public void setBorrowTitle(String borrowTitle) {
		this.borrowTitle = borrowTitle;
	}
	public void setChangeTime(String changeTime) {
		this.changeTime = changeTime;
	}
	public void setDetailType(String detailType) {
		this.detailType = detailType;
	}
	public void setHandleSum(String handleSum) {
		this.handleSum = handleSum;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setwType(String wType) {
		this.wType = wType;
	}
	
}
