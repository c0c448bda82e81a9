/*
 * Holds twenty-eight string fields for one borrow entry, each exposed through a getter that
 * returns it and a setter that replaces it. It contains every field of NewBorrow plus ten more:
 * borrowType, fullTenderTime, guaName, investCount, minTenderedSum, raiseTerm, remainingDate,
 * rewardRatio, tenderTimer and userId. Accessors are listed alphabetically, and nothing links one
 * field to another. Values whose names suggest a relation, such as the min and max sums, are never
 * checked against each other. Every field starts null and stays text, so callers parse numbers and
 * times themselves.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * Java serialization works because all fields are String; no equals, hashCode or toString is
 * defined, so identity comparison and the default Object output apply.
 */
public class NewBorrowList implements Serializable {
    private String annualRate;
    private String borrowAmt;
    private String borrowStatus;
    private String borrowTitle;
    private String borrowType;
    private String borrowWay;
    private String businessType;
    private String deadline;
    /**
     * Separate from tenderTime and tenderTimer; the three are independent strings, and setting one
     * never touches the others.
     */
    private String fullTenderTime;
    private String guaName;
    private String id;
    private String interest;
    /**
     * Independent of investNum; nothing here keeps the two counts in step.
     */
    private String investCount;
    private String investNum;
    private String isDayThe;
    private String maxTenderedSum;
    /**
     * Paired by name with maxTenderedSum but not compared to it: a min of "500" and a max of "100"
     * are both stored without complaint.
     */
    private String minTenderedSum;
    private String paymentMode;
    private String productType;
    /**
     * Stored as text with no unit fixed by this class.
     */
    private String raiseTerm;
    private String remainTime;
    /**
     * Separate from remainTime; both are free text, and neither is derived from the other or from
     * deadline.
     */
    private String remainingDate;
    /**
     * Kept as text, so a value is stored exactly as the setter receives it in whatever format that
     * is; parse before any arithmetic.
     */
    private String rewardRatio;
    private String schedules;
    private String special;
    private String tenderTime;
    /**
     * Differs from tenderTime by one letter; the two are separate fields with separate accessors,
     * so setting the wrong one leaves the other null.
     */
    private String tenderTimer;
    /**
     * Plain string identifier; nothing here ties it to id, which is a separate field.
     */
    private String userId;

    public String getAnnualRate() {
        return this.annualRate;
    }

    public String getBorrowAmt() {
        return this.borrowAmt;
    }

    public String getBorrowStatus() {
        return this.borrowStatus;
    }

    public String getBorrowTitle() {
        return this.borrowTitle;
    }

    public String getBorrowType() {
        return this.borrowType;
    }

    public String getBorrowWay() {
        return this.borrowWay;
    }

    public String getBusinessType() {
        return this.businessType;
    }

    public String getDeadline() {
        return this.deadline;
    }

    public String getFullTenderTime() {
        return this.fullTenderTime;
    }

    public String getGuaName() {
        return this.guaName;
    }

    public String getId() {
        return this.id;
    }

    public String getInterest() {
        return this.interest;
    }

    public String getInvestCount() {
        return this.investCount;
    }

    public String getInvestNum() {
        return this.investNum;
    }

    public String getIsDayThe() {
        return this.isDayThe;
    }

    public String getMaxTenderedSum() {
        return this.maxTenderedSum;
    }

    public String getMinTenderedSum() {
        return this.minTenderedSum;
    }

    public String getPaymentMode() {
        return this.paymentMode;
    }

    public String getProductType() {
        return this.productType;
    }

    public String getRaiseTerm() {
        return this.raiseTerm;
    }

    public String getRemainTime() {
        return this.remainTime;
    }

    public String getRemainingDate() {
        return this.remainingDate;
    }

    public String getRewardRatio() {
        return this.rewardRatio;
    }

    public String getSchedules() {
        return this.schedules;
    }

    public String getSpecial() {
        return this.special;
    }

    public String getTenderTime() {
        return this.tenderTime;
    }

    public String getTenderTimer() {
        return this.tenderTimer;
    }

    public String getUserId() {
        return this.userId;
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

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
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

    public void setInterest(String interest) {
        this.interest = interest;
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

    public void setSpecial(String special) {
        this.special = special;
    }

    public void setTenderTime(String tenderTime) {
        this.tenderTime = tenderTime;
    }

    public void setTenderTimer(String tenderTimer) {
        this.tenderTimer = tenderTimer;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
