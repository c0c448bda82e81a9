/*
 * Holds twenty-two text values for one pool record, each read and replaced through its own getter
 * and setter, with no logic linking them. Nothing here computes, converts or checks a value, so
 * whatever fills the fields decides their format. The class implements Serializable, so Java
 * serialization can write a filled instance out and read it back whole.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and bytes written under the old shape then fail to
 * deserialize with InvalidClassException.
 */
public class PoolBallDetail implements Serializable{
    /**
     * Every field starts null and stays null until its setter runs. Amounts, counts and rates such
     * as annualRate, minTenderedSum or totalLeagueNum are kept as text, so any arithmetic needs a
     * parse first, and a null or non-numeric value makes that parse throw.
     */
    private String addInterestUsed;
    private String annualRate;
    private String bonusUsed;
    private String borrowCount;
    private String borrowStatus;
    private String borrowTitle;
    private String closePeriod;
    private String dphone;
    private String dprize;
    /**
     * id is a String, so comparing two records by id needs equals, not ==.
     */
    private String id;
    private String minTenderedSum;
    private String periodType;
    private String poolBallType;
    /**
     * remainingDate is plain text; nothing here parses it or checks its range.
     */
    private String remainingDate;
    private String residueInvest;
    private String showAddRate;
    private String totalInterest;
    private String totalInvestAmount;
    private String totalLeagueNum;
    private String voucherUsed;
    private String xphone;
    private String xprize;

    /**
     * Each getter returns its field as it is, including null when the matching setter was never
     * called.
     */
    public String getAddInterestUsed() {
        return addInterestUsed;
    }

    public String getAnnualRate() {
        return annualRate;
    }

    public String getBonusUsed() {
        return bonusUsed;
    }

    public String getBorrowCount() {
        return borrowCount;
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

    public String getDphone() {
        return dphone;
    }

    public String getDprize() {
        return dprize;
    }

    public String getId() {
        return id;
    }

    public String getMinTenderedSum() {
        return minTenderedSum;
    }

    public String getPeriodType() {
        return periodType;
    }

    public String getPoolBallType() {
        return poolBallType;
    }

    public String getRemainingDate() {
        return remainingDate;
    }

    public String getResidueInvest() {
        return residueInvest;
    }

    public String getShowAddRate() {
        return showAddRate;
    }

    public String getTotalInterest() {
        return totalInterest;
    }

    public String getTotalInvestAmount() {
        return totalInvestAmount;
    }

    public String getTotalLeagueNum() {
        return totalLeagueNum;
    }

    public String getVoucherUsed() {
        return voucherUsed;
    }

    public String getXphone() {
        return xphone;
    }

    public String getXprize() {
        return xprize;
    }

    /**
     * Each setter replaces one field with no check, so null, empty or malformed text is kept and
     * only surfaces where the value is used.
     */
    public void setAddInterestUsed(String addInterestUsed) {
        this.addInterestUsed = addInterestUsed;
    }

    public void setAnnualRate(String annualRate) {
        this.annualRate = annualRate;
    }

    public void setBonusUsed(String bonusUsed) {
        this.bonusUsed = bonusUsed;
    }

    public void setBorrowCount(String borrowCount) {
        this.borrowCount = borrowCount;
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

    public void setDphone(String dphone) {
        this.dphone = dphone;
    }

    public void setDprize(String dprize) {
        this.dprize = dprize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMinTenderedSum(String minTenderedSum) {
        this.minTenderedSum = minTenderedSum;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    public void setPoolBallType(String poolBallType) {
        this.poolBallType = poolBallType;
    }

    public void setRemainingDate(String remainingDate) {
        this.remainingDate = remainingDate;
    }

    public void setResidueInvest(String residueInvest) {
        this.residueInvest = residueInvest;
    }

    public void setShowAddRate(String showAddRate) {
        this.showAddRate = showAddRate;
    }

    public void setTotalInterest(String totalInterest) {
        this.totalInterest = totalInterest;
    }

    public void setTotalInvestAmount(String totalInvestAmount) {
        this.totalInvestAmount = totalInvestAmount;
    }

    public void setTotalLeagueNum(String totalLeagueNum) {
        this.totalLeagueNum = totalLeagueNum;
    }

    public void setVoucherUsed(String voucherUsed) {
        this.voucherUsed = voucherUsed;
    }

    public void setXphone(String xphone) {
        this.xphone = xphone;
    }

    public void setXprize(String xprize) {
        this.xprize = xprize;
    }
}
