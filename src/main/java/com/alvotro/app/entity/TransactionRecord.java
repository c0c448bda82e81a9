/*
 * Holds ten string fields for one record with plain getters and setters. Four amount strings whose
 * names start with format sit alongside fundMode, handleSum, usableSum and the record's time and
 * remark, and nothing here computes one from another.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

//收支记录
public class TransactionRecord implements Serializable{
	/**
	 * The four format fields are independent strings. Nothing here makes sure only one is filled
	 * per record or that any of them matches handleSum.
	 */
	private String formatFreezeAmount;//退出
	private String formatInAmount;//投资
	private String formatOutAmount;//收益
	private String formatUnfreezeAmount;//回款
	private String fundMode;
	private String handleSum;
	private String id;
	private String recordTime;
	private String remark;
	/**
	 * usableSum is text like the rest, so a running balance across records needs each value
	 * parsed, and a null entry makes that parse fail.
	 */
	private String usableSum;
	public String getFormatFreezeAmount() {
		return formatFreezeAmount;
	}
	public String getFormatInAmount() {
		return formatInAmount;
	}
	public String getFormatOutAmount() {
		return formatOutAmount;
	}
	public String getFormatUnfreezeAmount() {
		return formatUnfreezeAmount;
	}
	public String getFundMode() {
		return fundMode;
	}
	public String getHandleSum() {
		return handleSum;
	}
	public String getId() {
		return id;
	}
	public String getRecordTime() {
		return recordTime;
	}
	public String getRemark() {
		return remark;
	}
	public String getUsableSum() {
		return usableSum;
	}
	public void setFormatFreezeAmount(String formatFreezeAmount) {
		this.formatFreezeAmount = formatFreezeAmount;
	}
	public void setFormatInAmount(String formatInAmount) {
		this.formatInAmount = formatInAmount;
	}
	public void setFormatOutAmount(String formatOutAmount) {
		this.formatOutAmount = formatOutAmount;
	}
	public void setFormatUnfreezeAmount(String formatUnfreezeAmount) {
		this.formatUnfreezeAmount = formatUnfreezeAmount;
	}
	public void setFundMode(String fundMode) {
		this.fundMode = fundMode;
	}
	public void setHandleSum(String handleSum) {
		this.handleSum = handleSum;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setRecordTime(String recordTime) {
		this.recordTime = recordTime;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setUsableSum(String usableSum) {
		this.usableSum = usableSum;
	}
}
