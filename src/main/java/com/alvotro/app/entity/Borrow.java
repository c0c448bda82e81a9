/*
 * Holds one borrowing listing as twenty-four String properties covering its amount, rate, status,
 * title, type, term, timing, investment counts and tender limits. Every getter returns the stored
 * field and every setter overwrites it, with no parsing, defaults or checks, so null and blank
 * values pass straight through. Because all values are text, numeric and time fields must be
 * parsed by whoever reads them. The class implements Serializable without declaring a
 * serialVersionUID, so the runtime derives one from the class shape, and adding or removing fields
 * changes it.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class Borrow implements Serializable {
	/**
	 * The rate is text as received; callers format or parse it themselves.
	 */
	private String annualRate;
	private String borrowAmt;
	private String borrowStatus;
	private String borrowTitle;
	private String borrowType;
	private String borrowWay;
	private String deadline;
	private String fullTenderTime;
	private String guaName;
	private String id;
	/**
	 * investCount and investNum are two separate fields; setting one leaves the other unchanged.
	 */
	private String investCount;
	private String investNum;
	private String isDayThe;
	/**
	 * maxTenderedSum and minTenderedSum are independent strings; nothing here enforces that the
	 * minimum is not above the maximum.
	 */
	private String maxTenderedSum;
	private String minTenderedSum;
	private String paymentMode;
	private String productType;
	private String raiseTerm;
	/**
	 * remainTime and remainingDate are separate values with no link kept between them, so updating
	 * one does not refresh the other.
	 */
	private String remainTime;
	private String remainingDate;
	private String rewardRatio;
	private String schedules;
	/**
	 * tenderTime and tenderTimer are distinct fields despite the near-identical names; mixing up
	 * their accessors compiles without any warning.
	 */
	private String tenderTime;
	private String tenderTimer;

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

	public String getBorrowType() {
		return borrowType;
	}

	public String getBorrowWay() {
		return borrowWay;
	}

	public String getDeadline() {
		return deadline;
	}

	public String getFullTenderTime() {
		return fullTenderTime;
	}

	public String getGuaName() {
		return guaName;
	}

	public String getId() {
		return id;
	}

	public String getInvestCount() {
		return investCount;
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

	public String getMinTenderedSum() {
		return minTenderedSum;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public String getProductType() {
		return productType;
	}

	public String getRaiseTerm() {
		return raiseTerm;
	}

	public String getRemainTime() {
		return remainTime;
	}

	public String getRemainingDate() {
		return remainingDate;
	}

	public String getRewardRatio() {
		return rewardRatio;
	}

	public String getSchedules() {
		return schedules;
	}

	public String getTenderTime() {
		return tenderTime;
	}

	public String getTenderTimer() {
		return tenderTimer;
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

	public void setBorrowType(String borrowType) {
		this.borrowType = borrowType;
	}

	public void setBorrowWay(String borrowWay) {
		this.borrowWay = borrowWay;
	}

	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}

	public void setFullTenderTime(String fullTenderTime) {
		this.fullTenderTime = fullTenderTime;
	}

	public void setGuaName(String guaName) {
		this.guaName = guaName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInvestCount(String investCount) {
		this.investCount = investCount;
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

	public void setMinTenderedSum(String minTenderedSum) {
		this.minTenderedSum = minTenderedSum;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public void setRaiseTerm(String raiseTerm) {
		this.raiseTerm = raiseTerm;
	}

	public void setRemainTime(String remainTime) {
		this.remainTime = remainTime;
	}

	public void setRemainingDate(String remainingDate) {
		this.remainingDate = remainingDate;
	}

	public void setRewardRatio(String rewardRatio) {
		this.rewardRatio = rewardRatio;
	}

	public void setSchedules(String schedules) {
		this.schedules = schedules;
	}

	public void setTenderTime(String tenderTime) {
		this.tenderTime = tenderTime;
	}

	public void setTenderTimer(String tenderTimer) {
		this.tenderTimer = tenderTimer;
	}

}
