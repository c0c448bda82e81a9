/*
 * Stores eighteen string fields for one borrow record, each with a plain getter and setter and
 * nothing else. The set is NBorrow's thirteen fields plus businessType, interest, investNum,
 * maxTenderedSum and special. It matches NewHomeIndex field for field, though no conversion
 * between the two types exists here. All values stay as text and default to null, and nothing is
 * validated, trimmed or derived, so any string a setter receives comes back unchanged from its
 * getter.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * Java serialization works because all state is String; equals is not overridden, so two instances
 * are equal only if they are the same object.
 */
public class NewBorrow implements Serializable {
    private String annualRate;
    private String borrowAmt;
    private String borrowStatus;
    private String borrowTitle;
    private String borrowWay;
    private String businessType;
    private String deadline;
    private String id;
    /**
     * Stored as given, not computed from annualRate, borrowAmt or deadline; keeping it consistent
     * with them is up to whoever sets it.
     */
    private String interest;
    /**
     * A count held as text, so comparing two values as strings orders "10" before "9"; parse
     * before sorting or adding.
     */
    private String investNum;
    private String isDayThe;
    /**
     * Text amount; any limit check against an entered sum must parse it first, and null means it
     * was never set.
     */
    private String maxTenderedSum;
    private String paymentMode;
    private String productType;
    private String remainTime;
    private String schedules;
    private String special;
    private String tenderTime;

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

    public String getBorrowWay() {
        return this.borrowWay;
    }

    public String getBusinessType() {
        return this.businessType;
    }

    public String getDeadline() {
        return this.deadline;
    }

    public String getId() {
        return this.id;
    }

    public String getInterest() {
        return this.interest;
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

    public String getPaymentMode() {
        return this.paymentMode;
    }

    public String getProductType() {
        return this.productType;
    }

    public String getRemainTime() {
        return this.remainTime;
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
}
