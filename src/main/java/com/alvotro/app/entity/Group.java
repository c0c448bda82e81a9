/*
 * Holds one list entry as twelve String properties, with one getter and one setter per field and
 * no other behaviour. Rates, counts, periods and times are all text, so a value such as annualRate
 * must be parsed before it is compared or summed; comparing two values as strings orders them by
 * characters, so "10" sorts before "9". Each field is null until its setter is called.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

public class Group implements Serializable {
	
	private String annualRate;
	private String borrowStatus;
	private String borrowTitle;
	private String closePeriod;
	private String id;
	private String periodType;
	private String poolBallType;
	private String residueInvest;
	private String showAddRate;
	private String tenderTime;
	private String totalLeagueNum;
	/**
	 * Both id and userid are Strings here, whereas CreditList's RowsBean keeps id as an int, so
	 * moving an id between the two classes needs an explicit conversion.
	 */
	private String userid;
	public String getAnnualRate() {
		return annualRate;
	}
	public String getBorrowStatus() {
		return borrowStatus;
	}
	public String getBorrowTitle() {
		return borrowTitle;
	}
	public String getClosePeriod() {
		return closePeriod;
	}
	public String getId() {
		return id;
	}
	public String getPeriodType() {
		return periodType;
	}
	public String getPoolBallType() {
		return poolBallType;
	}
	public String getResidueInvest() {
		return residueInvest;
	}
	public String getShowAddRate() {
		return showAddRate;
	}
	public String getTenderTime() {
		return tenderTime;
	}
	public String getTotalLeagueNum() {
		return totalLeagueNum;
	}
	public String getUserid() {
		return userid;
	}
	public void setAnnualRate(String annualRate) {
		this.annualRate = annualRate;
	}
	public void setBorrowStatus(String borrowStatus) {
		this.borrowStatus = borrowStatus;
	}
	public void setBorrowTitle(String borrowTitle) {
		this.borrowTitle = borrowTitle;
	}
	public void setClosePeriod(String closePeriod) {
		this.closePeriod = closePeriod;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setPeriodType(String periodType) {
		this.periodType = periodType;
	}
	public void setPoolBallType(String poolBallType) {
		this.poolBallType = poolBallType;
	}
	public void setResidueInvest(String residueInvest) {
		this.residueInvest = residueInvest;
	}
	public void setShowAddRate(String showAddRate) {
		this.showAddRate = showAddRate;
	}
	public void setTenderTime(String tenderTime) {
		this.tenderTime = tenderTime;
	}
	public void setTotalLeagueNum(String totalLeagueNum) {
		this.totalLeagueNum = totalLeagueNum;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	
}
