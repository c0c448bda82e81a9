/*
 * Holds the full detail of one borrow as twenty-seven String properties, adding interest, invested
 * amount, lock start time, VIP rate and the addUsed, bonusUsed and voucherUsed values to the
 * listing fields. Each accessor reads or overwrites its field directly with no conversion or
 * check, so nulls and blanks are stored as given. It shares many property names with Borrow but
 * has no type relation to it, so values move between the two only by copying field by field.
 * Serializable is implemented without a declared serialVersionUID, so changing the field set
 * changes the derived one.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class BorrowDetail implements Serializable {
	/**
	 * addUsed, bonusUsed and voucherUsed are independent strings; nothing here ties them to each
	 * other or to investAmt.
	 */
	private String addUsed;
	/**
	 * annualRate and vipRate are separate fields; no combined rate is computed here, so any total
	 * must be worked out by the caller.
	 */
	private String annualRate;
	private String bonusUsed;
	private String borrowAmt;
	private String borrowStatus;
	private String borrowTitle;
	private String borrowType;
	private String borrowWay;
	private String coName;
	private String deadline;
	private String guaName;
	private String id;
	/**
	 * interest is stored as received, not derived from borrowAmt, annualRate or deadline, so it
	 * can disagree with them if they are set separately.
	 */
	private String interest;
	private String investAmt;
	private String isDayThe;
	private String lockStaTime;
	/**
	 * As in Borrow, the tender limits are unchecked text, so a minimum above the maximum is
	 * accepted.
	 */
	private String maxTenderedSum;
	private String minTenderedSum;
	private String paymentMode;
	private String productType;
	private String raiseTerm;
	private String remainingDate;
	private String schedules;
	/**
	 * special is a String, not a boolean; callers test its text.
	 */
	private String special;
	private String tenderTime;
	private String vipRate;
	private String voucherUsed;
	public String getAddUsed() {
		return addUsed;
	}
	public String getAnnualRate() {
		return annualRate;
	}
	public String getBonusUsed() {
		return bonusUsed;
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
	public String getCoName() {
		return coName;
	}
	public String getDeadline() {
		return deadline;
	}
	public String getGuaName() {
		return guaName;
	}
	public String getId() {
		return id;
	}
	public String getInterest() {
		return interest;
	}
	public String getInvestAmt() {
		return investAmt;
	}
	public String getIsDayThe() {
		return isDayThe;
	}
	public String getLockStaTime() {
		return lockStaTime;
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
	public String getRemainingDate() {
		return remainingDate;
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
	public String getVipRate() {
		return vipRate;
	}
	public String getVoucherUsed() {
		return voucherUsed;
	}
	public void setAddUsed(String addUsed) {
		this.addUsed = addUsed;
	}
	public void setAnnualRate(String annualRate) {
		this.annualRate = annualRate;
	}
	public void setBonusUsed(String bonusUsed) {
		this.bonusUsed = bonusUsed;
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
	public void setCoName(String coName) {
		this.coName = coName;
	}
	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}
	public void setGuaName(String guaName) {
		this.guaName = guaName;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setInterest(String interest) {
		this.interest = interest;
	}
	public void setInvestAmt(String investAmt) {
		this.investAmt = investAmt;
	}
	public void setIsDayThe(String isDayThe) {
		this.isDayThe = isDayThe;
	}
	public void setLockStaTime(String lockStaTime) {
		this.lockStaTime = lockStaTime;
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
	public void setRemainingDate(String remainingDate) {
		this.remainingDate = remainingDate;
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
	public void setVipRate(String vipRate) {
		this.vipRate = vipRate;
	}
	public void setVoucherUsed(String voucherUsed) {
		this.voucherUsed = voucherUsed;
	}
	
}
