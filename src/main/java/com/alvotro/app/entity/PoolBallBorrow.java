/*
 * Holds eight string fields for one borrow item, each with a plain getter and setter that store
 * and return values unchanged; nothing is parsed, validated or computed.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * Java serialization works since all fields are Strings; unset fields stay null.
 */
public class PoolBallBorrow implements Serializable {

    private String id;
    private String borrowStatus;// 状态
    private String periodType;
    /**
     * Kept apart from annualRate; nothing here adds the two, so any combined rate is left to the
     * caller after parsing both.
     */
    private String showAddRate;
    private String closePeriod;
    /**
     * Text amount, never updated by this class; it changes only when setResidueInvest is called.
     */
    private String residueInvest;
    private String totalLeagueNum;
    private String annualRate;// 利率
    public String getId() {
        return id;
    }
    public String getBorrowStatus() {
        return borrowStatus;
    }
    public String getPeriodType() {
        return periodType;
    }
    public String getShowAddRate() {
        return showAddRate;
    }
    public String getClosePeriod() {
        return closePeriod;
    }
    public String getResidueInvest() {
        return residueInvest;
    }
    public String getTotalLeagueNum() {
        return totalLeagueNum;
    }
    public String getAnnualRate() {
        return annualRate;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setBorrowStatus(String borrowStatus) {
        this.borrowStatus = borrowStatus;
    }
    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }
    public void setShowAddRate(String showAddRate) {
        this.showAddRate = showAddRate;
    }
    public void setClosePeriod(String closePeriod) {
        this.closePeriod = closePeriod;
    }
    public void setResidueInvest(String residueInvest) {
        this.residueInvest = residueInvest;
    }
    public void setTotalLeagueNum(String totalLeagueNum) {
        this.totalLeagueNum = totalLeagueNum;
    }
    public void setAnnualRate(String annualRate) {
        this.annualRate = annualRate;
    }

}
