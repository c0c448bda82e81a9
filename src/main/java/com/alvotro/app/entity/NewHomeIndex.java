/*
 * Carries eighteen string fields for one borrow item, each with a getter that returns it and a
 * setter that stores it, and no other logic. Its fields are exactly those of NewBorrow, though
 * field and accessor order differ, and the two types share no code or conversion. Values stay as
 * text and start null, and nothing parses, checks or derives them.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * Java serialization works because every field is a String; equals and hashCode come from Object,
 * so two instances with the same values are still unequal.
 */
public class NewHomeIndex implements Serializable {
    private String id;
    private String borrowAmt;
    private String annualRate;
    private String borrowTitle;
    /**
     * Text amount with no numeric check; a caller comparing an entered sum against it must parse
     * both and decide what null means.
     */
    private String maxTenderedSum;
    private String productType;
    private String deadline;
    private String tenderTime;
    /**
     * Free text, never recomputed: the value read back is whatever was last set.
     */
    private String remainTime;
    private String isDayThe;
    private String paymentMode;
    private String schedules;
    private String businessType;
    private String special;//标签名称
    private String borrowStatus;
    /**
     * Held as text, so string order puts "10" before "9"; parse before sorting or summing.
     */
    private String investNum;//投标总人数
    /**
     * Set as given rather than calculated from annualRate, borrowAmt and deadline, so it can
     * disagree with them.
     */
    private String interest;//利息
    private String borrowWay;

    public String getId() {
        return id;
    }

    public String getBorrowAmt() {
        return borrowAmt;
    }

    public String getAnnualRate() {
        return annualRate;
    }

    public String getBorrowTitle() {
        return borrowTitle;
    }

    public String getMaxTenderedSum() {
        return maxTenderedSum;
    }

    public String getProductType() {
        return productType;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getTenderTime() {
        return tenderTime;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public String getIsDayThe() {
        return isDayThe;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public String getSchedules() {
        return schedules;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getSpecial() {
        return special;
    }

    public String getBorrowStatus() {
        return borrowStatus;
    }

    public String getInvestNum() {
        return investNum;
    }

    public String getInterest() {
        return interest;
    }

    public String getBorrowWay() {
        return borrowWay;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setBorrowAmt(String borrowAmt) {
        this.borrowAmt = borrowAmt;
    }

    public void setAnnualRate(String annualRate) {
        this.annualRate = annualRate;
    }

    public void setBorrowTitle(String borrowTitle) {
        this.borrowTitle = borrowTitle;
    }

    public void setMaxTenderedSum(String maxTenderedSum) {
        this.maxTenderedSum = maxTenderedSum;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setTenderTime(String tenderTime) {
        this.tenderTime = tenderTime;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }

    public void setIsDayThe(String isDayThe) {
        this.isDayThe = isDayThe;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setSchedules(String schedules) {
        this.schedules = schedules;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    public void setBorrowStatus(String borrowStatus) {
        this.borrowStatus = borrowStatus;
    }

    public void setInvestNum(String investNum) {
        this.investNum = investNum;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setBorrowWay(String borrowWay) {
        this.borrowWay = borrowWay;
    }
}
