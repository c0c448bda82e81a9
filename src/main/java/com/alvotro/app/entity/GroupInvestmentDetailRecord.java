/*
 * Holds one record of eighteen String properties, each with a getter that returns the field and a
 * setter that overwrites it. Amounts, ratios, rates, period counts and times all stay as text, so
 * a sum such as realAmount plus bonusAmt must be parsed before adding; joining the strings instead
 * gives "100" + "5" = "1005". Nothing links the fields: setting one never updates another.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * Serializable with only String fields, so Java serialization can write the whole object without
 * custom code.
 */
public class GroupInvestmentDetailRecord  implements Serializable{
	
	private String addAmt;
	private String addRatio;
	private String annualRate;
	private String ballBorrowId;
	private String bonusAmt;
	private String borrowTitle;
	private String exitDate;
	/**
	 * The period fields are independent strings; any arithmetic between them, such as 12 minus 3
	 * giving 9, must parse each one first, and Integer.parseInt on a null or non-numeric value
	 * throws NumberFormatException.
	 */
	private String hasClosePeriod;
	private String hasPeriod;
	private String income;
	private String investFinishTime;
	private String investTime;
	private String leaveTime;
	private String poolBallType;
	private String realAmount;
	private String residualClosePeriod;
	private String totalInterest;
	private String voucherAmt;
	/**
	 * Getters hand back the stored String as is; a field never set returns null, so display code
	 * must handle null before formatting.
	 */
	public String getAddAmt() {
		return addAmt;
	}
	public String getAddRatio() {
		return addRatio;
	}
	public String getAnnualRate() {
		return annualRate;
	}
	public String getBallBorrowId() {
		return ballBorrowId;
	}
	public String getBonusAmt() {
		return bonusAmt;
	}
	public String getBorrowTitle() {
		return borrowTitle;
	}
	public String getExitDate() {
		return exitDate;
	}
	public String getHasClosePeriod() {
		return hasClosePeriod;
	}
	public String getHasPeriod() {
		return hasPeriod;
	}
	public String getIncome() {
		return income;
	}
	public String getInvestFinishTime() {
		return investFinishTime;
	}
	public String getInvestTime() {
		return investTime;
	}
	public String getLeaveTime() {
		return leaveTime;
	}
	public String getPoolBallType() {
		return poolBallType;
	}
	public String getRealAmount() {
		return realAmount;
	}
	public String getResidualClosePeriod() {
		return residualClosePeriod;
	}
	public String getTotalInterest() {
		return totalInterest;
	}
	public String getVoucherAmt() {
		return voucherAmt;
	}
	public void setAddAmt(String addAmt) {
		this.addAmt = addAmt;
	}
	public void setAddRatio(String addRatio) {
		this.addRatio = addRatio;
	}
	public void setAnnualRate(String annualRate) {
		this.annualRate = annualRate;
	}
	public void setBallBorrowId(String ballBorrowId) {
		this.ballBorrowId = ballBorrowId;
	}
	public void setBonusAmt(String bonusAmt) {
		this.bonusAmt = bonusAmt;
	}
	public void setBorrowTitle(String borrowTitle) {
		this.borrowTitle = borrowTitle;
	}
	public void setExitDate(String exitDate) {
		this.exitDate = exitDate;
	}
	public void setHasClosePeriod(String hasClosePeriod) {
		this.hasClosePeriod = hasClosePeriod;
	}
	public void setHasPeriod(String hasPeriod) {
		this.hasPeriod = hasPeriod;
	}
	public void setIncome(String income) {
		this.income = income;
	}
	public void setInvestFinishTime(String investFinishTime) {
		this.investFinishTime = investFinishTime;
	}
	public void setInvestTime(String investTime) {
		this.investTime = investTime;
	}
	public void setLeaveTime(String leaveTime) {
		this.leaveTime = leaveTime;
	}
	public void setPoolBallType(String poolBallType) {
		this.poolBallType = poolBallType;
	}
	public void setRealAmount(String realAmount) {
		this.realAmount = realAmount;
	}
	public void setResidualClosePeriod(String residualClosePeriod) {
		this.residualClosePeriod = residualClosePeriod;
	}
	public void setTotalInterest(String totalInterest) {
		this.totalInterest = totalInterest;
	}
	public void setVoucherAmt(String voucherAmt) {
		this.voucherAmt = voucherAmt;
	}
	
	
}
