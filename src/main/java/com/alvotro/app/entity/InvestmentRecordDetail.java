/*
 * Holds one detailed record as text fields covering amounts, rates, interest, dates, periods and
 * several status values, all written and read through public accessors. Fields, getters and
 * setters each appear in the same alphabetical order, with every getter before every setter. The
 * class keeps no invariant between fields: a status, a date and an amount sit side by side with no
 * check that they agree, and each starts as null.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class InvestmentRecordDetail implements Serializable {
     /**
      * Because every field is a String, the class is serializable with no extra code. Dates such
      * as repayDate and remainingDate keep whatever text form the setter received, so parsing and
      * comparing them is up to the caller.
      */
     private String agiledate;
     private String annualRate;
     private String applyReward;
     private String borrowId;
     private String borrowStatus;
     private String borrowTitle;
     private String borrowType;
     private String borrowWay;
     private String deadline;
     private String exrecieved;
     private String hasDeadline;
     private String hasSum;
     private String hdId;
     private String holdPrincipal;
     private String interest;
     private String interestAmonut;
     private String investAmount;
     private String investId;
     private String investTime;
     private String isDayThe;
     private String isRedeemDate;
     private String matchStatus;
     private String paymentMode;
     private String productType;
     private String realAmount;
     private String recievedSum;
     private String redeemStatus;
     private String remainingDate;
     private String repayDate;
     private String repayPeriod;
     private String repayStatus;
     private String rewardAmt;
     private String vipRate;
     
	/**
	 * Every getter returns its field as stored, with no default applied. A partly filled record
	 * returns null for the rest: if only investId was set, getRepayDate() returns null.
	 */
	public String getAgiledate() {
		return agiledate;
	}
	public String getAnnualRate() {
		return annualRate;
	}
	public String getApplyReward() {
		return applyReward;
	}
	public String getBorrowId() {
		return borrowId;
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
	public String getExrecieved() {
		return exrecieved;
	}
	public String getHasDeadline() {
		return hasDeadline;
	}
	public String getHasSum() {
		return hasSum;
	}
	public String getHdId() {
		return hdId;
	}
	public String getHoldPrincipal() {
		return holdPrincipal;
	}
	public String getInterest() {
		return interest;
	}
	/**
	 * Bean property names come straight from the accessor names as spelled here, so
	 * getInterestAmonut exposes interestAmonut. Renaming either the field or the method changes
	 * the name that a name-based mapping sees.
	 */
	public String getInterestAmonut() {
		return interestAmonut;
	}
	public String getInvestAmount() {
		return investAmount;
	}
	public String getInvestId() {
		return investId;
	}
	public String getInvestTime() {
		return investTime;
	}
	public String getIsDayThe() {
		return isDayThe;
	}
	public String getIsRedeemDate() {
		return isRedeemDate;
	}
	public String getMatchStatus() {
		return matchStatus;
	}
	public String getPaymentMode() {
		return paymentMode;
	}
	public String getProductType() {
		return productType;
	}
	/**
	 * realAmount, investAmount, holdPrincipal and hasSum are separate strings. None is computed
	 * from another here, so keeping them consistent falls to the code that sets them.
	 */
	public String getRealAmount() {
		return realAmount;
	}
	public String getRecievedSum() {
		return recievedSum;
	}
	public String getRedeemStatus() {
		return redeemStatus;
	}
	public String getRemainingDate() {
		return remainingDate;
	}
	public String getRepayDate() {
		return repayDate;
	}
	public String getRepayPeriod() {
		return repayPeriod;
	}
	public String getRepayStatus() {
		return repayStatus;
	}
	public String getRewardAmt() {
		return rewardAmt;
	}
	public String getVipRate() {
		return vipRate;
	}
	/**
	 * Setters accept null or empty text and simply replace the stored value. Setting a field twice
	 * keeps the later value.
	 */
	public void setAgiledate(String agiledate) {
		this.agiledate = agiledate;
	}
	public void setAnnualRate(String annualRate) {
		this.annualRate = annualRate;
	}
	public void setApplyReward(String applyReward) {
		this.applyReward = applyReward;
	}
	public void setBorrowId(String borrowId) {
		this.borrowId = borrowId;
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
	public void setExrecieved(String exrecieved) {
		this.exrecieved = exrecieved;
	}
	public void setHasDeadline(String hasDeadline) {
		this.hasDeadline = hasDeadline;
	}
	public void setHasSum(String hasSum) {
		this.hasSum = hasSum;
	}
	public void setHdId(String hdId) {
		this.hdId = hdId;
	}
	public void setHoldPrincipal(String holdPrincipal) {
		this.holdPrincipal = holdPrincipal;
	}
	public void setInterest(String interest) {
		this.interest = interest;
	}
	public void setInterestAmonut(String interestAmonut) {
		this.interestAmonut = interestAmonut;
	}
	public void setInvestAmount(String investAmount) {
		this.investAmount = investAmount;
	}
	public void setInvestId(String investId) {
		this.investId = investId;
	}
	public void setInvestTime(String investTime) {
		this.investTime = investTime;
	}
	public void setIsDayThe(String isDayThe) {
		this.isDayThe = isDayThe;
	}
	public void setIsRedeemDate(String isRedeemDate) {
		this.isRedeemDate = isRedeemDate;
	}
	/**
	 * The status fields, matchStatus, redeemStatus, repayStatus and borrowStatus, are independent
	 * strings. This class does not tie them into any sequence of states or enforce any transition
	 * between them.
	 */
	public void setMatchStatus(String matchStatus) {
		this.matchStatus = matchStatus;
	}
	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public void setRealAmount(String realAmount) {
		this.realAmount = realAmount;
	}
	public void setRecievedSum(String recievedSum) {
		this.recievedSum = recievedSum;
	}
	public void setRedeemStatus(String redeemStatus) {
		this.redeemStatus = redeemStatus;
	}
	public void setRemainingDate(String remainingDate) {
		this.remainingDate = remainingDate;
	}
	public void setRepayDate(String repayDate) {
		this.repayDate = repayDate;
	}
	public void setRepayPeriod(String repayPeriod) {
		this.repayPeriod = repayPeriod;
	}
	public void setRepayStatus(String repayStatus) {
		this.repayStatus = repayStatus;
	}
	public void setRewardAmt(String rewardAmt) {
		this.rewardAmt = rewardAmt;
	}
	/**
	 * vipRate is the last accessor pair. Because equals and hashCode are inherited from Object,
	 * two details holding identical text still compare unequal and can hash differently.
	 */
	public void setVipRate(String vipRate) {
		this.vipRate = vipRate;
	}
     
}
