/*
 * Holds the detail of one entry as fourteen String properties with plain getters and setters. The
 * trailing notes on some fields give units, but the class enforces none of them and stores
 * whatever text it is given, including null.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class GroupDetail implements Serializable {
	private String annualRate;
	private String borrowAmount;
	private String borrowStatus;
	private String borrowTitle;
	
	private String deadline;//项目期限(月)
	private String fullTenderTime;
	private String id;
	private String income;
	/**
	 * A minimum and a total are both kept as text, so checking that an entered amount is at least
	 * investAmount or at most origBorrowAmount needs both parsed first; compared as strings,
	 * "1000" ranks below "200".
	 */
	private String investAmount;//最低投资金额(元)
	private String isReinvest;
	
	private String origBorrowAmount;//总投资金额(元)

	private String poolBallType;
	
	/**
	 * quitStatus and isReinvest behave as flags yet are stored as text, so any value passes the
	 * setter and callers must compare with equals against the exact expected text.
	 */
	private String quitStatus;//是否可退出(提前退场)
	private String repayDate;//投标截止日期
	public String getAnnualRate() {
		return annualRate;
	}
	public String getBorrowAmount() {
		return borrowAmount;
	}
	public String getBorrowStatus() {
		return borrowStatus;
	}
	public String getBorrowTitle() {
		return borrowTitle;
	}

	public String getDeadline() {
		return deadline;
	}
	public String getFullTenderTime() {
		return fullTenderTime;
	}
	public String getId() {
		return id;
	}
	public String getIncome() {
		return income;
	}
	public String getInvestAmount() {
		return investAmount;
	}
	public String getIsReinvest() {
		return isReinvest;
	}
	
	public String getOrigBorrowAmount() {
		return origBorrowAmount;
	}
	public String getPoolBallType() {
		return poolBallType;
	}
	public String getQuitStatus() {
		return quitStatus;
	}
	

	public String getRepayDate() {
		return repayDate;
	}
	public void setAnnualRate(String annualRate) {
		this.annualRate = annualRate;
	}

	public void setBorrowAmount(String borrowAmount) {
		this.borrowAmount = borrowAmount;
	}
	public void setBorrowStatus(String borrowStatus) {
		this.borrowStatus = borrowStatus;
	}
	public void setBorrowTitle(String borrowTitle) {
		this.borrowTitle = borrowTitle;
	}

	public void setDeadline(String deadline) {
		this.deadline = deadline;
	}
	public void setFullTenderTime(String fullTenderTime) {
		this.fullTenderTime = fullTenderTime;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setIncome(String income) {
		this.income = income;
	}
	public void setInvestAmount(String investAmount) {
		this.investAmount = investAmount;
	}
	public void setIsReinvest(String isReinvest) {
		this.isReinvest = isReinvest;
	}

	public void setOrigBorrowAmount(String origBorrowAmount) {
		this.origBorrowAmount = origBorrowAmount;
	}
	public void setPoolBallType(String poolBallType) {
		this.poolBallType = poolBallType;
	}
	public void setQuitStatus(String quitStatus) {
		this.quitStatus = quitStatus;
	}
	public void setRepayDate(String repayDate) {
		this.repayDate = repayDate;
	}

}
