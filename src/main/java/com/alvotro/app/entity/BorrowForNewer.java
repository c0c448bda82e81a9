/*
 * Holds one borrow record as nineteen String properties, a subset of the listing fields plus
 * businessType, interest, special and userid. Accessors store and return values unchanged with no
 * checks, so nulls and blanks pass through. It is a separate type from Borrow and BorrowDetail
 * even where property names match, so converting between them is done field by field.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class BorrowForNewer implements Serializable {
	private String annualRate;
	private String borrowAmt;
	private String borrowStatus;
	private String borrowTitle;
	private String borrowWay;
	private String businessType;
	private String deadline;
	private String id;
	private String interest;
	private String investNum;
	private String isDayThe;
	/**
	 * Only the maximum tender sum is kept; this type has no minimum field, unlike Borrow and
	 * BorrowDetail.
	 */
	private String maxTenderedSum;
	private String paymentMode;
	private String productType;
	private String remainTime;
	private String schedules;
	private String special;
	private String tenderTime;
	/**
	 * userid is spelled in lower case, so its accessors are getUserid and setUserid; code looking
	 * for getUserId will not find them.
	 */
	private String userid;
	
	public String getAnnualRate() {
		return annualRate;
	}
	public String getBorrowAmt() {
		return borrowAmt;
	}
	public String getBorrowStatus() {
		return borrowStatus;
	}
	public String getBorrowTitle() {
		return borrowTitle;
	}
	public String getBorrowWay() {
		return borrowWay;
	}
	public String getBusinessType() {
		return businessType;
	}
	public String getDeadline() {
		return deadline;
	}
	public String getId() {
		return id;
	}
	public String getInterest() {
		return interest;
	}
	public String getInvestNum() {
		return investNum;
	}
	public String getIsDayThe() {
		return isDayThe;
	}
	public String getMaxTenderedSum() {
		return maxTenderedSum;
	}
	public String getPaymentMode() {
		return paymentMode;
	}
	public String getProductType() {
		return productType;
	}
	public String getRemainTime() {
		return remainTime;
	}
	public String getSchedules() {
		return schedules;
	}
	public String getSpecial() {
		return special;
	}
	public String getTenderTime() {
		return tenderTime;
	}
	public String getUserid() {
		return userid;
	}
	public void setAnnualRate(String annualRate) {
		this.annualRate = annualRate;
	}
	public void setBorrowAmt(String borrowAmt) {
		this.borrowAmt = borrowAmt;
	}
	public void setBorrowStatus(String borrowStatus) {
		this.borrowStatus = borrowStatus;
	}
	public void setBorrowTitle(String borrowTitle) {
		this.borrowTitle = borrowTitle;
	}
	public void setBorrowWay(String borrowWay) {
		this.borrowWay = borrowWay;
	}
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setInterest(String interest) {
		this.interest = interest;
	}
	public void setInvestNum(String investNum) {
		this.investNum = investNum;
	}
	public void setIsDayThe(String isDayThe) {
		this.isDayThe = isDayThe;
	}
	public void setMaxTenderedSum(String maxTenderedSum) {
		this.maxTenderedSum = maxTenderedSum;
	}
	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public void setRemainTime(String remainTime) {
		this.remainTime = remainTime;
	}
	public void setSchedules(String schedules) {
		this.schedules = schedules;
	}
	public void setSpecial(String special) {
		this.special = special;
	}
	public void setTenderTime(String tenderTime) {
		this.tenderTime = tenderTime;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
}
