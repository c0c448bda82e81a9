/*
 * Holds thirteen string fields for one borrow record, each with a getter that returns it and a
 * setter that overwrites it, with no checks, parsing or derived values. Every value, rates,
 * amounts and times included, is stored as text. Callers that compute with these values must parse
 * them first and handle null, since unset fields stay null. State changes only through the
 * setters, and no call order is needed.
 */
package com.alvotro.app.entity;

import java.io.Serializable;

/**
 * Java serialization works here because every field is a String, which is itself serializable.
 */
public class NBorrow implements Serializable {
    private String id;
    private String productType;
    private String borrowStatus;
    private String tenderTime;
    private String schedules;
    private String deadline;
    private String borrowTitle;
    private String isDayThe;
    /**
     * Text, not a number: a value such as "8.5" must be parsed before use, and an empty or
     * malformed string is accepted unchanged.
     */
    private String annualRate;
    private String borrowAmt;
    private String paymentMode;
    private String remainTime;
    private String borrowWay;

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

    public String getDeadline() {
        return this.deadline;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Returns the stored reference as is, or null if the setter was never called.
     */
    public String getIsDayThe() {
        return this.isDayThe;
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

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDayThe(String isDayThe) {
        this.isDayThe = isDayThe;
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

    public void setTenderTime(String tenderTime) {
        this.tenderTime = tenderTime;
    }
}
